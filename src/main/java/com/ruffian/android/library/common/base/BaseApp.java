package com.ruffian.android.library.common.base;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.upgrade.UpgradeActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * The app's start: utilities, the environment saved by the login screen's switch (or the server
 * named by the system property oa.server, which points every address at it), the routes, the
 * HTTP client's default address, the X5 web kernel, whose state the device check reads in
 * kernel, and Bugly, whose upgrade strategy opens the upgrade screen.
 */
public class BaseApp extends Application {
    /** The route classes that ARouter's build plugin would register. */
    private static final String[] ROUTES = {"Root$$arouterapi", "Providers$$arouterapi", "Root$$module_account",
            "Root$$module_clockin", "Providers$$module_clockin", "Root$$module_main", "Root$$module_statistics",
            "Providers$$module_statistics", "Root$$module_workbench", "Providers$$module_workbench",
            "Root$$module_workorder", "Providers$$module_workorder"};

    public String kernel = "";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ServerConfig.environment = SPUtils.getInstance("sp_account").getInt("branch_type", ServerConfig.environment);
        ServerConfig.localServer = System.getProperty("oa.server");
        ServerConfig.applyEnvironment();
        registerRoutes();
        ARouter.init(this);
        HttpClient.RequestBuilder.getInstance().setTimeUnit(TimeUnit.SECONDS)
                .setTimeout(20)
                .setBaseUrl(ServerConfig.getOaApiUrl())
                .setDebug(false)
                .init(this);
        QbSdk.preInit(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                kernel = isX5 ? "X5内核" : "系统内核";
            }
        });
        Beta.upgradeListener = (ret, strategy, isManual, isSilence) -> {
            if (strategy != null) {
                startActivity(new Intent(this, UpgradeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        Bugly.init(this, "YOUR_APP_ID", false);
    }

    /**
     * What ARouter's build plugin adds to LogisticsCenter: each route class registered by name,
     * before init, which then finds its own services among them.
     */
    private void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTES) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
