/*
 * Session teardown helpers: the names of the preference files, headers shared process-wide and a
 * WebView cache directory. logout clears push state, web cookies and caches, in-memory
 * credentials, the launcher badge and the saved account fields.
 */
package com.ruffian.android.library.common.config;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.PathUtils;
import com.ruffian.android.library.common.push.PushManager;
import com.tencent.smtt.sdk.QbSdk;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.HashMap;
import java.util.Map;

/**
 * 会话辅助类
 */
public class SessionHelper implements UserPrefKeys {
    public static final String SP_DEFAULT = "sp_default";
    public static final String SP_ACCOUNT = "sp_account";
    public static final String SP_SETTING = "sp_setting";

    /**
     * Mutable and shared by every caller; logout empties it in place, so any holder of this
     * reference sees it emptied.
     */
    public static Map<String, String> extraHeaders = new HashMap<>();

    /**
     * Evaluated once at class load from PathUtils.getCachePathExternalFirst(). The trailing slash lets file names be appended
     * directly.
     */
    public static String webviewCacheDir = PathUtils.getCachePathExternalFirst() + "/examplecorp/webview/";

    public static void clearWebCookies() {
        // createInstance must run before CookieSyncManager.getInstance is used on older APIs; on
        // newer ones, flush writes the cookie removal to storage.
        CookieSyncManager.createInstance(Utils.getApp().getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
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

        // Push handling runs first, before the user id and token are nulled below.
        PushManager.syncPushAlias(true);
        PushManager.setNeedUpdate(false);
        // 清除 WebView Cookie 与 X5 缓存
        clearWebCookies();
        QbSdk.clearAllWebViewCache(Utils.getApp(), true);

        extraHeaders.clear();
        ServerConfig.currentUserId = null;
        ServerConfig.currentUserToken = null;
        ShortcutBadger.removeCount(Utils.getApp());
        // 清空帐号缓存信息
        SPUtils.getInstance(SP_ACCOUNT).put(TOKEN, "");
        // Both the UserPrefKeys TOKEN key and the literal key token are blanked in the account
        // file.
        SPUtils.getInstance(SP_ACCOUNT).put("token", "");
        // 清空业服组信息
        SPUtils.getInstance(SP_ACCOUNT).put(IS_SERVICE, false);
        SPUtils.getInstance(SP_ACCOUNT).put(SERVICE_NUMBER, "");
        // The trailing true makes SPUtils commit synchronously instead of applying in the
        // background.
        SPUtils.getInstance(SP_ACCOUNT).put(SERVICE_PSW, "", true);
    }
}
