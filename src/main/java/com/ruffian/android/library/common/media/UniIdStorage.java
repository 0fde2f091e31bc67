package com.ruffian.android.library.common.media;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Keeps the device's identifier, made once at the first login, in the app's preferences.
 */
public class UniIdStorage {
    private static final String SP_NAME = "sp_device";
    private static final String KEY_UNI_ID = "uni_id";

    public static boolean hasUniId() {
        return !StringUtils.isEmpty(getUniId());
    }

    public static String getUniId() {
        return SPUtils.getInstance(SP_NAME).getString(KEY_UNI_ID, "");
    }

    public static void saveUniId(String id) {
        SPUtils.getInstance(SP_NAME).put(KEY_UNI_ID, id, true);
    }
}
