/*
 * Drives the upgrade flow under Robolectric against the test server inherited from OaServerTest.
 * The first test signs in, raises the version the server reports to 26 and launches HomeActivity
 * twice. The first dialog offered is cancelled. The second is confirmed, and the install intent
 * that follows must point at a downloaded APK whose bytes equal stubs/server/www/apk/oa.apk. The
 * second test builds a Bugly strategy by hand, starts Beta and checks that UpgradeActivity shows
 * it and finishes on cancel.
 */
package com.ruffian.android.library.common.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.main.home.activity.HomeActivity;

import com.blankj.utilcode.util.PathUtils;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.upgrade.version.AppVersion;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.BetaGrayStrategy;
import com.tencent.bugly.proguard.B;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.y;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class UpgradeTest extends OaServerTest {
    @Test
    public void aNewerVersionIsOfferedThenDownloadedAndHandedToTheInstaller() throws Exception {
        Intent home = signIn("10001", "oa123456");
        // The version object in the server's data is set to "26" before HomeActivity starts, so
        // the launch sees the raised version.
        server.data.getAsJsonObject("version").addProperty("version", "26");
        // upgradeChecked is static, so it is reset before each HomeActivity launch instead of
        // carrying over from the launch before it, as it is again below.
        AppVersion.upgradeChecked = false;
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        waitFor(() -> confirm() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AppVersion.upgradeChecked = false;
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        waitFor(() -> confirm() != null);
        confirm().performClick();
        // After confirming, the intent from next() must be an APK install: the package-archive
        // MIME type, the app's FileProvider authority and a path ending in the saved file name.
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.net.peldetec.utilcode.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/onther/example_oa.apk"));
        File apk = new File(PathUtils.getFilesPathExternalFirst() + "/onther/example_oa.apk");
        // A byte-for-byte match with the server's file means a truncated or altered download fails
        // here, not just a missing one.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/www/apk/oa.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void cancelClosesAnUpgradeFromBuglyThatIsNotForced() {
        BetaGrayStrategy strategy = new BetaGrayStrategy();
        strategy.a = new B();
        // This literal is the same text the tvTitle assertion below expects from the started
        // activity.
        strategy.a.f = "新版本";
        strategy.a.j = new y();
        strategy.a.k = new x();
        strategy.a.k.c = server.url() + "apk/oa.apk";
        strategy.a.k.e = 2048;
        // Robolectric's process has no name that Bugly can read, so Beta is started here in its place
        Beta.initProcessName = com.tencent.bugly.crashreport.common.info.a.n().h;
        Beta.init(RuntimeEnvironment.getApplication(), false);
        com.tencent.bugly.beta.global.a.a("app.upgrade.strategy.bch", (Parcelable) strategy);
        UpgradeActivity upgrade = Robolectric.setupActivity(UpgradeActivity.class);
        assertEquals("新版本", upgrade.getViewDataBinding().tvTitle.getText().toString());
        upgrade.findViewById(R.id.rtv_cancel).performClick();
        // isFinishing is true once finish() has been called, so the cancel click alone must end
        // the activity.
        assertTrue(upgrade.isFinishing());
    }
}
