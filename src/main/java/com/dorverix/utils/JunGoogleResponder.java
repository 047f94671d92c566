/*
 * Lets native code start a Google Play games sign-in and ask whether the user is signed in.
 * GOOGLE_DoLogin posts HANDLER_GOOGLE_LOGIN through the OceanTales object, and handleMessage then
 * begins sign-in on the UI thread through the GameHelper held in mHelper.
 */
package com.dorverix.utils;

import android.os.Message;
import android.util.Log;

import com.rentevo.oceantales.global.HandlerCode;
import com.rentevo.oceantales.global.OceanTales;
import com.google.example.games.basegameutils.GameHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

//
// GOOGlE 연동 
//
public class JunGoogleResponder {

  private static final String TAG = "jun_google";
  private static OceanTales mMain;

  	public static Cocos2dxActivity mActivity;
	/**
	 * Starts null; GOOGLE_isSignedIn treats null as signed out, while the login handler throws
	 * NullPointerException if it is still null.
	 */
	public static GameHelper mHelper = null;


/**
 * Must run before GOOGLE_DoLogin, which posts its message through mMain.
 */
public static void init_Google(OceanTales g)
  {
    mMain=g;
    mActivity=Cocos2dxActivity.activity;
  }

  /**
   * Sign-in runs on the UI thread. HANDLER_GOOGLE_LOGIN matches GOOGLE_DoLogin, and other codes are ignored.
   */
  public static void handleMessage(Message msg){
    switch (msg.what) {
      case HandlerCode.HANDLER_GOOGLE_LOGIN:
        mActivity.runOnUiThread(new Runnable() {

          @Override
          public void run()
          {
            getGameHelper().beginUserInitiatedSignIn();

          }
        });
        break;


    }
  }
  public static GameHelper getGameHelper()
  {
    return mHelper;
  }
  	/**
  	 * The null check runs first, so a missing helper returns false without being dereferenced.
  	 */
  	public static boolean GOOGLE_isSignedIn()
	{
      	return mHelper != null && getGameHelper().isSignedIn();

		
	}
  
	/**
	 * Only posts the request; whether sign-in worked is read later through GOOGLE_isSignedIn.
	 */
	public static void GOOGLE_DoLogin()
	{
		// Trying to login.
		Log.i("jun", "GOOGLELogin()");
		
		Message msg = new Message();
		msg.what = HandlerCode.HANDLER_GOOGLE_LOGIN;

		mMain.SendMessage(msg);
	}

  
}
