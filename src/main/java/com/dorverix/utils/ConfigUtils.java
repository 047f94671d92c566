/*
 * Static final switches for optional integrations; only Google Play game services is turned on
 * here.
 */
package com.dorverix.utils;

public class ConfigUtils {
	public static final boolean USE_GOOGLE_PLAY_GAME_SERVICES = true;
	public static final boolean GOOGLE_PLAY_IN_CLOUD_SAVE = false;
	public static final boolean IS_OUYA_APP = false;
	
	public static final boolean USE_AD_MOB = false;
	public static final boolean AD_MOB_DEBUG = false;
}
