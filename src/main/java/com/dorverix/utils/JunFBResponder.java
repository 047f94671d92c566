/*
 * Connects native game code to a Facebook helper library. Native code calls FB_DoLogin,
 * FB_DoLogout, FB_GetMyProfile or FB_GetFriends, and each posts a Message with a HandlerCode
 * through the OceanTales object. handleMessage then passes that code to the shared SimpleFacebook
 * instance, and listener objects report results back through the native methods. A successful
 * login chains: result 1 goes to native, then a profile request stores the user's id, then a
 * friends request sends each friend id and finally the user's own id. init_FB must run before the
 * other methods, because they use mMain, mActivity and mSimple, which it sets.
 */
package com.dorverix.utils;

import android.os.Message;
import android.util.Log;

import com.facebook.SessionDefaultAudience;
import com.rentevo.oceantales.global.HandlerCode;
import com.rentevo.oceantales.global.OceanTales;
import com.jun.simple.fb.Permissions;
import com.jun.simple.fb.Properties;
import com.jun.simple.fb.SimpleFacebook;
import com.jun.simple.fb.SimpleFacebookConfiguration;
import com.jun.simple.fb.entities.Profile;
import com.jun.simple.fb.utils.Attributes;
import com.jun.simple.fb.utils.Logger;
import com.jun.simple.fb.utils.PictureAttributes;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//
// FACEBOOk 연동 
//

public class JunFBResponder {

	/**
	 * App id and namespace passed to the configuration builder in initConfiguration_FB.
	 */
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String APP_NAMESPACE = "YOUR_FACEBOOK_APP_NAMESPACE";

	
	/**
	 * Set by init_FB; handleMessage queues session, login and logout calls on its GL surface view.
	 */
	public static Cocos2dxActivity mActivity;
	private static OceanTales mMain;
	static final String TAG = "JunFB";
	/**
	 * Facebook id from the last completed profile request; the friends listener sends it to native
	 * after the friend ids.
	 */
	public static String mGgId;
	
	/**
	 * Builds the library configuration with basic info, email and user photo permissions and a
	 * friends audience, and turns on stack-trace debug logging.
	 */
	public static void initConfiguration_FB() {
	    Logger.DEBUG_WITH_STACKTRACE = true; 
	    Permissions[] permissions = new Permissions[] {
	        Permissions.BASIC_INFO,
	        Permissions.EMAIL,
	        Permissions.USER_PHOTOS
	    };

	    SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
	        .setAppId(APP_ID)
	        .setNamespace(APP_NAMESPACE)
	        .setPermissions(permissions)
	        .setDefaultAudience(SessionDefaultAudience.FRIENDS)
	        .build();

	    SimpleFacebook.setConfiguration(configuration);
	}
	
	/**
	 * Keeps the object that posts messages and the shared activity; until this runs, mMain is null
	 * and every FB_ method throws NullPointerException.
	 */
	public static void init_FB(OceanTales g)
	{
		mMain = g;
		mActivity = Cocos2dxActivity.activity;
		mSimple = SimpleFacebook.getInstance(mActivity);
	}

	//로그인 결과 보여줄때 필요.
	private static SimpleFacebook.OnLoginListener mOnLoginListener = new SimpleFacebook.OnLoginListener()
	{
	    // Every failure path reports 0 to native: onFail, onException and onNotAcceptingPermissions.
	    @Override
	    public void onFail(String reason)
	    {
	        Log.w(TAG, "Failed to login");
	        nativeFBLoginResult(0);
	    }

	    @Override
	    public void onException(Throwable throwable)
	    {
	        Log.e(TAG, "Bad thing happened", throwable);
	        nativeFBLoginResult(0);
	    }

	    @Override
	    public void onThinking()
	    {
	    }

	    // A successful login starts a chain: result 1 to native, then the profile request
	    // (HANDLER_FB_GETME), whose completion requests friends (HANDLER_FB_FRIENDS).
	    @Override
	    public void onLogin()
	    {
	        Log.e(TAG, "You are logged in - FBResponder");
	        
	        //Facebook login 결과.
	        nativeFBLoginResult(1);
	        // The profile request is posted only after native has received login result 1.
	        FB_GetMyProfile();
	    }

	    @Override
	    public void onNotAcceptingPermissions() 
	    {
	        Log.e(TAG, "You didn't accept read permissions");
	        nativeFBLoginResult(0);
	    }
	};

	//로그아웃 결과 보여줄때 필요.
	private static SimpleFacebook.OnLogoutListener mOnLogoutListener = new SimpleFacebook.OnLogoutListener()
	{
	    // Logout failures and success are only logged; native code receives no logout result.
	    @Override
	    public void onFail(String reason)
	    {
	        Log.w(TAG, "Failed to login");
	    }

	    @Override
	    public void onThinking()
	    {
	    }

	    @Override
	    public void onException(Throwable throwable)
	    {
	        Log.e(TAG, "Bad thing happened", throwable);
	    }

	    @Override
	    public void onLogout()
	    {
	        Log.i(TAG, "You are logged out");
	    }
	};

	//페북에서 친구 받아 오기.
	private static SimpleFacebook.OnFriendsRequestListener onFriendsRequestListener = new SimpleFacebook.OnFriendsRequestListener()
	{
		@Override
		public void onFail(String reason)
		{
		    Log.w(TAG, reason);
		}
	
		@Override
		public void onException(Throwable throwable)
		{
		    Log.e(TAG, "Bad thing happened", throwable);
		}
	
		@Override
		public void onThinking()
		{
		    Log.i(TAG, "Thinking...");
		}
	
		@Override
		public void onComplete(List<Profile> friends)
		{
		    // A null list is logged as zero friends.
		    Log.i(TAG, "Number of friends = " + (friends != null ? friends.size() : 0));
		    
		    String strFBList = null;
		    // With a null list nothing reaches native, not even the user's own id.
		    if(friends != null)
		    {
		    	JSONArray jsonArr = new JSONArray();
			    for(Profile profile:friends)
				{
			    	Log.i("Jun", "name : "+profile.getName()+" ID : "+profile.getId()+"Installed : "+profile.getInstalled()+"EOF");
			    	
					// A JSONException skips only the current friend, including its
					// nativeFBGetFBFriend call, because that call follows the puts inside the same
					// try.
					try {
						JSONObject jsonObj = new JSONObject();
						jsonObj.put("FacebookId",profile.getId());
						jsonObj.put("Name", profile.getName());
						jsonArr.put(jsonObj);
						
						//친구 ID를 하나씩 전달.
						nativeFBGetFBFriend(profile.getId());
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			    
				Log.i("Jun" , "strFBList : "+strFBList);
			
				// The own id is sent after every friend id, so with three friends native sees
				// three nativeFBGetFBFriend calls and then one nativeFBGetMyID.
				nativeFBGetMyID(mGgId);
				
		    }
		}
	};

	//내 아이디 받아오기.
	private static SimpleFacebook.OnProfileRequestListener onProfileRequestListener = new SimpleFacebook.OnProfileRequestListener()
	{
		@Override
		public void onFail(String reason)
		{
			Log.w(TAG, reason);
		}
	
		@Override
		public void onException(Throwable throwable)
		{
			Log.e(TAG, "Bad thing happened", throwable);
		}
	
		@Override
		public void onThinking()
		{
			Log.i(TAG, "Thinking...");
		}
	
		@Override
		public void onComplete(Profile profile)
		{
			Log.i(TAG, "My profile id = " + profile.getId());
			
			// Stored before FB_GetFriends, so the friends listener can send it once the list
			// arrives.
			mGgId = profile.getId();
			
			//Facebook 아이디를 받아오면 친구들 리스트를 가져온다.
			FB_GetFriends();
		}
	};

	
	/**
	 * Session, login and logout calls are queued to the GL thread, while profile and friends
	 * requests run on the thread calling handleMessage; unknown codes do nothing.
	 */
	public static void handleMessage(Message msg)
	{
		switch (msg.what) {
		case HandlerCode.HANDLER_FB_SESSION:
			Log.i(TAG, "HandlerCode.HANDLER_FB_SESSION");
			mActivity.mGLSurfaceView.queueEvent(new Runnable() {

				@Override
				public void run() { 
					mSimple.isLogin();
				}			
			});
		    break;
		  
		case HandlerCode.HANDLER_FB_LOGIN:
			mActivity.mGLSurfaceView.queueEvent(new Runnable() {

				@Override
				public void run() { 
					mSimple.login(mOnLoginListener);
				}			
			});
		    break;

		case HandlerCode.HANDLER_FB_LOGOUT:
			mActivity.mGLSurfaceView.queueEvent(new Runnable() {

				@Override
				public void run() { 
					mSimple.logout(mOnLogoutListener);
				} 			
			});
		    break;
		    
		case HandlerCode.HANDLER_FB_GETME:
			PictureAttributes pictureAttributes = Attributes.createPictureAttributes();
			pictureAttributes.setHeight(500);
			pictureAttributes.setWidth(500);
			pictureAttributes.setType(PictureAttributes.PictureType.SQUARE);
			Properties properties = new Properties.Builder().add("id").add("first_name").add("cover").add("picture", pictureAttributes).build();
			// The result goes to onProfileRequestListener, which stores the id and posts the
			// friends request.
			mSimple.getProfile(onProfileRequestListener);
		    break;
		    
		case HandlerCode.HANDLER_FB_FRIENDS:
			Log.i(TAG, "HandlerCode.HANDLER_FB_FRIENDS:");
			// Results go to onFriendsRequestListener, which forwards the ids to native.
			mSimple.getFriends(onFriendsRequestListener);
			break;
		  
		default:
		    break;
		}
	}

	
	/**
	 * Gets the library instance for mActivity directly and answers synchronously on the caller's
	 * thread.
	 */
	public static boolean isFBSession()
	{
		Log.i("JunFB", "isFBSession");

		return SimpleFacebook.getInstance(mActivity).isLogin();    
	}
	
	/**
	 * The outcome reaches native later through nativeFBLoginResult, not as a return value.
	 */
	public static void FB_DoLogin()
	{
		Log.i( "JunFB", "FB_DoLogin()" );
		
		Message msg = new Message();
		msg.what = HandlerCode.HANDLER_FB_LOGIN;

		mMain.SendMessage(msg);
	}
	
	public static void FB_DoLogout()
	{
		Log.i("JunFB", "FB_DoLogout");
		
		Message msg = new Message();
		msg.what = HandlerCode.HANDLER_FB_LOGOUT;

		mMain.SendMessage(msg);
	}
	
	/**
	 * Called from onLogin; posts HANDLER_FB_GETME so the profile request runs in handleMessage.
	 */
	public static void FB_GetMyProfile()
	{
		Log.i("JunFB", "FB_GetMyProfile");
		Message msg = new Message();
		msg.what = HandlerCode.HANDLER_FB_GETME;
		
		mMain.SendMessage(msg);
	}
	
	public static void FB_GetFriends()
	{	
		Log.i("JunFB", "FB_GetFriends");
		Message msg = new Message();
		msg.what = HandlerCode.HANDLER_FB_FRIENDS;
		
		mMain.SendMessage(msg);
	}


	//Native API
	public native static void nativeFBGetMyID(String strFbID);
	public native static void nativeFBLoginResult(int nLogin); //Login 결과값.(성공 : 1, 실패 : 0)
	public native static void nativeFBGetFBFriend(String strfbFriendID);
	public native static void nativeFBGetMyProfile(String strName , String strProfilerImgUrl);
	
	/**
	 * Shared library instance, null until init_FB assigns it.
	 */
	public static SimpleFacebook mSimple;
}
