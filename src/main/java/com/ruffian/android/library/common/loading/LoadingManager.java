package com.ruffian.android.library.common.loading;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 功能 : 进度管理器
 */
public class LoadingManager {

    private LoadingDialog dialog;

    /**
     * volatile is needed for the double-checked locking below, so another thread cannot see a
     * partly built instance.
     */
    private volatile static LoadingManager instance = null;

    private LoadingManager() {
    }

    public static LoadingManager getInstance() {
        if (instance == null) {
            synchronized (LoadingManager.class) {
                if (instance == null) {
                    instance = new LoadingManager();
                }
            }
        }
        return instance;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes a second dismissDialog call do nothing.
            dialog = null;
        }
    }

    /**
     * 显示加载进度框
     *
     * @param msg 消息
     */
    public void showLoading(String msg) {
        // Only one dialog is kept at a time, so the old one is dismissed first. If ActivityUtils.getTopActivity() returns
        // null, nothing is shown and dialog stays null.
        dismissDialog();

        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            dialog = new LoadingDialog(activity, msg, true);
            dialog.disableCancel();
            dialog.show();
        }
    }

    /**
     * 显示加载进度框
     *
     * @param msg    消息
     * @param isHide 是否先隐藏加载框
     */
    public void showLoadingWithHide(String msg, boolean isHide) {
        dismissDialog();

        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            dialog = new LoadingDialog(activity, msg, isHide);
            dialog.disableCancel();
            dialog.show();
        }
    }

}
