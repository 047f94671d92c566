/*
 * Process-wide static store for the game's profile. The launcher sets each value, and
 * makeProfileBundleData copies them all into one Bundle whose keys equal the field names.
 * GvDrmActivity passes that bundle to the game activity. All values last only as long as the
 * process.
 */
package com.rentevo.lib.profile;

import android.os.Bundle;

/**
 * 게임 Profile 정보. DRMLicensing sets it; makeProfileBundleData packs it for the game activity.
 */
public final class GvProfileData {

    /**
     * When this push type is set, registration results go to the native game instead of the push
     * server, as PushTest checks.
     */
    public static final int PUSH_C2DM = 1;

    private static byte corporationCode;
    private static int membershipCode;
    private static String componentName;
    private static int gid;
    private static byte company;
    private static byte sale_cd;
    private static boolean usingNetworkEncryption;
    private static boolean needToCheckSIM;
    private static String cihEmbers;
    private static boolean useTestServer;
    // 0 until a push type is set
    private static int pushServiceType;
    private static byte serverType;
    /**
     * Snapshot built by makeProfileBundleData; null until then, and not changed by later setters
     * until it is called again.
     */
    private static Bundle profileBundle;

    public static void setCorporationCode(byte _code) {
        corporationCode = _code;
    }

    public static void setMembershipCode(int _code) {
        membershipCode = _code;
    }

    public static void setComponentName(String _name) {
        componentName = _name;
    }

    public static void setGid(int _gid) {
        gid = _gid;
    }

    public static void setCompany(byte _company) {
        company = _company;
    }

    public static void setSale_cd(byte _sale_cd) {
        sale_cd = _sale_cd;
    }

    public static void setUsingNetworkEncryption(boolean _use) {
        usingNetworkEncryption = _use;
    }

    public static void setNeedToCheckSIM(boolean _need) {
        needToCheckSIM = _need;
    }

    public static void setCihEmbers(String _cihEmbers) {
        cihEmbers = _cihEmbers;
    }

    public static void setUseTestServer(boolean _use) {
        useTestServer = _use;
    }

    public static void setPushServiceType(int _type) {
        pushServiceType = _type;
    }

    public static void setServerType(byte _type) {
        serverType = _type;
    }

    public static byte getCorporationCode() {
        return corporationCode;
    }

    public static int getMembershipCode() {
        return membershipCode;
    }

    public static String getComponentName() {
        return componentName;
    }

    public static int getGid() {
        return gid;
    }

    public static int getPushServiceType() {
        return pushServiceType;
    }

    /**
     * Returns the last snapshot, not the current field values.
     */
    public static Bundle getProfileBundleData() {
        return profileBundle;
    }

    /** 설정된 모든 Profile 값을 게임 Activity 에 넘길 Bundle 로 만든다 */
    public static void makeProfileBundleData() {
        // A new Bundle on every call, so a bundle already handed out is not changed by a later
        // call.
        Bundle bundle = new Bundle();
        // Each value goes in with a typed put, so the reader must use the same key and type (a
        // byte read as int finds nothing).
        bundle.putByte("corporationCode", corporationCode);
        bundle.putInt("membershipCode", membershipCode);
        bundle.putString("componentName", componentName);
        bundle.putInt("gid", gid);
        bundle.putByte("company", company);
        bundle.putByte("sale_cd", sale_cd);
        bundle.putBoolean("usingNetworkEncryption", usingNetworkEncryption);
        bundle.putBoolean("needToCheckSIM", needToCheckSIM);
        bundle.putString("cihEmbers", cihEmbers);
        bundle.putBoolean("useTestServer", useTestServer);
        // 0 here means no push type was set.
        bundle.putInt("pushServiceType", pushServiceType);
        bundle.putByte("serverType", serverType);
        profileBundle = bundle;
    }
}
