package com.rentevo.oceantales.global;

import com.dorverix.utils.JunFBResponder;
import com.dorverix.utils.JunGoogleResponder;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here, and prints its log: mvn -q test -Dtest=StartApp
 * (not one of the tests). The launcher DRMLicensing ends at the licence refusal; OceanTales is then
 * started directly, behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		System.out.println("== launcher: DRMLicensing");
		Robolectric.buildActivity(DRMLicensing.class).setup();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

		System.out.println("== behind the licence: OceanTales");
		Robolectric.buildActivity(OceanTales.class).setup();
		System.out.println("engine activity: " + Cocos2dxActivity.activity);
		System.out.println("Facebook responder: " + JunFBResponder.mSimple + ", Google responder: " + JunGoogleResponder.mHelper);
	}
}
