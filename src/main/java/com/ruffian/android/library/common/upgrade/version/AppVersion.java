/*
 * Thin static wrappers over AppUtils for the installed version, plus a global flag the presenter
 * sets after an upgrade check.
 */
package com.ruffian.android.library.common.upgrade.version;

import com.blankj.utilcode.util.AppUtils;

public class AppVersion {
    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static boolean upgradeChecked = false;//升级检查版本更新是否检查过
}
