/*
 * Robolectric tests of the push path end to end. C2DM broadcasts go through C2dmBroadcastReceiver
 * and GCM intents through GCMIntentService. The tests also cover the full-screen PushActivity and
 * registration answers, which go to the native game or to the push server depending on
 * GvProfileData's push type. Last comes GvNetUtils.httpPost against a local HTTPS PushServer.
 */
package com.rentevo.oceantales.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.rentevo.lib.gcm.GCMRegistrar;
import com.rentevo.lib.manager.GvDataManager;
import com.rentevo.lib.profile.GvProfileData;
import com.rentevo.lib.utils.GvNetUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import push.PushServer;

/** C2DM and GCM pushes, the full-screen push, registration and the HTTPS post under it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	private static Intent push(String pushtype) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("sender", "Ocean")
				.putExtra("title", "Event").putExtra("message", "Come back");
		// A null pushtype leaves the pushtype extra out entirely.
		return pushtype == null ? intent : intent.putExtra("pushtype", pushtype);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private View shown(int index) {
		// Inflates the custom view of a posted notification so its text fields can be read.
		return shadowOf(nm).getAllNotifications().get(index).contentView.apply(app, null);
	}

	/** Delivers an intent to GCMIntentService as Android does, and waits for its worker thread. */
	private static void deliver(Intent intent) {
		// startCommand queues the intent for the IntentService worker thread, so every looper is
		// idled afterwards to run it and anything it posts.
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
	}

	private void registration(Intent answer) {
		// The receiver turns the answer into a start of GCMIntentService, and that start is then
		// taken from the started services and delivered.
		new C2dmBroadcastReceiver().onReceive(app, answer.setAction("com.google.android.c2dm.intent.REGISTRATION"));
		deliver(shadowOf(app).getNextStartedService());
	}

	@Test
	public void c2dmPushOfType2NotifiesAndOpensPushActivityNothingWhenTurnedOff() {
		// Type 2 posts a notification and also opens PushActivity with the push's extras; it shows
		// no toast.
		new C2dmBroadcastReceiver().onReceive(app, push("2"));
		View view = shown(0);
		assertEquals("Ocean", text(view, R.id.noti_sender));
		// The time field shows the arrival time as two-digit hours and minutes.
		assertTrue(text(view, R.id.noti_time).matches("\\d\\d:\\d\\d"));
		assertEquals("Come back", text(view, R.id.noti_message));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(PushActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Event", started.getStringExtra("title"));
		assertNull(ShadowToast.getTextOfLatestToast());

		// With pushes turned off in the settings, the next push adds no notification and opens
		// nothing.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(GvDataManager.KEY_ACCEPT_C2DM, false).commit();
		new C2dmBroadcastReceiver().onReceive(app, push("2"));
		assertEquals(1, shadowOf(nm).size());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void c2dmPushOfAnyOtherTypeShowsAToastEachUnderItsOwnId() {
		// No type, an unknown type and type 1 all take the toast path.
		for (String type : new String[] { null, "x", "1" }) {
			new C2dmBroadcastReceiver().onReceive(app, push(type));
		}
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Event\nOcean\nCome back\n", ShadowToast.getTextOfLatestToast());
		// Three notifications remain, so each push got a distinct id instead of replacing the last
		// one.
		assertEquals(3, shadowOf(nm).size());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void pushActivityShowsThePushCloseClosesRightOpensTheGame() {
		PushActivity closed = Robolectric.buildActivity(PushActivity.class, push("2")).setup().get();
		assertEquals("Event", text(closed.getWindow().getDecorView(), R.id.message_title));
		assertEquals("Come back", text(closed.getWindow().getDecorView(), R.id.message_content));
		closed.findViewById(R.id.close_btn_top).performClick();
		assertTrue(closed.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());

		PushActivity opened = Robolectric.buildActivity(PushActivity.class, push("2")).setup().get();
		opened.findViewById(R.id.message_btn_right).performClick();
		assertTrue(opened.isFinishing());
		// The right button opens the app's launch activity, the licence-checking launcher, and
		// finishes.
		assertEquals(DRMLicensing.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gcmMessageNotifiesAsBannerForDisplayType2ElseAsMessage() {
		for (String displayType : new String[] { "2", "1" }) {
			// GCM pushes use msg for the text and display_type to choose the layout.
			deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("sender", "Ocean")
					.putExtra("msg", "Come back").putExtra("display_type", displayType));
		}
		assertEquals(R.drawable.ic_launcher, shadowOf(nm).getAllNotifications().get(0).icon);
		View banner = shown(0);
		View message = shown(1);
		// Display type 2 shows the banner image and hides the message body; type 1 hides the
		// banner.
		assertEquals(View.GONE, banner.findViewById(R.id.noti_message_body).getVisibility());
		assertEquals(View.VISIBLE, banner.findViewById(R.id.noti_image_banner).getVisibility());
		assertEquals(View.GONE, message.findViewById(R.id.noti_image_banner).getVisibility());
		assertEquals("Come back", text(message, R.id.noti_message));
	}

	@Test
	public void registrationUnderC2dmReachesTheNativeGame() {
		// The game activity must exist so that its native library is loaded and messages can reach
		// the game.
		Robolectric.buildActivity(OceanTales.class).setup();
		GvProfileData.setPushServiceType(GvProfileData.PUSH_C2DM);
		registration(new Intent().putExtra("registration_id", "reg-1"));
		registration(new Intent().putExtra("unregistered", "reg-1"));
		// Registration and unregistration each reach the game as one message with its own code and
		// the id.
		assertEquals(Arrays.asList("message 50 0 0 reg-1", "message 54 0 0 reg-1"), OceanTalesTest.game());
	}

	@Test
	public void registrationOtherwiseIsPostedToThePushServerUnregistrationOnlyWhileRegistered() throws Exception {
		// With type 0 instead of C2DM, answers are posted to the push server.
		GvProfileData.setPushServiceType(0);
		PushServer server = new PushServer(18443);
		try {
			registration(new Intent().putExtra("registration_id", "reg-2"));
			assertEquals(Collections.singleton("reg-2"), server.ids);
			assertTrue(GCMRegistrar.isRegisteredOnServer(app));

			// With the flag cleared, an unregistration must not reach the server, so the id stays
			// there.
			GCMRegistrar.setRegisteredOnServer(app, false);
			registration(new Intent().putExtra("unregistered", "reg-2"));
			assertEquals(Collections.singleton("reg-2"), server.ids);

			GCMRegistrar.setRegisteredOnServer(app, true);
			// With the flag set, an unregistration removes the id on the server and clears the
			// flag.
			registration(new Intent().putExtra("unregistered", "reg-2"));
			assertTrue(server.ids.isEmpty());
			assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		} finally {
			server.stop();
		}
	}

	@Test
	public void httpPostReturnsTheAnswerOrThrowsAndRejectsAMalformedUrl() throws Exception {
		Map<String, String> form = Collections.singletonMap("regId", GvNetUtils.urlEncode("a b/ㄱ"));
		// urlEncode form-encodes as UTF-8: a space becomes a plus, and other reserved or non-ASCII
		// characters become percent escapes.
		assertEquals("a+b%2F%E3%84%B1", form.get("regId"));
		PushServer server = new PushServer(18443);
		try {
			// A successful post returns the server's body, and the server stores the decoded id.
			assertEquals("1", GvNetUtils.httpPost("https://localhost:18443/push/register", form, null));
			assertEquals(Collections.singleton("a b/ㄱ"), server.ids);
			Map<String, String> unknown = Collections.singletonMap("regId", "unknown");
			// Unregistering an unknown id and posting to an unknown path both throw IOException.
			assertThrows(IOException.class, () -> GvNetUtils.httpPost("https://localhost:18443/push/unregister", unknown, null));
			assertThrows(IOException.class, () -> GvNetUtils.httpPost("https://localhost:18443/none", form, null));
			// Plain http to the same port returns null instead of throwing.
			assertNull(GvNetUtils.httpPost("http://localhost:18443/push/register", form, null));
		} finally {
			server.stop();
		}
		try {
			GvNetUtils.httpPost("no url", form, null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
