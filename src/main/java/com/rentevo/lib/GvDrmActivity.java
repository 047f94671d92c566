/*
 * Asks the licence server once, in onCreate, and keeps the answer. startGameActivity then either
 * opens the game activity named in GvProfileData with the profile bundle or shows a refusal toast.
 * GvProfileData's codes must be set before onCreate runs, and makeProfileBundleData must run
 * before startGameActivity.
 */
package com.rentevo.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.rentevo.lib.profile.GvProfileData;
import com.rentevo.lib.utils.GvUtils;

import drm.LicenseServer;

/**
 * 런처 Activity: 스토어의 DRM 서버에 라이선스를 확인한 뒤 게임 Activity 를 시작한다.
 */
public class GvDrmActivity extends Activity {

    private boolean licensed;

    /**
     * Asks the licence server; the corporation and membership codes must be set before this runs.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        licensed = LicenseServer.isLicensed(this, GvProfileData.getCorporationCode(),
                GvProfileData.getMembershipCode());
    }

    /**
     * Starts the profile's game activity with the profile bundle when licensed; otherwise tells the
     * user. Finishes either way.
     */
    protected void startGameActivity() {
        if (licensed) {
            Intent intent = new Intent();
            intent.setClassName(this, GvProfileData.getComponentName());
            intent.putExtras(GvProfileData.getProfileBundleData());
            startActivity(intent);
        } else {
            GvUtils.log("DRM: licence refused");
            Toast.makeText(this, "정품 인증에 실패했습니다.", Toast.LENGTH_LONG).show();
        }
        // Finishing in both cases keeps the launcher out of the back stack.
        finish();
    }
}
