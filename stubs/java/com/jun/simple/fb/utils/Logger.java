/* Stand-in for Facebook sign-in (the Facebook SDK behind Simple Facebook): no network. */
package com.jun.simple.fb.utils;

public class Logger {
	public static boolean DEBUG_WITH_STACKTRACE = false;
}
