/* Stand-in for Facebook sign-in (the Facebook SDK behind Simple Facebook): no network. */
package com.jun.simple.fb;

public enum Permissions {
	BASIC_INFO, EMAIL, USER_PHOTOS
}
