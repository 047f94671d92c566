/*
 * Holds the Facebook key hash, app id and app secret as public static strings.
 */
package com.dorverix.utils;

public class StrCode {
	public static String STRHASH = "YOUR_FACEBOOK_KEY_HASH";
	public static String STRAPPID  = "YOUR_FACEBOOK_APP_ID"; //페북의 app ID
	public static String STRSCRETKEY = "YOUR_FACEBOOK_APP_SECRET";
}
