/*
 * Drives the clock-in tab inside a bare host activity against the OA server. Wi-Fi, location,
 * geocoding, camera results and permission answers are faked through Robolectric shadows. Each
 * test edits the first department in the server's live data to set shift times and range rules,
 * then opens the tab. It then checks the button text, sheets and toasts the tab shows and the
 * records the server stores. The setup step signs in and turns GPS on first.
 */
package cn.net.peldetec.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.clockin.clockin.fragment.ClockInFragment;
import cn.net.peldetec.clockin.clockin.model.ClockInModel;
import cn.net.peldetec.clockin.largepic.activity.LargePictureActivity;
import cn.net.peldetec.clockin.map.activity.AMapActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

public class ClockInTest extends OaServerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openTab. Each test opens the tab before it touches the fragment.
     */
    private ClockInFragment fragment;

    @Before
    public void signedInWithLocationOn() {
        signIn("10001", "oa123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Returns the server's live object, so edits apply to the next request it answers until the
     * base class resets the data.
     */
    private JsonObject department() {
        return server.data.getAsJsonArray("departments").get(0).getAsJsonObject();
    }

    /**
     * Fakes a connected Wi-Fi with the given BSSID: the WifiManager connection info and an active
     * connected Wi-Fi network. A sticky network-state broadcast follows, so receivers registered
     * later still get it.
     */
    private void connectWifi(String bssid) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * Sets the address the geocoder answers with, then delivers a GPS fix at the given point.
     */
    private void locate(double latitude, double longitude, String address) {
        Address place = new Address(Locale.CHINA);
        place.setAddressLine(0, address);
        shadowOf(new android.location.Geocoder(app)).setFromLocation(Collections.singletonList(place));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Time and elapsed time are set to now because a fix without them counts as incomplete.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * The tab goes into an empty activity, not home. No assertion runs until the start-work time
     * text is longer than five characters.
     */
    private void openTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ClockInFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.getViewDataBinding().tvStartworkTime.length() > 5);
    }

    @Test
    public void theOfficeWifiAllowsClockingInAndTheServerStoresIt() {
        // A shift beginning at 23:59 means the run is almost always before it, so the tab offers
        // work-on. With no clock day start, the status reload checked in the second half follows.
        department().addProperty("workBeginTime", "23:59");
        department().remove("clockDayStartTime");
        // This BSSID is the department's office Wi-Fi in the server data, so the tab shows that
        // office as the place.
        connectWifi("02:1a:11:f0:00:99");
        openTab();
        assertEquals(app.getString(R.string.clockin_clockmin_start_txt), fragment.getViewDataBinding().tvClockTxt.getText().toString());
        assertTrue(fragment.getViewDataBinding().tvLocaladd.getText().toString().contains("研发部办公室"));
        fragment.getViewDataBinding().frameLayout.performClick();
        // Waits for both one stored record and the success panel.
        waitFor(() -> server.records().size() == 1 && fragment.getViewDataBinding().llClockinSuccess.isShown());
        // Compare with 612 in the late test, where the shift has already begun.
        assertEquals(611, server.records().get(0).get("clockStatus").getAsInt());
        assertEquals("研发部办公室", server.records().get(0).get("address").getAsString());
        assertEquals(app.getString(R.string.clockin_startwork_success), fragment.getViewDataBinding().tvClockinSuccess.getText().toString());

        // With no clock day start set, the status loads again and offers work-on before the shift.
        waitFor(() -> fragment.getViewDataBinding().tvStartworkUsetime.length() > 0);
        // The reload must not end in the parse-error toast.
        assertNotEquals("解析错误", toast());
        // Closing the success panel brings back the work-on text on the button.
        fragment.getViewDataBinding().ivClose.performClick();
        assertEquals(app.getString(R.string.clockin_clockmin_start_txt), fragment.getViewDataBinding().tvClockTxt.getText().toString());
        // A clock-in with no staff number stored answers as a lost login.
        SPUtils.getInstance("sp_account").remove("user_staffno");
        String[] answer = new String[1];
        // Called straight on the shared model instance with the staff number removed. The 401
        // answer is given at once, since the assertion follows with no wait.
        InstanceCache.getInstance(ClockInModel.class).clockIn("研发部办公室", 0, 0, null, null, "", fragment, recorder(answer));
        assertEquals("error 401 登录失效，请重新登录", answer[0]);

        // Leaving the tab stops its clock.
        TextView clock = fragment.getViewDataBinding().tvClockTime;
        // After removal the clock text is blanked and two seconds pass. It stays blank only if the
        // tab's ticking updates stopped with the fragment.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        clock.setText("");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("", clock.getText().toString());
    }

    @Test
    public void insideALocationRangeClockingInIsAllowedAndOutsideEveryRangeItIsRefused() {
        // With no Wi-Fi connected, the position alone decides here whether clocking in is allowed.
        department().addProperty("switch4g", 1);
        department().addProperty("workBeginTime", "23:59");
        department().addProperty("clockDayStartTime", "00:01");
        openTab();
        // Point (30, 100) lies outside every range. The not-in-range bar shows, the button shows
        // the no-clock text, and a press only toasts, leaving no record.
        locate(30.0, 100.0, "远郊");
        waitFor(() -> fragment.getViewDataBinding().ll4gNotin.isShown());
        assertEquals(app.getString(R.string.clockin_no_clock), fragment.getViewDataBinding().tvClockTxt.getText().toString());
        fragment.getViewDataBinding().frameLayout.performClick();
        assertEquals(app.getString(R.string.clockin_4g_notin), toast());
        assertTrue(server.records().isEmpty());
        // The bar's link opens the map screen, read here from the started intent.
        fragment.getViewDataBinding().rtv4gNotin.performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AMapActivity ranges = Robolectric.buildActivity(AMapActivity.class, map).setup().get();
        assertEquals(app.getString(R.string.amap_title), ranges.getViewDataBinding().include.titleText.getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // A fix inside a range. The stored address is the range's name, not the geocoded text. The
        // stored latitude is 31.2304, not the fix's 31.2310, so it comes from the range.
        locate(31.2310, 121.4740, "科技园一号楼北门");
        waitFor(() -> !fragment.getViewDataBinding().ll4gNotin.isShown());
        fragment.getViewDataBinding().frameLayout.performClick();
        waitFor(() -> server.records().size() == 1);
        assertEquals("科技园一号楼", server.records().get(0).get("address").getAsString());
        assertEquals(31.2304, server.records().get(0).get("latitude").getAsDouble(), 1e-6);

        // Before the shift begins the button offers work-on again, and the server agrees.
        waitFor(() -> fragment.getViewDataBinding().llClockinSuccess.isShown());
        fragment.getViewDataBinding().ivClose.performClick();
        assertEquals(app.getString(R.string.clockin_clockmin_start_txt), fragment.getViewDataBinding().tvClockTxt.getText().toString());
        // A second press, still before the shift, stores another work-on record with workOnFlag 1
        // and the same status as the first.
        fragment.getViewDataBinding().frameLayout.performClick();
        waitFor(() -> server.records().size() == 2);
        assertEquals(1, server.records().get(1).get("workOnFlag").getAsInt());
        assertEquals(611, server.records().get(1).get("clockStatus").getAsInt());

        // Out of every range again but on the office Wi-Fi, the clock-in carries the Wi-Fi's address.
        waitFor(() -> fragment.getViewDataBinding().llClockinSuccess.isShown());
        fragment.getViewDataBinding().ivClose.performClick();
        // With the office Wi-Fi connected and the fix outside every range again, the tab shows and
        // stores the Wi-Fi's place, so Wi-Fi decides over position.
        connectWifi("02:1a:11:f0:00:99");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        locate(30.0, 100.0, "远郊");
        waitFor(() -> fragment.getViewDataBinding().tvLocaladd.getText().toString().contains("研发部办公室"));
        fragment.getViewDataBinding().frameLayout.performClick();
        waitFor(() -> server.records().size() == 3);
        assertEquals("研发部办公室", server.records().get(2).get("address").getAsString());
    }

    @Test
    public void aLateClockInTakesARemarkAndAPhotoThatTheServerKeeps() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A shift beginning at 00:00 makes the run late. The press therefore opens the late sheet
        // with a remark field instead of clocking in.
        department().addProperty("workBeginTime", "00:00");
        connectWifi("02:1a:11:f0:00:99");
        openTab();
        fragment.getViewDataBinding().frameLayout.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ret_remarks) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.clockin_dialog_late_title), ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) sheet.findViewById(R.id.ret_remarks)).setText("地铁延误");

        // The photo goes through EasyPhotos, which starts the camera for a result.
        sheet.findViewById(R.id.iv_takephone).performClick();
        AppCompatActivity host = (AppCompatActivity) fragment.getActivity();
        Intent capture = shadowOf(host).getNextStartedActivityForResult().intent;
        EasyPhotosActivity camera = Robolectric.buildActivity(EasyPhotosActivity.class, capture).setup().get();
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        // files[0] is the capture file EasyPhotos created before starting the camera. The test
        // fills it with a 64x48 JPEG as the camera would.
        File[] files = camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        try (FileOutputStream out = new FileOutputStream(files[0])) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Results are fed back in chain order: the camera's OK to EasyPhotos, then EasyPhotos'
        // result to the host.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(capture, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // One second of looper time lets delayed work on the returned photo run before the sheet
        // is submitted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        sheet.findViewById(R.id.rtv_enter).performClick();
        waitFor(() -> server.records().size() == 1);
        JsonObject record = server.records().get(0);
        // The late status differs from the 611 stored for work-on in the tests above, and the
        // remark is kept as typed.
        assertEquals(612, record.get("clockStatus").getAsInt());
        assertEquals("地铁延误", record.get("remark").getAsString());
        String photo = record.get("fileUrl").getAsString();
        // The photo was uploaded and is served back under files/ as an image that decodes.
        assertTrue(photo.startsWith(server.url() + "files/"));
        try (InputStream in = new URL(photo).openStream()) {
            assertTrue(BitmapFactory.decodeStream(in) != null);
        }
        // Opens the large-picture screen directly on the local file and checks that it shows a
        // drawable.
        Intent large = new Intent(app, LargePictureActivity.class).putExtra("PicPath", files[0].getPath());
        LargePictureActivity picture = Robolectric.buildActivity(LargePictureActivity.class, large).setup().get();
        assertTrue(picture.getViewDataBinding().photoview.getDrawable() != null);
    }

    @Test
    public void aRefusedLocationPermissionShowsTheLocationSheet() {
        // With fine location denied, the tab asks through the request activity it starts, read
        // below from the application.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openTab();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the request activity from that intent, then answers its last request with a
        // denial.
        android.app.Activity request = Robolectric.buildActivity(com.blankj.utilcode.util.UtilsTransActivity.class, ask).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // The denial ends in a sheet whose title is the location message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_warningtitle) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.common_local_msg), ((TextView) sheet.findViewById(R.id.tv_warningtitle)).getText().toString());
    }
}
