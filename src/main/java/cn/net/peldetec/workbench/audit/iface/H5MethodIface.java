/*
 * Exposes a reloadMsg method to page JavaScript that, when the hosting activity is a BaseActivity
 * flagged as the home activity, asks it to refresh on the main thread.
 */
package cn.net.peldetec.workbench.audit.iface;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.base.JsBridge;

/**
 * 审批页面相关JS桥接方法
 *
 */
public class H5MethodIface extends JsBridge {

    public H5MethodIface(@NonNull Activity context) {
        super(context);
    }

    /**
     * WebView runs JavaScript-interface methods on its own background thread, so the refresh is
     * posted to the main handler rather than run here.
     */
    @JavascriptInterface
    public void reloadMsg() {
        Activity activity = mActivity;
        if (activity != null && activity instanceof BaseActivity && ( (BaseActivity) activity).isHomeActivity()) {
            // 在主线程刷新首页
            if (ThreadUtils.getMainHandler() == null) {
                return;
            }
            ThreadUtils.getMainHandler().post(() -> ((BaseActivity) mActivity).refresh());
        }
    }
}
