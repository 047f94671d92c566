/*
 * Stand-in for Google Play Games sign-in (BaseGameUtils' GameHelper): no Play services; a sign-in
 * that the user starts succeeds at once.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

public class GameHelper {
	private boolean mSignedIn;

	public GameHelper(Activity activity) {
	}

	public void beginUserInitiatedSignIn() {
		mSignedIn = true;
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}
}
