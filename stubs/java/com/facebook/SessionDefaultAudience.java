/* Stand-in for Facebook sign-in (the Facebook SDK behind Simple Facebook): no network. */
package com.facebook;

public enum SessionDefaultAudience {
	FRIENDS
}
