package com.ruffian.android.library.common.manager.app;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The app's open screens. release() closes them all before a new version is installed.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        ActivityUtils.finishAllActivities();
    }
}
