/*
 * Stand-in for the store's licence (DRM) server, which cannot be reached from here: it always
 * refuses. No key, setting or date makes it say yes.
 */
package drm;

import android.content.Context;

public final class LicenseServer {
	public static boolean isLicensed(Context context, byte corporationCode, int membershipCode) {
		return false;
	}
}
