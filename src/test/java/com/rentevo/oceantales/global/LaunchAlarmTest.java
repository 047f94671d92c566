/*
 * Robolectric tests of the launch path and the alarm flow. With the licence refused, the launcher
 * must set the profile and then finish without starting anything. An alarm must act only when some
 * task is running and the game is not on top. It then shows a toast, or starts JunDialog when the
 * screen is off, and posts a notification that opens the game.
 */
package com.rentevo.oceantales.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;

import com.rentevo.lib.profile.GvProfileData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowToast;

/** The launcher behind the licence check, the alarm and the wake-up dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAlarmTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Test
	public void launchSetsTheProfileAndEndsAtTheLicenceRefusal() {
		// setup runs create, start and resume, so the licence is checked and refused before the
		// asserts.
		ActivityController<DRMLicensing> launch = Robolectric.buildActivity(DRMLicensing.class).setup();
		assertEquals(GvProfileData.PUSH_C2DM, GvProfileData.getPushServiceType());
		assertTrue(launch.get().isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Replaces the running task list; each name becomes the top activity of one task, first name
	 * first, and no names means no tasks.
	 */
	private void runningTask(String... topActivities) {
		List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
		for (String topActivity : topActivities) {
			ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
			task.topActivity = new ComponentName(app, topActivity);
			tasks.add(task);
		}
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
	}

	private void alarm(int requestCode) {
		// Calls the receiver directly, not through broadcast delivery, with only the requestcode
		// extra.
		new JunAlarmReceiver().onReceive(app, new Intent().putExtra("requestcode", requestCode));
	}

	@Test
	public void alarmWithScreenOnShowsTheCodesMessageAndANotificationOpeningTheGame() {
		// A launcher on top, with the screen on by default, takes the toast path.
		runningTask("com.android.launcher.Launcher");
		// Codes 10, 20 and 30 each map to their own string resource; code 40 gets a fixed text
		// instead.
		String[][] messages = { { "10", app.getString(R.string.alarm_10) }, { "20", app.getString(R.string.alarm_20) },
				{ "30", app.getString(R.string.alarm_30) }, { "40", "jun새로운 메시지가 도착했습니다" } };
		for (String[] m : messages) {
			alarm(Integer.parseInt(m[0]));
			assertEquals(m[1], ShadowToast.getTextOfLatestToast());
		}
		// The receiver posts under id 1, and a tap must open the game activity.
		Notification notification = shadowOf(nm).getNotification(1);
		assertEquals(OceanTales.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void alarmWithScreenOffStartsJunDialogOnceAndNotifies() {
		// The game is running but behind two other tasks, and the screen is off, which selects the
		// wake-up path.
		runningTask("com.android.launcher.Launcher", "com.android.settings.Settings", OceanTales.class.getName());
		shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsScreenOn(false);
		alarm(10);
		assertEquals(JunDialog.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Exactly one activity is started, and this path shows no toast.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNotNull(shadowOf(nm).getNotification(1));
	}

	@Test
	public void alarmDoesNothingWhileTheGameIsOnTopOrWithNoTask() {
		// Game on top, then no tasks at all: neither alarm may show a toast or post a
		// notification.
		runningTask(OceanTales.class.getName());
		alarm(10);
		runningTask();
		alarm(20);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void junDialogConnectClearsNotificationsAndOpensTheGameCloseOnlyClosesAndRelocks() {
		// Posted first so the test can tell whether each button clears it.
		nm.notify(1, new Notification());
		ActivityController<JunDialog> controller = Robolectric.buildActivity(JunDialog.class).setup();
		JunDialog dialog = controller.get();
		// While it is shown, the dialog holds its wake lock and keeps the keyguard lock disabled.
		assertTrue(dialog.wl.isHeld());
		assertFalse(((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(dialog.kl)).isEnabled());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		OceanTalesTest.idle();
		assertTrue(dialog.isFinishing());
		// Destroying the activity must release the wake lock and re-enable the keyguard.
		controller.destroy();
		assertFalse(dialog.wl.isHeld());
		assertTrue(((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(dialog.kl)).isEnabled());
		assertEquals(1, shadowOf(nm).size());
		assertNull(shadowOf(app).getNextStartedActivity());

		// A second dialog for the positive button, which must clear every notification and open
		// the game.
		Robolectric.buildActivity(JunDialog.class).setup();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		OceanTalesTest.idle();
		assertEquals(0, shadowOf(nm).size());
		assertEquals(OceanTales.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
