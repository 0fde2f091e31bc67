package com.ruffian.android.library.common.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Opens the app's routes through ARouter, from the screen on top when there is one.
 */
public class RouterHelper {

    public static void navigateTo(String path) {
        ARouter.getInstance().build(path).navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateWithBundle(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Opens the route and runs onArrival once it is open.
     */
    public static void navigateWithCallback(String path, Context context, Runnable onArrival) {
        ARouter.getInstance().build(path).navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                onArrival.run();
            }
        });
    }

    public static void navigateForResult(String path, Activity activity, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    /**
     * The route's target itself: for a fragment route, a new fragment.
     */
    public static Object navigateAndGet(String path) {
        return ARouter.getInstance().build(path).navigation();
    }
}
