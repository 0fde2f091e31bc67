package com.ruffian.android.library.common.config;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.blankj.utilcode.util.a1;
import com.blankj.utilcode.util.o1;
import com.blankj.utilcode.util.q0;
import com.ruffian.android.library.common.push.PushManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 会话辅助类
 */
public class SessionHelper implements UserPrefKeys {
    public static final String SP_DEFAULT = "sp_default";
    public static final String SP_ACCOUNT = "sp_account";
    public static final String SP_SETTING = "sp_setting";

    public static Map<String, String> extraHeaders = new HashMap<>();

    /**
     * Evaluated once at class load from q0.c(). The trailing slash lets file names be appended
     * directly.
     */
    public static String webviewCacheDir = q0.c() + "/examplecorp/webview/";

    public static void clearWebCookies() {
        // Creates the sync manager first, because CookieSyncManager.getInstance() below throws if
        // it was never created.
        CookieSyncManager.createInstance(o1.a().getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            // flush writes the removal to storage right away.
            cookieManager.flush();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
            }
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // clear web storage
        WebStorage.getInstance().deleteAllData();
    }

    public static void logout() {

        PushManager.syncPushAlias(true);
        PushManager.setNeedUpdate(false);
        // 清除 WebView Cookie 与 X5 缓存
        clearWebCookies();
        QbSdk.clearAllWebViewCache(o1.a(), true);

        extraHeaders.clear();
        // These start as empty strings but become null here, so readers must handle both.
        ServerConfig.currentUserId = null;
        ServerConfig.currentUserToken = null;
        h.a.a.e_2.f(o1.a());
        // 清空帐号缓存信息
        a1.k(SP_ACCOUNT).B(TOKEN, "");
        a1.k(SP_ACCOUNT).B("token", "");
        // 清空业服组信息
        a1.k(SP_ACCOUNT).F(IS_SERVICE, false);
        a1.k(SP_ACCOUNT).B(SERVICE_NUMBER, "");
        a1.k(SP_ACCOUNT).C(SERVICE_PSW, "", true);
    }
}
