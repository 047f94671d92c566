/*
 * Stand-in for Facebook sign-in (Simple Facebook over the Facebook SDK): no network. It signs in the
 * account that whoever drives it sets with setAccount; with none set, a login fails.
 */
package com.jun.simple.fb;

import android.app.Activity;

import com.jun.simple.fb.entities.Profile;

import java.util.List;

public class SimpleFacebook {
	private static SimpleFacebook mInstance;
	private static SimpleFacebookConfiguration mConfiguration;
	private static Profile mAccount;
	private static List<Profile> mFriends;
	private boolean mLoggedIn;

	public static void setConfiguration(SimpleFacebookConfiguration configuration) {
		mConfiguration = configuration;
	}

	public static SimpleFacebook getInstance(Activity activity) {
		if (mInstance == null) {
			mInstance = new SimpleFacebook();
		}
		return mInstance;
	}

	/** The account that the next login signs in, with its friends; null for none. */
	public static void setAccount(Profile account, List<Profile> friends) {
		mAccount = account;
		mFriends = friends;
	}

	public void login(OnLoginListener listener) {
		mLoggedIn = mAccount != null && mConfiguration != null;
		if (mLoggedIn) {
			listener.onLogin();
		} else {
			listener.onFail("no account signed in");
		}
	}

	public void logout(OnLogoutListener listener) {
		mLoggedIn = false;
		listener.onLogout();
	}

	public boolean isLogin() {
		return mLoggedIn;
	}

	public void getProfile(OnProfileRequestListener listener) {
		if (mLoggedIn) {
			listener.onComplete(mAccount);
		} else {
			listener.onFail("not logged in");
		}
	}

	public void getFriends(OnFriendsRequestListener listener) {
		if (mLoggedIn) {
			listener.onComplete(mFriends);
		} else {
			listener.onFail("not logged in");
		}
	}

	public interface OnActionListener {
		void onFail(String reason);

		void onException(Throwable throwable);

		void onThinking();
	}

	public interface OnLoginListener extends OnActionListener {
		void onLogin();

		void onNotAcceptingPermissions();
	}

	public interface OnLogoutListener extends OnActionListener {
		void onLogout();
	}

	public interface OnProfileRequestListener extends OnActionListener {
		void onComplete(Profile profile);
	}

	public interface OnFriendsRequestListener extends OnActionListener {
		void onComplete(List<Profile> friends);
	}
}
