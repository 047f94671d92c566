/* Stand-in for Facebook sign-in (the Facebook SDK behind Simple Facebook): no network. */
package com.jun.simple.fb.utils;

public class Attributes {
	public static PictureAttributes createPictureAttributes() {
		return new PictureAttributes();
	}
}
