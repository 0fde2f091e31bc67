/*
 * Application entry that runs BaseApp's onCreate and adds nothing of its own.
 */
package cn.net.peldetec;

import com.ruffian.android.library.common.base.BaseApp;

public class OAApplication extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
