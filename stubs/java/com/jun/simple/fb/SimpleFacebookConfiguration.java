/* Stand-in for Facebook sign-in (the Facebook SDK behind Simple Facebook): no network. */
package com.jun.simple.fb;

import com.facebook.SessionDefaultAudience;

public class SimpleFacebookConfiguration {
	String mAppId;
	String mNamespace;
	Permissions[] mPermissions;
	SessionDefaultAudience mAudience;

	public static class Builder {
		private final SimpleFacebookConfiguration mConfiguration = new SimpleFacebookConfiguration();

		public Builder setAppId(String appId) {
			mConfiguration.mAppId = appId;
			return this;
		}

		public Builder setNamespace(String namespace) {
			mConfiguration.mNamespace = namespace;
			return this;
		}

		public Builder setPermissions(Permissions[] permissions) {
			mConfiguration.mPermissions = permissions;
			return this;
		}

		public Builder setDefaultAudience(SessionDefaultAudience audience) {
			mConfiguration.mAudience = audience;
			return this;
		}

		public SimpleFacebookConfiguration build() {
			return mConfiguration;
		}
	}
}
