package com.ruffian.android.library.common.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.main.home.activity.HomeActivity;

import com.blankj.utilcode.util.PathUtils;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.upgrade.version.AppVersion;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UpgradeTest extends OaServerTest {
    @Test
    public void aNewerVersionIsOfferedThenDownloadedAndHandedToTheInstaller() throws Exception {
        Intent home = signIn("10001", "oa123456");
        server.data.getAsJsonObject("version").addProperty("version", "26");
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
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.net.peldetec.utilcode.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/onther/example_oa.apk"));
        File apk = new File(PathUtils.getFilesPathExternalFirst() + "/onther/example_oa.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/www/apk/oa.apk")), Files.readAllBytes(apk.toPath()));
    }
}
