/*
 * Robolectric tests of OceanTales and of the Facebook and Google sign-in flows that the native
 * game starts through the responders. Results that reach the game are read back from the log tag
 * game. A request completes only once the main looper is drained, which shows it went through the
 * activity's handler.
 */
package com.rentevo.oceantales.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorverix.utils.JunFBResponder;
import com.dorverix.utils.JunGoogleResponder;
import com.jun.simple.fb.SimpleFacebook;
import com.jun.simple.fb.entities.Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game activity and the sign-in jobs that the native game starts through its responders. */
@RunWith(RobolectricTestRunner.class)
public class OceanTalesTest {

	/** What reached the native game stand-in. */
	static List<String> game() {
		// Collects the messages logged under the tag game, oldest first, so a test can compare the
		// whole sequence.
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			lines.add(item.msg);
		}
		return lines;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void startGame() {
		// Every test starts from a created game activity, so the responders are initialised and
		// have an activity to post to.
		Robolectric.buildActivity(OceanTales.class).setup();
	}

	private static void signInWithTwoFriends() {
		SimpleFacebook.setAccount(new Profile("me", "Me", true),
				Arrays.asList(new Profile("f1", "One", true), new Profile("f2", "Two", false)));
		JunFBResponder.FB_DoLogin();
		idle();
	}

	@Test
	public void sendMessageRoutesFacebookAndGoogleCodesOnTheUiThread() {
		// With no account set, the Facebook login completes with result 0.
		SimpleFacebook.setAccount(null, null);
		JunGoogleResponder.GOOGLE_DoLogin();
		JunFBResponder.FB_DoLogin();
		assertFalse(JunGoogleResponder.GOOGLE_isSignedIn());
		// Nothing has run yet, because the main looper has not been idled.
		assertEquals(Arrays.asList(), game());

		idle();
		assertTrue(JunGoogleResponder.GOOGLE_isSignedIn());
		assertEquals(Arrays.asList("FBLoginResult 0"), game());
	}

	@Test
	public void facebookLoginSendsResultEachFriendThenOwnId() {
		signInWithTwoFriends();
		// The result comes first, then one line per friend in list order whatever the friend's
		// flag, then the user's own id.
		assertEquals(Arrays.asList("FBLoginResult 1", "FBGetFBFriend f1", "FBGetFBFriend f2", "FBGetMyID me"), game());
		assertEquals("me", JunFBResponder.mGgId);
	}

	@Test
	public void facebookLogoutEndsTheSession() {
		signInWithTwoFriends();
		assertTrue(JunFBResponder.isFBSession());
		JunFBResponder.FB_DoLogout();
		idle();
		assertFalse(JunFBResponder.isFBSession());
	}
}
