package com.ruffian.android.library.common.upgrade.version;

import com.blankj.utilcode.util.d_2;

public class AppVersion {
    public static int getVersionCode() {
        return d_2.A();
    }

    public static String getVersionName() {
        return d_2.C();
    }

    public static boolean upgradeChecked = false;//升级检查版本更新是否检查过
}
