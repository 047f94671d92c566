/* Stand-in for Facebook sign-in (the Facebook SDK behind Simple Facebook): no network. */
package com.jun.simple.fb.entities;

public class Profile {
	private final String mId;
	private final String mName;
	private final boolean mInstalled;

	public Profile(String id, String name, boolean installed) {
		mId = id;
		mName = name;
		mInstalled = installed;
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	/** Whether this user has the app installed. */
	public boolean getInstalled() {
		return mInstalled;
	}
}
