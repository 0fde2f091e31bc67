/*
 * Static wrappers that check and request runtime permissions with utilcode and open the Wi-Fi
 * settings screen.
 */
package com.ruffian.android.library.common.media;

import android.content.Intent;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Runtime permissions through utilcode's PermissionUtils.
 */
public class PermissionHelper {

    public static boolean hasPermissions(String... permissions) {
        return PermissionUtils.isGranted(permissions);
    }

    public static void requestPermissions(PermissionUtils.SimpleCallback callback, String... permissions) {
        PermissionUtils.permission(permissions).callback(callback).request();
    }

    public static void openWifiSettings() {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start even when no activity is on top and an
        // application context is used.
        ActivityUtils.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
