package com.ruffian.android.library.common.push;

/**
 * The user's push registration. No push SDK is linked in this build, so there is no alias to
 * sync: only the flag that says the alias must be sent again is kept.
 */
public class PushManager {
    private static boolean needUpdate;

    public static void syncPushAlias(boolean clear) {
    }

    public static void setNeedUpdate(boolean value) {
        needUpdate = value;
    }
}
