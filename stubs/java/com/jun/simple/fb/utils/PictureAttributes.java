/* Stand-in for Facebook sign-in (the Facebook SDK behind Simple Facebook): no network. */
package com.jun.simple.fb.utils;

/** Size and shape of a requested profile picture. */
public class PictureAttributes {
	public enum PictureType {
		SQUARE
	}

	private int mHeight;
	private int mWidth;
	private PictureType mType;

	public void setHeight(int height) {
		mHeight = height;
	}

	public void setWidth(int width) {
		mWidth = width;
	}

	public void setType(PictureType type) {
		mType = type;
	}
}
