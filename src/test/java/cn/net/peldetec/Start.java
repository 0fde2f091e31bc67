/*
 * Visits the app's main screens in order against the OA server and saves a PNG of each. The order
 * is login, home after signing in as 10001, attendance on its default tab, attendance on its
 * statistics tab, then arranging and settings. A counter in the test instance numbers the files,
 * so they sort in visit order.
 */
package cn.net.peldetec;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import cn.net.peldetec.account.login.activity.LoginActivity;
import cn.net.peldetec.account.setting.activity.SettingActivity;
import cn.net.peldetec.main.attendance.activity.AttendanceActivity;
import cn.net.peldetec.main.home.activity.HomeActivity;
import cn.net.peldetec.statistics.arranging.activity.ArrangingActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: the stand-in OA server comes up, then the app starts on its launcher
 * screen and a user signs in. Each screen it reaches is drawn to target/start/<n>-<screen>.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start extends OaServerTest {
    /**
     * Pre-incremented in draw, so the first file is 1-LoginActivity.png and the sixth is
     * 6-SettingActivity.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("OA stand-in server at " + server.url());
        draw(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // Home is built from the intent that signIn returns, so it starts with whatever extras the
        // login flow passed.
        draw(Robolectric.buildActivity(HomeActivity.class, signIn("10001", "oa123456")).setup().get());
        AttendanceActivity attendance = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        draw(attendance);
        // Switching the bottom tab on the same activity gives a second shot of it under the next
        // number.
        attendance.getViewDataBinding().bnveNavi.setSelectedItemId(cn.net.peldetec.main.R.id.home_statistics_menu);
        draw(attendance);
        draw(Robolectric.buildActivity(ArrangingActivity.class).setup().get());
        draw(Robolectric.buildActivity(SettingActivity.class).setup().get());
    }

    private void draw(Activity activity) throws Exception {
        // Runs pending main-looper work first, so content that arrives through posted tasks is in
        // the drawing.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView().getRootView();
        // The bitmap takes the decor view's laid-out size under the 360x640dp qualifiers.
        // createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/start/" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/start before the first write. The result is ignored because the folder
        // may already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("drawn " + file);
    }
}
