package cn.net.peldetec.clockin.clockin.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.clockin.R;
import cn.net.peldetec.clockin.clockin.entity.ClockInConfigBean;
import cn.net.peldetec.clockin.clockin.entity.ClockInTimeBean;
import cn.net.peldetec.clockin.clockin.entity.UploadFileBean;
import cn.net.peldetec.clockin.clockin.presenter.ClockInPresenter;
import cn.net.peldetec.clockin.clockin.presenter.iface.IClockInView;
import cn.net.peldetec.clockin.clockin.view.LocationDialog;
import cn.net.peldetec.clockin.clockin.view.OddClockInBottomDialog;
import cn.net.peldetec.clockin.databinding.ClockInDataBinding;
import cn.net.peldetec.clockin.utils.LocationUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ruffian.android.library.common.base.BaseDataBindingFragment;
import com.ruffian.android.library.common.media.ImageLoader;
import com.ruffian.android.library.common.media.PermissionHelper;
import com.ruffian.android.library.common.media.RouterHelper;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.widget.dialog.TextSizeDialogListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 打卡页
 */

@Route(path = "/clockin/fmt/clockinFragment")
public class ClockInFragment extends BaseDataBindingFragment<IClockInView, ClockInPresenter, ClockInDataBinding> implements IClockInView, LocationUtil.LocationListener, GeoFenceListener {

    //Geofence
    private GeoFenceClient mGeoFenceClient;
    /**
     * The geofence PendingIntent in initFence and the receiver filter in initWifiChange both use
     * this action, so the two must stay equal or fence events never reach broadcastReceiver.
     */
    private static final String GEOFENCE_BROADCAST_ACTION = "cn.net.peldetec.geofence";
    /**
     * Prevents broadcastReceiver from being registered twice; initWifiChange sets it and onStop
     * clears it, so the next loadClockStatus after a restart registers the receiver again.
     */
    private boolean isRegBroadcast = false;
    //打卡配置
    private ClockInConfigBean clockInConfigBean;
    //当前连接wifi
    private ClockInConfigBean.WifiConfig curWifiConfig;
    //当前连接围栏
    private ClockInConfigBean.ModelConfig modelConfig;
    //高德定位
    private LocationUtil.MLocation location;
    /**
     * Set by loadClockStatus from the time of day, forced to 1 or 2 by getClockInTimeSuccess for
     * statuses 612 and 616, and forced to 2 by onReClockInEvent; it is sent with getClockInTime
     * and read by clockInSuccess to pick the greeting set.
     */
    private int workFlag = 1; //1 上班卡  2 下班卡
    /**
     * Holds the local photo path from the camera result or the odd-status dialog; onActivityResult
     * overwrites the file at this path with a watermarked JPEG.
     */
    private String takePhoto = "";
    /**
     * As a field it keeps the last text typed in the odd-status dialog, and the ordinary punch
     * path in getClockInTimeSuccess also sends it, so that text travels with later punches until
     * the dialog sets it again.
     */
    private String remarks = "";
    //计时
    private TimerUtils timerUtils;
    //动画
    private AnimatorSet mRightOutSet;
    /**
     * Both animator sets are inflated once in initAnim and retargeted on every clockInSuccess, so
     * their listeners are attached only once.
     */
    private AnimatorSet mLeftInSet;
    //定位弹窗
    private LocationDialog locationDialog;
    //补卡弹窗
    private OddClockInBottomDialog oddClockInBottomDialog;
    /**
     * Built in initView; onSuccess removes any queued copy before posting, so a burst of location
     * fixes yields a single refresh. onPause and onDestroy drop it from the main handler.
     */
    private Runnable runnable = null;
    //防止一秒内重复刷新
    private long lastRefreshTime = -1;

    /**
     * Refreshes the punch state on two broadcasts: a fence event tagged with custom id "1", which
     * is the id every fence gets in initFence, and a Wi-Fi network state change.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                // Reads the customId extra that the geofence PendingIntent attaches; events whose
                // id is not "1" are ignored.
                Bundle bundle = intent.getExtras();
                String customId = bundle.getString("customId");
                if (StringUtils.equals("1", customId)) {
                    loadClockStatus();
                }
            } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // Wi-Fi connecting or dropping changes checkWifiStatus's result, so the button
                // state and text are recomputed.
                loadClockStatus();
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public ClockInPresenter makePresenter() {
        return new ClockInPresenter();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_clockin;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initClockInSuccess(final ClockInConfigBean clockInConfigBean) {
        // The config must be stored before loadClockStatus runs, because loadClockStatus asks the
        // presenter for config again whenever this field is null.
        this.clockInConfigBean = clockInConfigBean;
        loadClockStatus();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void clockInSuccess(final String serverTime) {
        // Reads the display name for the greeting; a missing key gives an empty name in the
        // formatted text.
        String userName = SPUtils.getInstance("sp_account").getString("user_name", "");
        String hello = "";
        // Start-work punches draw a random line from the morning array and off-work punches from
        // the night array; nextInt needs a non-empty array or it throws.
        if (workFlag == 1) {
            String[] hellos = getResources().getStringArray(R.array.main_hello_moring);
            Random random = new Random();
            hello = hellos[random.nextInt(hellos.length)];
            getViewDataBinding().ivSuccessImg.setImageResource(R.drawable.clockin_startwork_bg);
            getViewDataBinding().tvClockinSuccess.setText(getString(R.string.clockin_startwork_success));
        } else {
            String[] hellos = getResources().getStringArray(R.array.main_hello_night);
            Random random = new Random();
            hello = hellos[random.nextInt(hellos.length)];
            getViewDataBinding().ivSuccessImg.setImageResource(R.drawable.clockin_offwork_bg);
            getViewDataBinding().tvClockinSuccess.setText(getString(R.string.clockin_offwork_success));
        }
        // The server time is shown as HH:mm, so a value holding 08:59:12 displays "08:59" followed
        // by the clock-in suffix; an empty value shows only the suffix.
        if (!StringUtils.isEmpty(serverTime)) {
            Date date = TimeUtils.string2Date(serverTime);
            getViewDataBinding().tvClockinTime.setText(TimeUtils.date2String(date, "HH:mm") + getString(R.string.clockin_clockin));
        } else {
            getViewDataBinding().tvClockinTime.setText(getString(R.string.clockin_clockin));
        }
        getViewDataBinding().tvSayhi.setText(String.format(getString(R.string.clockin_success_sayhi), userName));
        getViewDataBinding().tvSayhiSoup.setText(hello);

        // Swaps the status panel for the success panel before starting the flip animations, which
        // are then bound to these two views.
        getViewDataBinding().llClockinStatus.setVisibility(View.GONE);
        getViewDataBinding().llClockinSuccess.setVisibility(View.VISIBLE);

        mRightOutSet.setTarget(getViewDataBinding().llClockinStatus);
        mLeftInSet.setTarget(getViewDataBinding().llClockinSuccess);
        mRightOutSet.start();
        mLeftInSet.start();
        // Android vibration pattern: wait 200 ms, buzz 1000 ms, pause 1000 ms, buzz 200 ms, pause
        // 200 ms, buzz 200 ms; the repeat index -1 plays it once.
        VibrateUtils.vibrate(new long[]{200, 1_000, 1_000, 200, 200, 200}, -1);
        // Reloads config so the new punch's time and status badge appear once the success panel is
        // closed.
        getMVVMPresenter().getClockInitData();
    }

    @Override
    protected void initView() {
        // Binds this fragment as the layout's clockinView variable so layout click bindings reach
        // the onClick* handlers below.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setClockinView(this);
        // The animators must exist before any clockInSuccess call, which retargets and starts
        // them.
        initAnim();
        loadUser();
        initTimer();
        // Checks the binding because a queued post can run after the view is gone.
        runnable = () -> {
            if (getViewDataBinding() != null) {
                loadClockStatus();
            }
        };
        //工号 100621 在此申请定位权限
        if (StringUtils.equals("100621", SPUtils.getInstance("sp_account").getString("user_staffno"))) {
            requestLocation();
        }
    }

    @Override
    public void onFail(int id, String msg) {
        // Clearing the fix makes check4GStatus report code 12 instead of judging distance from an
        // old position.
        location = null;
    }

    @Override
    public void onSuccess(LocationUtil.MLocation location) {
        // Null fixes are ignored, so the previous location stays in use.
        if (location != null) {
            this.location = location;
            if (ThreadUtils.getMainHandler() != null) {
                // Removing before posting coalesces rapid callbacks into one pending
                // loadClockStatus on the main thread.
                ThreadUtils.getMainHandler().removeCallbacks(runnable);
                ThreadUtils.getMainHandler().post(runnable);
            }
        }
    }

    @Override
    public void onChangeTabEvent() {
        // Reuses onResume's refresh; its one-second throttle keeps a tab change followed by a real
        // resume from loading config twice.
        onResume();
    }

    @Override
    public void uploadFileSuccess(UploadFileBean uploadFileBean, String remarks, String serverTime) {
        // Continues the odd-status punch after the photo upload, sending the uploaded file's
        // access path. With the 4G switch on, the address priority is fence range, then matched
        // Wi-Fi, then the raw location, else an empty address with 0,0. With it off, the fence
        // step is skipped. modelConfig and curWifiConfig are whatever the last check left, not
        // re-evaluated here.
        if (uploadFileBean != null) {
            if (clockInConfigBean.getSwitch4g() == 1) {
                if (modelConfig != null) {
                    getMVVMPresenter().doClockIn(modelConfig.getAddress(), modelConfig.getLatitude(), modelConfig.getLongitude(), uploadFileBean.getAccessPath(), remarks, serverTime);
                } else if (curWifiConfig != null) {
                    // Wi-Fi punches carry only the configured address, with coordinates sent as
                    // 0,0.
                    getMVVMPresenter().doClockIn(curWifiConfig.getAddress(), 0, 0, uploadFileBean.getAccessPath(), remarks, serverTime);
                } else {
                    if (location != null && !StringUtils.isEmpty(location.address)) {
                        // The location fields are strings; Double.parseDouble throws if either is
                        // not numeric.
                        getMVVMPresenter().doClockIn(location.address, Double.parseDouble(location.latitude), Double.parseDouble(location.longitude), uploadFileBean.getAccessPath(), remarks, serverTime);
                    } else {
                        getMVVMPresenter().doClockIn("", 0, 0, uploadFileBean.getAccessPath(), remarks, serverTime);
                    }
                }
            } else {
                if (curWifiConfig != null) {
                    getMVVMPresenter().doClockIn(curWifiConfig.getAddress(), 0, 0, uploadFileBean.getAccessPath(), remarks, serverTime);
                } else {
                    if (location != null && !StringUtils.isEmpty(location.address)) {
                        getMVVMPresenter().doClockIn(location.address, Double.parseDouble(location.latitude), Double.parseDouble(location.longitude), uploadFileBean.getAccessPath(), remarks, serverTime);
                    } else {
                        getMVVMPresenter().doClockIn("", 0, 0, uploadFileBean.getAccessPath(), remarks, serverTime);
                    }
                }
            }
        }
    }

    @Override
    public void onReClockInEvent() {
        // Without config there is no cutoff time to show, so the config load is retried and the
        // dialog is skipped.
        if (clockInConfigBean == null) {
            ToastUtils.showShort(getString(R.string.clockin_error_config_null));
            getMVVMPresenter().getClockInitData();
            return;
        }
        // clockTimeMax is the recorded off-work punch; the dialog shows its HH:mm so the user sees
        // which punch the confirmation replaces.
        Date date = TimeUtils.string2Date(clockInConfigBean.getClockTimeMax());
        new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasNavigationBar(false).autoDismiss(true)
                .setPopupCallback(new TextSizeDialogListener())
                .asConfirm(getString(R.string.common_dialog_title)
                        , String.format(getString(R.string.clockin_reclockin_dialog_txt), TimeUtils.date2String(date, "HH:mm"))
                        , getString(R.string.common_dialog_cancel)
                        , getString(R.string.common_dialog_enter)
                        , () -> {
                            // The same checks as a normal punch run only after confirmation, and
                            // the flag is forced to 2 so the request is an off-work punch whatever
                            // loadClockStatus chose.
                            if (doClockInCheck()) {
                                workFlag = 2; //下班时间按钮重复打卡
                                getMVVMPresenter().getClockInTime(workFlag, null);
                            }
                        }
                        , null, false).show();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // ResultCode.handleError turns the code into display text; an empty result means nothing
        // is shown.
        errorMsg = ResultCode.handleError(errorCode, errorMsg);
        if (!StringUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void onClickClockInEvent() {
        // Uses the workFlag chosen by the most recent loadClockStatus.
        if (doClockInCheck()) {
            getMVVMPresenter().getClockInTime(workFlag, null);
        }
    }

    @Override
    public void onClickCloseEvent() {
        // Returns from the success panel to the status panel without animation; the status panel's
        // alpha and rotation were reset when the in-animation ended.
        getViewDataBinding().llClockinSuccess.setVisibility(View.GONE);
        getViewDataBinding().llClockinStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickOffWorkEvent() {
        Bundle bundle = new Bundle();
        // Passes the current moment as "calendar" so the calendar screen opens on today.
        bundle.putSerializable("calendar", Calendar.getInstance());
        RouterHelper.navigateWithBundle("/statistics/act/calendarActivity", bundle);
    }

    @Override
    public void onClickOpenMapEvent() {
        Bundle bundle = new Bundle();
        // Hands the whole config to the map screen under "ConfigModel", so ClockInConfigBean must
        // stay Serializable.
        bundle.putSerializable("ConfigModel", clockInConfigBean);
        RouterHelper.navigateWithBundle("/clockin/act/amapActivity", bundle);
    }

    @Override
    public void onClickOpenResultEvent() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar", Calendar.getInstance());
        RouterHelper.navigateWithBundle("/statistics/act/calendarActivity", bundle);
    }

    @Override
    public void onClickOpenStatisticsEvent() {
        // Opens the calendar screen with no "calendar" extra, unlike the other calendar routes
        // here.
        RouterHelper.navigateTo("/statistics/act/calendarActivity");
    }

    @Override
    public void onClickStartWorkEvent() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar", Calendar.getInstance());
        RouterHelper.navigateWithBundle("/statistics/act/calendarActivity", bundle);
    }

    @Override
    public void getClockInTimeSuccess(final ClockInTimeBean clockInTimeBean, final String accessPath) {
        // Nothing happens on a null bean or empty time; no message is shown in that case.
        if (null != clockInTimeBean && !StringUtils.isEmpty(clockInTimeBean.getTime())) {
            String formatDateStr = "";
            // The time field is Base64 text of AES/CBC/PKCS5Padding ciphertext, decrypted with the
            // fixed key and IV literals given here; the server must encrypt with the same pair or
            // decryption yields nothing.
            byte[] decryptData = EncryptUtils.decryptBase64AES(clockInTimeBean.getTime().getBytes(), "AES_KEY_16_BYTES".getBytes(), "AES/CBC/PKCS5Padding", "16-Bytes--String".getBytes());
            if (decryptData != null && decryptData.length > 0) {
                try {
                    formatDateStr = new String(decryptData, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Failed decryption or decoding leaves the string empty; the user gets a toast and no
            // punch is sent.
            if (StringUtils.isEmpty(formatDateStr)) {
                ToastUtils.showShort(getString(R.string.clockin_error_servertime_null));
                return;
            }
            Date serverTime = TimeUtils.string2Date(formatDateStr);
            long localTime = System.currentTimeMillis();
            // Rejects any gap over 30 * 60_000 = 1,800,000 ms in either direction. With server
            // 09:00:00 and a local clock of 09:31:00 the gap is 1,860,000 ms and the punch stops;
            // at 09:29:00 it goes ahead.
            if (serverTime.getTime() > localTime && serverTime.getTime() - localTime > 30 * 60_000) {
                ToastUtils.showShort(getString(R.string.clockin_error_servertime_notdiff));
                return;
            } else if (serverTime.getTime() < localTime && localTime - serverTime.getTime() > 30 * 60_000) {
                ToastUtils.showShort(getString(R.string.clockin_error_servertime_notdiff));
                return;
            }
            //上次打卡状态为 612 或 616 时弹出补充说明弹窗
            boolean isShowErrorDialog = false;
            // Status 612 forces a start-work punch and 616 an off-work punch; either routes
            // through the remarks and photo dialog instead of punching directly.
            if (clockInTimeBean.getClockStatus() == 612) {
                isShowErrorDialog = true;
                workFlag = 1;
            } else if (clockInTimeBean.getClockStatus() == 616) {
                isShowErrorDialog = true;
                workFlag = 2;
            }
            if (isShowErrorDialog) {
                // A final copy so the dialog's click lambda can send the decrypted time after the
                // user finishes typing.
                final String tempFormatDateStr = formatDateStr;
                // One listener serves the dialog: the rtv_enter button submits, and any other view
                // id that reaches it opens the camera or the photo preview.
                oddClockInBottomDialog = new OddClockInBottomDialog(getActivity(), v -> {
                    if (v.getId() == R.id.rtv_enter) {
                        //发送打卡请求
                        remarks = oddClockInBottomDialog.getInputMsg();
                        // When no photo file exists the punch is sent at once with the accessPath
                        // given by the presenter. Otherwise the file is uploaded first, and
                        // uploadFileSuccess sends the punch with the uploaded path.
                        takePhoto = oddClockInBottomDialog.getPhotoUri();
                        File file = null;
                        if (!StringUtils.isEmpty(takePhoto)) {
                            file = new File(takePhoto);
                        }
                        if (null == file || !file.exists()) {
                            if (clockInConfigBean.getSwitch4g() == 1) {
                                //4g打卡
                                if (modelConfig != null && !StringUtils.isEmpty(modelConfig.getAddress())) {
                                    getMVVMPresenter().doClockIn(modelConfig.getAddress(), modelConfig.getLatitude(), modelConfig.getLongitude(), accessPath, remarks, tempFormatDateStr);
                                } else if (curWifiConfig != null) {
                                    getMVVMPresenter().doClockIn(curWifiConfig.getAddress(), 0, 0, accessPath, remarks, tempFormatDateStr);
                                } else {
                                    if (location != null && !StringUtils.isEmpty(location.address)) {
                                        getMVVMPresenter().doClockIn(location.address, Double.parseDouble(location.latitude), Double.parseDouble(location.longitude), accessPath, remarks, tempFormatDateStr);
                                    } else {
                                        getMVVMPresenter().doClockIn("", 0, 0, accessPath, remarks, tempFormatDateStr);
                                    }
                                }
                            } else {
                                if (curWifiConfig != null) {
                                    getMVVMPresenter().doClockIn(curWifiConfig.getAddress(), 0, 0, accessPath, remarks, tempFormatDateStr);
                                } else {
                                    if (location != null && !StringUtils.isEmpty(location.address)) {
                                        getMVVMPresenter().doClockIn(location.address, Double.parseDouble(location.latitude), Double.parseDouble(location.longitude), accessPath, remarks, tempFormatDateStr);
                                    } else {
                                        getMVVMPresenter().doClockIn("", 0, 0, accessPath, remarks, tempFormatDateStr);
                                    }
                                }
                            }
                        } else {
                            getMVVMPresenter().uploadFile(file, remarks, tempFormatDateStr);
                        }
                    } else {
                        // With no photo yet, the user is sent to the camera; request code 2 must
                        // match the check in onActivityResult.
                        if (StringUtils.isEmpty(oddClockInBottomDialog.getPhotoUri())) {
                            // Camera and storage read permission are both needed before EasyPhotos
                            // can capture and return the image.
                            if (!PermissionHelper.hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                PermissionHelper.requestPermissions(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        //打开相机
                                        EasyPhotos.createCamera(ClockInFragment.this, true)
                                                .setFileProviderAuthority(getString(R.string.file_provider))
                                                .start(2);
                                    }

                                    @Override
                                    public void onDenied() {
                                        // On refusal a confirm dialog offers the app's settings
                                        // page, where the permissions can be granted by hand.
                                        new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasNavigationBar(false).autoDismiss(true)
                                                .setPopupCallback(new TextSizeDialogListener())
                                                .asConfirm(getString(R.string.common_dialog_title)
                                                        , getString(R.string.common_camera_msg)
                                                        , getString(R.string.common_dialog_cancel)
                                                        , getString(R.string.common_dialog_enter)
                                                        , () -> {
                                                            PermissionUtils.launchAppDetailsSettings();
                                                        }, null, true).show();
                                    }
                                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                            } else {  //打开相机
                                EasyPhotos.createCamera(ClockInFragment.this, true)
                                        .setFileProviderAuthority(getString(R.string.file_provider))
                                        .start(2);
                            }
                        } else {
                            //查看大图
                            Bundle bundle = new Bundle();
                            // With a photo already taken, the click opens a full-size preview of
                            // that path instead of retaking it.
                            bundle.putString("PicPath", oddClockInBottomDialog.getPhotoUri());
                            RouterHelper.navigateWithBundle("/clockin/act/largepictureActivity", bundle);
                        }
                    }
                }, clockInTimeBean);
                // Back and outside taps do not close this dialog, so the user has to submit from
                // it; drag is enabled and the keyboard pushes it up.
                new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoOpenSoftInput(false)
                        .moveUpToKeyboard(true).enableDrag(true).autoDismiss(true)
                        .asCustom(oddClockInBottomDialog)
                        .show();
            } else {
                // With no odd status the punch goes out directly, using the same address priority
                // as the dialog path and the remarks field as it stands.
                if (clockInConfigBean.getSwitch4g() == 1) {
                    //4g打卡
                    if (modelConfig != null && !StringUtils.isEmpty(modelConfig.getAddress())) {
                        getMVVMPresenter().doClockIn(modelConfig.getAddress(), modelConfig.getLatitude(), modelConfig.getLongitude(), accessPath, remarks, formatDateStr);
                    } else if (curWifiConfig != null) {
                        getMVVMPresenter().doClockIn(curWifiConfig.getAddress(), 0, 0, accessPath, remarks, formatDateStr);
                    } else {
                        if (location != null && !StringUtils.isEmpty(location.address)) {
                            getMVVMPresenter().doClockIn(location.address, Double.parseDouble(location.latitude), Double.parseDouble(location.longitude), accessPath, remarks, formatDateStr);
                        } else {
                            getMVVMPresenter().doClockIn("", 0, 0, accessPath, remarks, formatDateStr);
                        }
                    }
                } else {
                    //wifi打卡
                    if (curWifiConfig != null) {
                        getMVVMPresenter().doClockIn(curWifiConfig.getAddress(), 0, 0, accessPath, remarks, formatDateStr);
                    } else {
                        if (location != null && !StringUtils.isEmpty(location.address)) {
                            getMVVMPresenter().doClockIn(location.address, Double.parseDouble(location.latitude), Double.parseDouble(location.longitude), accessPath, remarks, formatDateStr);
                        } else {
                            getMVVMPresenter().doClockIn("", 0, 0, accessPath, remarks, formatDateStr);
                        }
                    }
                }
            }
        }
    }

    @Override
    public <M> void onData(String key, M data) {
        // Only the "LogIn" key is handled, re-reading the header from preferences; other keys are
        // ignored.
        switch (key) {
            case "LogIn":
                loadUser();
                break;
        }
    }

    @Override
    public void onResume() {
        // Allows at most one config load per 1000 ms. A call at t and another at t+400 ms send one
        // request; a third at t+1200 ms sends another.
        if (System.currentTimeMillis() - lastRefreshTime > 1000) {
            //刷新数据
            getMVVMPresenter().getClockInitData();
            lastRefreshTime = System.currentTimeMillis();
        }
        // For every staff number except the one checked in initView, location permission and
        // monitoring are requested on each resume.
        if (!StringUtils.equals("100621", SPUtils.getInstance("sp_account").getString("user_staffno"))) {
            //申请定位权限
            requestLocation();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Drops any queued refresh so it cannot run against a paused screen.
        if (ThreadUtils.getMainHandler() != null)
            ThreadUtils.getMainHandler().removeCallbacks(runnable);
        // Location monitoring stops while paused; requestLocation restarts it on resume.
        LocationUtil.getInstance(Utils.getApp()).stopMonitor();//停止定位
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        //Dialog 强制销毁
        if (oddClockInBottomDialog != null) {
            oddClockInBottomDialog.dismiss();
            oddClockInBottomDialog = null;
        }
        if (locationDialog != null) {
            locationDialog.dismiss();
            locationDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removes the queued refresh and cancels the ticking clock so neither touches the view
        // after destruction.
        if (ThreadUtils.getMainHandler() != null)
            ThreadUtils.getMainHandler().removeCallbacks(runnable);
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        //Dialog 强制销毁
        if (locationDialog != null) {
            locationDialog.dismiss();
            locationDialog = null;
        }
        if (oddClockInBottomDialog != null) {
            oddClockInBottomDialog.dismiss();
            oddClockInBottomDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only EasyPhotos camera results sent with request code 2 are handled; the photo list
        // comes under the "keyOfEasyPhotosResult" extra.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != data && null != data.getExtras()
                && data.getExtras().containsKey("keyOfEasyPhotosResult")) {
            ArrayList<Photo> resultPhotos = data.getExtras().getParcelableArrayList("keyOfEasyPhotosResult");
            if (null != resultPhotos && resultPhotos.size() > 0) {
                if (resultPhotos.get(0) != null && !StringUtils.isEmpty(resultPhotos.get(0).path)) {
                    // Only the first photo is used; its path is kept in the field and pushed into
                    // the open dialog so the dialog's submit sees it.
                    takePhoto = resultPhotos.get(0).path; //接收地址
                    if (oddClockInBottomDialog != null) {
                        oddClockInBottomDialog.setPhotoUri(resultPhotos.get(0).path);
                    }
                    if (!StringUtils.isEmpty(resultPhotos.get(0).path)) {

                        //加水印
                        File file = new File(resultPhotos.get(0).path);
                        // The watermark holds the current time and, when a fix exists, its address
                        // on a line below.
                        String markStr = "时间：" + TimeUtils.getNowString();
                        if (location != null) {
                            markStr = markStr + "\n\n地点：" + location.address;
                        }
                        Bitmap bitmap = ImageUtils.getBitmap(file);
                        // Draws the text in white at 24 dp converted to pixels, positioned 24 px
                        // from the left and top.
                        bitmap = ImageUtils.addTextWatermark(bitmap, markStr, SizeUtils.dp2px(24), Color.WHITE, 24, 24);
                        // Saves over the original path, so the uploaded file already carries the
                        // watermark.
                        ImageUtils.save(bitmap, takePhoto, Bitmap.CompressFormat.JPEG);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Unregistering only when registered keeps the call balanced with initWifiChange.
        if (isRegBroadcast) {
            try {
                // Failures are caught and logged so a receiver that is already gone cannot crash
                // onStop.
                getContext().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the flag lets the next loadClockStatus register the receiver again after
            // the fragment restarts.
            isRegBroadcast = false;
        }
        super.onStop();
    }

    private void loadUser() {
        //人员
        String headUrl = SPUtils.getInstance("sp_account").getString("user_imgurl", "");
        // With no head image URL a sex-based default is shown: 0 picks the man image and any other
        // value the woman image.
        if (StringUtils.isEmpty(headUrl)) {
            int sex = SPUtils.getInstance("sp_account").getInt("user_sex");
            if (sex == 0) {
                getViewDataBinding().rivSex.setImageResource(R.mipmap.man);
            } else {
                getViewDataBinding().rivSex.setImageResource(R.mipmap.woman);
            }
        } else {
            ImageLoader.displayDrawable(getActivity(), getViewDataBinding().rivSex, headUrl);
        }
        // Name, post and department come straight from the same "sp_account" store; a missing key
        // shows an empty label.
        getViewDataBinding().tvName.setText(SPUtils.getInstance("sp_account").getString("user_name", ""));
        getViewDataBinding().tvPosition.setText(SPUtils.getInstance("sp_account").getString("user_postName", ""));
        getViewDataBinding().tvDepartment.setText(SPUtils.getInstance("sp_account").getString("user_departName", ""));
    }

    /**
     * Returns true only when the punch may go ahead; each refusal shows a toast or dialog first.
     * Checks run in order: config present, 15-second repeat guard, function disabled, then the
     * rule branch.
     */
    private boolean doClockInCheck() { //true 可操作 false 提示错误
        if (clockInConfigBean == null) {
            ToastUtils.showShort(getString(R.string.clockin_error_config_null));
            getMVVMPresenter().getClockInitData();
            return false;
        }
        // Refuses a punch within 15 * 1000 = 15000 ms of clockInTime. With clockInTime at its
        // initial -1, the difference is far above 15000 and the guard passes.
        if (System.currentTimeMillis() - clockInTime < 15 * 1000) {
            ToastUtils.showShort(getString(R.string.clockin_doubleclick_15));
            return false;
        }
        // A disabled function shows an information dialog with no confirm action.
        if (clockInConfigBean.isNotFunction()) {
            String doFailMsg = getString(R.string.clockin_dofail_nofunction);
            new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasNavigationBar(false).autoDismiss(true)
                    .setPopupCallback(new TextSizeDialogListener())
                    .asConfirm(getString(R.string.common_dialog_title)
                            , doFailMsg
                            , getString(R.string.common_dialog_cancel)
                            , getString(R.string.common_dialog_enter)
                            , null, null, true).show();
            return false;
        }
        // With an empty rule only a location fix with an address is required. When one exists, the
        // method falls through to return true; otherwise check4GStatus explains why.
        if (clockInConfigBean.isEmptyRule()) {
            if (location == null || StringUtils.isEmpty(location.address)) {
                int code = check4GStatus();
                // Code 10, missing fine location permission: permission is requested, granting
                // refreshes the screen, and refusal shows LocationDialog pointing to app settings.
                // This attempt fails either way.
                if (code == 10) {
                    PermissionHelper.requestPermissions(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            loadClockStatus();
                        }

                        @Override
                        public void onDenied() {
                            locationDialog = new LocationDialog(getActivity(), view -> {
                                PermissionUtils.launchAppDetailsSettings();
                            }, getString(R.string.common_local_msg));
                            new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoOpenSoftInput(false)
                                    .moveUpToKeyboard(true).enableDrag(false).autoDismiss(true)
                                    .asCustom(locationDialog).show();
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                    return false;
                } else if (code == 11) {
                    String doFailMsg = getString(R.string.clockin_4g_gpsoff);
                    new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasNavigationBar(false).autoDismiss(true)
                            .setPopupCallback(new TextSizeDialogListener())
                            .asConfirm(getString(R.string.common_dialog_title)
                                    , doFailMsg
                                    , getString(R.string.common_dialog_cancel)
                                    , getString(R.string.common_dialog_enter)
                                    , () -> {
                                LocationUtil.openGpsSettings(Utils.getApp());
                            }, null, true).show();
                    return false;
                } else if (code == 12) {
                    ToastUtils.showShort(getString(R.string.clockin_local_null));
                    return false;
                }
            }
        } else {
            // With the 4G switch on, either being inside a fence or being on a configured Wi-Fi is
            // enough.
            if (clockInConfigBean.getSwitch4g() == 1) {
                int code = check4GStatus();
                int wifiStatus = checkWifiStatus();
                //围栏外但已连接配置的wifi时按wifi结果处理
                if (code != -2 && wifiStatus == -1) {
                    code = wifiStatus;
                }
                // -2 means inside a fence range and -1 means on a configured Wi-Fi; both allow the
                // punch.
                if (code == -2 || code == -1) {
                    return true;
                }
                String doFailMsg = "";
                if (code == -2) {
                    return true;
                } else if (code == 10) {
                    doFailMsg = getString(R.string.clockin_4g_gpsauthority);
                } else if (code == 11) {
                    doFailMsg = getString(R.string.clockin_4g_gpsoff);
                } else if (code == 12) {
                    ToastUtils.showShort(getString(R.string.clockin_local_null));
                    return false;
                } else if (code == 13) {
                    doFailMsg = getString(R.string.clockin_nullrole);
                } else if (code == 14) {
                    ToastUtils.showShort(getString(R.string.clockin_4g_notin));
                    return false;
                }
                // Only codes 10 and 11 get a confirm action (app settings, GPS settings); for 13
                // the dialog just closes.
                OnConfirmListener confirmListener = null;
                if (code == 10) {
                    confirmListener = () -> PermissionUtils.launchAppDetailsSettings();
                } else if (code == 11) {
                    confirmListener = () -> {
                        LocationUtil.openGpsSettings(Utils.getApp());//前往设置页打开GPS
                    };
                }
                new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasNavigationBar(false).autoDismiss(true)
                        .setPopupCallback(new TextSizeDialogListener())
                        .asConfirm(getString(R.string.common_dialog_title)
                                , doFailMsg
                                , getString(R.string.common_dialog_cancel)
                                , getString(R.string.common_dialog_enter)
                                , confirmListener
                                , null, true).show();
                return false;
            } else {
                // Wi-Fi-only rule: -1 from checkWifiStatus allows the punch; codes 1 to 6 each get
                // their own message.
                int code = checkWifiStatus();
                if (code == -1) {
                    return true;
                }
                String doFailMsg = "";
                if (code == 1) {
                    doFailMsg = getString(R.string.clockin_wifi_off);
                } else if (code == 2) {
                    doFailMsg = getString(R.string.clockin_wifi_connectioned);
                } else if (code == 3) {
                    doFailMsg = getString(R.string.clockin_nullrole);
                } else if (code == 4) {
                    doFailMsg = getString(R.string.clockin_wifi_connectioned);
                } else if (code == 5) {
                    doFailMsg = "未获取到定位权限";
                } else if (code == 6) {
                    doFailMsg = getString(R.string.clockin_4g_gpsoff);
                }
                OnConfirmListener confirmListener = null;
                // Codes 1, 2 and 4 lead to Wi-Fi settings, 5 re-requests location permission, 6
                // opens GPS settings, and 3 has no action.
                if (code == 1 || code == 2 || code == 4) {
                    confirmListener = () -> PermissionHelper.openWifiSettings();
                } else if (code == 5) { //位置权限
                    confirmListener = () -> PermissionHelper.requestPermissions(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            loadClockStatus();
                        }

                        @Override
                        public void onDenied() {
                            locationDialog = new LocationDialog(getActivity(), view -> {
                                PermissionUtils.launchAppDetailsSettings();
                            }, getString(R.string.common_local_msg));
                            new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoOpenSoftInput(false)
                                    .moveUpToKeyboard(true).enableDrag(false).autoDismiss(true)
                                    .asCustom(locationDialog).show();
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                } else if (code == 6) { //Gps
                    confirmListener = () -> {
                        LocationUtil.openGpsSettings(getActivity());
                    };
                }
                new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasNavigationBar(false).autoDismiss(true)
                        .setPopupCallback(new TextSizeDialogListener())
                        .asConfirm(getString(R.string.common_dialog_title)
                                , doFailMsg
                                , getString(R.string.common_dialog_cancel)
                                , getString(R.string.common_dialog_enter)
                                , confirmListener
                                , null, true).show();
                return false;
            }
        }
        // Reached by the function-enabled, empty-rule cases that have a location address or a
        // check4GStatus code other than 10, 11 and 12.
        return true;
    }

    private void loadClockStatus() {
        // Without config nothing can be rendered, so a load is requested and its
        // initClockInSuccess call will come back here.
        if (clockInConfigBean == null) {
            getMVVMPresenter().getClockInitData();
            return;
        }
        String startStr = clockInConfigBean.getWorkBeginTime();
        if (StringUtils.isEmpty(startStr)) {
            startStr = "";
        }
        // Called from the receiver and posted runnables, which can fire after the view is
        // destroyed, so the binding is checked before any view is touched.
        if (getViewDataBinding() == null || getViewDataBinding().tvStartworkTime == null) {
            return;
        }
        getViewDataBinding().tvStartworkTime.setText(getString(R.string.clockin_clockmin_time) + startStr);
        String endStr = clockInConfigBean.getWorkEndTime();
        if (StringUtils.isEmpty(endStr)) {
            endStr = "";
        }
        getViewDataBinding().tvOffworkTime.setText(getString(R.string.clockin_clockmax_time) + endStr);

        String clockInTimeMin = clockInConfigBean.getClockTimeMin();
        Date clockInMinDate = null;
        if (!StringUtils.isEmpty(clockInTimeMin)) {
            clockInMinDate = TimeUtils.string2Date(clockInTimeMin);
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized from
            // its intrinsic width and minimum height first.
            Drawable left = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.clockin_status);
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getMinimumHeight());
            getViewDataBinding().tvStartworkUsetime.setCompoundDrawables(left, null, null, null);
            if (clockInMinDate != null) {
                // clockTimeMin is the recorded start-work punch, shown as HH:mm followed by the
                // clock-in suffix.
                getViewDataBinding().tvStartworkUsetime.setText(TimeUtils.date2String(clockInMinDate, "HH:mm") + getString(R.string.clockin_clockin));
            } else {
                getViewDataBinding().tvStartworkUsetime.setText(getString(R.string.clockin_clockin));
            }
        } else {
            getViewDataBinding().tvStartworkUsetime.setText("");
            getViewDataBinding().tvStartworkUsetime.setCompoundDrawables(null, null, null, null);

        }
        //上班签卡状态
        if (clockInConfigBean.getClockWorkOnStatus() == 611 || clockInConfigBean.getClockWorkOnStatus() == 0) {
            getViewDataBinding().rtvStartworkUsetimeStatus.setVisibility(View.GONE);
        } else {
            getViewDataBinding().rtvStartworkUsetimeStatus.setVisibility(View.VISIBLE);
            if (clockInConfigBean.getClockWorkOnStatus() == 612) {
                getViewDataBinding().rtvStartworkUsetimeStatus.setText(getActivity().getString(R.string.clockin_status_612));
            } else if (clockInConfigBean.getClockWorkOnStatus() == 614) {
                getViewDataBinding().rtvStartworkUsetimeStatus.setText(getActivity().getString(R.string.clockin_status_614));
            } else if (clockInConfigBean.getClockWorkOnStatus() == 616) {
                getViewDataBinding().rtvStartworkUsetimeStatus.setText(getActivity().getString(R.string.clockin_status_616));
            } else {
                getViewDataBinding().rtvStartworkUsetimeStatus.setVisibility(View.GONE);
            }
        }

        String clockOutTimeMax = clockInConfigBean.getClockTimeMax();
        if (!StringUtils.isEmpty(clockOutTimeMax)) {
            // The re-clock-in button is shown only when an off-work punch exists to replace.
            getViewDataBinding().tvReclockin.setVisibility(View.VISIBLE);
            Date clockOutMaxDate = TimeUtils.string2Date(clockOutTimeMax);
            Drawable left = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.clockin_status);
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getMinimumHeight());
            getViewDataBinding().tvOffworkUsetime.setCompoundDrawables(left, null, null, null);
            if (clockOutMaxDate != null) {
                getViewDataBinding().tvOffworkUsetime.setText(TimeUtils.date2String(clockOutMaxDate, "HH:mm") + getString(R.string.clockin_clockin));
            } else {
                getViewDataBinding().tvOffworkUsetime.setText(getString(R.string.clockin_clockin));
            }
        } else {
            getViewDataBinding().tvReclockin.setVisibility(View.GONE);
            getViewDataBinding().tvOffworkUsetime.setText("");
            getViewDataBinding().tvOffworkUsetime.setCompoundDrawables(null, null, null, null);
        }
        //下班签卡状态
        if (clockInConfigBean.getClockWorkOffStatus() == 611 || clockInConfigBean.getClockWorkOffStatus() == 0) {
            getViewDataBinding().rtvOffworkUsetimeStatus.setVisibility(View.GONE);
        } else {
            getViewDataBinding().rtvOffworkUsetimeStatus.setVisibility(View.VISIBLE);
            if (clockInConfigBean.getClockWorkOffStatus() == 612) {
                getViewDataBinding().rtvOffworkUsetimeStatus.setText(getString(R.string.clockin_status_612));
            } else if (clockInConfigBean.getClockWorkOffStatus() == 614) {
                getViewDataBinding().rtvOffworkUsetimeStatus.setText(getString(R.string.clockin_status_614));
            } else if (clockInConfigBean.getClockWorkOffStatus() == 616) {
                getViewDataBinding().rtvOffworkUsetimeStatus.setText(getString(R.string.clockin_status_616));
            } else {
                getViewDataBinding().rtvOffworkUsetimeStatus.setVisibility(View.GONE);
            }
        }

        boolean isClockSuccess = false; //是否能够打卡
        // -1 is the default code; the switch below has no case for it, so a refusal that keeps it
        // leaves the texts unchanged.
        int failCode = -1;
        if (clockInConfigBean.isNotFunction()) {
            isClockSuccess = false;
            failCode = 0;
        } else {
            // Registers the receiver before evaluating, so later Wi-Fi and fence changes call this
            // method again.
            initWifiChange(true);
            // An empty rule needs only a location fix with an address; otherwise the reason comes
            // from check4GStatus.
            if (clockInConfigBean.isEmptyRule()) {
                if (location != null && !StringUtils.isEmpty(location.address)) {
                    isClockSuccess = true;
                } else {
                    failCode = check4GStatus();
                    isClockSuccess = false;
                }
            } else {
                if (clockInConfigBean.getSwitch4g() == 1) {
                    failCode = check4GStatus(); //地址
                    int wifiFailCode = checkWifiStatus(); //wifi状态
                    // Same fence-or-Wi-Fi merge as doClockInCheck. When both fail, failCode keeps
                    // the fence reason (for example 14), and that is the message shown.
                    if (failCode == -2) { //连接地址
                        isClockSuccess = true;
                    } else {
                        if (wifiFailCode == -1) {
                            isClockSuccess = true;
                            failCode = wifiFailCode;
                        } else {
                            isClockSuccess = false;
                        }
                    }
                } else {
                    failCode = checkWifiStatus();
                    if (failCode == -1) {
                        isClockSuccess = true;
                    } else {
                        isClockSuccess = false;
                    }
                }
            }
        }
        // The out-of-range bar and the success tick are hidden first and shown again only by the
        // matching branch below.
        getViewDataBinding().ll4gNotin.setVisibility(View.GONE);
        getViewDataBinding().ivLocalSuccess.setVisibility(View.GONE);
        if (!isClockSuccess) {
            getViewDataBinding().ivClockStatus.setImageResource(R.drawable.clock_disenable_bg);
            // Code 0 is the disabled function, 1 to 6 come from checkWifiStatus, and 10 to 14 come
            // from check4GStatus; 5 and 10 share the permission text, and 6 and 11 share the
            // GPS-off text.
            switch (failCode) {
                case 0:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_no_clock_nofun_txt));
                    break;
                case 1:
                case 2:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_wifi_off));
                    break;
                case 3:
                case 4:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_wifi_connectioned));
                    break;
                case 5:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_4g_gpsauthority));
                    break;
                case 6:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_4g_gpsoff));
                    break;
                case 10:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_4g_gpsauthority));
                    break;
                case 11:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_4g_gpsoff));
                    break;
                case 12:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_no_clock_4g_nolocation));
                    break;
                case 13:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_4g_noalarm));
                    break;
                case 14:
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_no_clock));
                    getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_4g_notin));
                    // Only the out-of-range case shows the extra bar with its own text.
                    getViewDataBinding().ll4gNotin.setVisibility(View.VISIBLE);
                    getViewDataBinding().rtv4gNotin.setText(getString(R.string.clockin_no_clock_4g_notin));
                    break;
            }
        } else {
            getViewDataBinding().ivClockStatus.setImageResource(R.drawable.clock_enable_bg);
            getViewDataBinding().ivLocalSuccess.setVisibility(View.VISIBLE);
            if (clockInConfigBean.isEmptyRule()) {
                String address = "";
                if (location != null && !StringUtils.isEmpty(location.address)) {
                    address = location.address;
                }
                // Empty-rule success shows the Wi-Fi and location success prefix plus the fix's
                // address, if any.
                getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_wifilocal_success) + (StringUtils.isEmpty(address) ? "" : address));
            } else {
                // getAddress turns the success code into the fence address for -2 or the Wi-Fi
                // address for -1, falling back to the fix's address.
                getViewDataBinding().tvLocaladd.setText(getString(R.string.clockin_4glocal_success) + getAddress(failCode));
            }
            // With no start-work punch recorded yet, the button always offers start work.
            if (clockInMinDate == null) {
                workFlag = 1; //上班卡
                getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_clockmin_start_txt));
            } else {
                // Empty-rule users with a start punch are always offered off work.
                if (clockInConfigBean.isEmptyRule()) {
                    workFlag = 2;
                    getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_clockmax_end_txt));
                } else {
                    Calendar todayCale = Calendar.getInstance();
                    Calendar morningCale = null;
                    //开始时间   自动换班时间-1秒 + 1天
                    if (!StringUtils.isEmpty(clockInConfigBean.getClockDayStartTime())) {
                        Date date = TimeUtils.string2Date(clockInConfigBean.getClockDayStartTime());
                        if (date != null) {
                            // Subtracts one second and adds one day to the day start time; only
                            // its hour, minute and second are read later. A day start of 05:00:00
                            // becomes 04:59:59, giving 4*3600 + 59*60 + 59 = 17999 seconds.
                            long differTime = date.getTime() - 1000 + 86400000;
                            morningCale = Calendar.getInstance();
                            morningCale.setTimeInMillis(differTime);
                        }
                    }
                    //当前时间是否已过上班时间
                    Calendar curCalendar = todayCale;
                    long endWorkLongValue = -1;
                    // Builds today's timestamp from startStr, the work begin time, as "HH:mm".
                    // "09:00" gives today at 09:00:00, and a non-numeric part makes parseInt
                    // throw.
                    if (!StringUtils.isEmpty(startStr) && startStr.contains(":")) {
                        String[] array = startStr.split(":");
                        if (array != null && array.length >= 2) {
                            Calendar endCalendar = Calendar.getInstance();
                            endCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(array[0]));
                            endCalendar.set(Calendar.MINUTE, Integer.parseInt(array[1]));
                            endCalendar.set(Calendar.SECOND, 0);
                            endWorkLongValue = endCalendar.getTimeInMillis();
                        }
                    }
                    // From that moment onward today the button offers off work.
                    if (endWorkLongValue != -1 && curCalendar.getTimeInMillis() >= endWorkLongValue) { //下班打卡
                        workFlag = 2;
                        getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_clockmax_end_txt));
                    } else {
                        // Compares seconds since midnight. At 08:30:15, curTime is 8*3600 + 30*60
                        // + 15 = 30615, which exceeds 17999, so start work is offered. Before
                        // 04:59:59 off work is offered. A missing day start makes moTime 0, so any
                        // time after midnight offers start work.
                        long curTime = curCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + curCalendar.get(Calendar.MINUTE) * 60 + curCalendar.get(Calendar.SECOND);
                        long moTime = morningCale == null ? 0 : morningCale.get(Calendar.HOUR_OF_DAY) * 60 * 60 + morningCale.get(Calendar.MINUTE) * 60 + morningCale.get(Calendar.SECOND);
                        if (curTime > moTime) {
                            workFlag = 1;
                            getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_clockmin_start_txt));
                        } else {
                            workFlag = 2;
                            getViewDataBinding().tvClockTxt.setText(getString(R.string.clockin_clockmax_end_txt));
                        }
                    }
                }
            }
        }
    }

    private void initFence() {
        // The client is built once, so the fences come from the ranges present on the first call.
        if (mGeoFenceClient != null) {
            return;
        }
        mGeoFenceClient = new GeoFenceClient(Utils.getApp());
        //进入、离开、停留均触发
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient.GEOFENCE_STAYED);
        for (int i = 0; clockInConfigBean.getRangeList() != null && i < clockInConfigBean.getRangeList().size(); i++) {
            // One circular fence per configured range, using its center and radius, all tagged
            // with custom id "1", the id the receiver checks.
            mGeoFenceClient.addGeoFence(new DPoint(clockInConfigBean.getRangeList().get(i).getLatitude(), clockInConfigBean.getRangeList().get(i).getLongitude()), clockInConfigBean.getRangeList().get(i).getRangeRadius(), "1");
        }
        mGeoFenceClient.setGeoFenceListener(this::onGeoFenceCreateFinished);
        // Fence events are delivered as broadcasts with this action instead of through the
        // listener.
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        // Makes sure the receiver for that action is registered.
        initWifiChange(true);
    }

    private void initWifiChange(boolean is4g) {
        // Returns if already registered, so calling it from loadClockStatus and initFence
        // registers only once.
        if (isRegBroadcast)
            return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        // CONNECTIVITY_ACTION is added only when is4g is true.
        if (is4g)
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The flag is set before registering, so a failing register still leaves it set until
        // onStop.
        isRegBroadcast = true;
        getContext().registerReceiver(broadcastReceiver, filter);
    }

    //判断连接地址
    private int check4GStatus() {
        // Clears the matched range so a stale one is never used for an address. Results: 10 no
        // fine location permission, 11 location off, 12 no fix, 13 no ranges, 14 outside every
        // range, -2 inside one, with modelConfig set.
        modelConfig = null;
        if (!PermissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return 10;
        }
        if (!LocationUtil.isLocationEnabled(Utils.getApp())) {
            return 11;
        }
        // With an empty rule a fix without an address also counts as code 12; otherwise any fix is
        // enough.
        if (clockInConfigBean != null && clockInConfigBean.isEmptyRule()) {
            if (location == null || StringUtils.isEmpty(location.address)) {
                return 12; //APP定位失败
            }
        } else if (location == null) {
            return 12; //APP定位失败
        }
        if (clockInConfigBean.getRangeList() != null && clockInConfigBean.getRangeList().size() > 0) {
            // Fences are set up lazily here, the first time ranges are evaluated.
            initFence();
            //判断APP本地地址和围栏中心的距离
            List<DPoint> dPointList = new ArrayList<>();
            for (int i = 0; i < clockInConfigBean.getRangeList().size(); i++) {
                DPoint dPoint = new DPoint(clockInConfigBean.getRangeList().get(i).getLatitude(), clockInConfigBean.getRangeList().get(i).getLongitude());
                dPointList.add(dPoint);
                DPoint curPoint = new DPoint(Double.parseDouble(location.latitude), Double.parseDouble(location.longitude));
                // Straight-line distance in meters between the fix and this range's center.
                double curDistance = CoordinateConverter.calculateLineDistance(curPoint, dPointList.get(i));
                // Inclusive test against the radius, in list order: with a radius of 200, a
                // distance of 150 returns -2 for this range, while 250 moves on to the next range.
                if (curDistance > clockInConfigBean.getRangeList().get(i).getRangeRadius()) {
                    continue;
                } else {
                    modelConfig = clockInConfigBean.getRangeList().get(i);
                    return -2;
                }
            }
            return 14;
        } else {
            return 13;
        }
    }

    private void initTimer() {
        // Cancels any running ticker so a second call does not leave two timers writing the clock
        // text.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        // Ticks every 1000 ms; each tick shows the wall clock, not the remaining time.
        timerUtils = new TimerUtils(getViewDataBinding().tvClockTime, 1471228928L, 1000);
        timerUtils.start();
    }

    private void initAnim() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                R.animator.cell_anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                R.animator.cell_anim_in);
        // When the success panel's flip-in ends, the status panel gets full alpha and rotationY
        // -360, which looks the same as 0, so it shows upright when onClickCloseEvent brings it
        // back.
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getViewDataBinding().llClockinStatus.setAlpha(1);
                getViewDataBinding().llClockinStatus.setRotationY(-360);
            }
        });

        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The out-animation hides the status panel when it ends, matching the visibility
                // set in clockInSuccess.
                getViewDataBinding().llClockinStatus.setVisibility(View.GONE);
            }
        });
    }

    //定位监听只在这里注册
    private void requestLocation() {
        //开启定位监听
        if (!LocationUtil.isLocationEnabled(Utils.getApp())) {
            // With location services off, only the GPS dialog is shown and no listener is
            // registered, so resuming after turning it on reaches the code below.
            String doFailMsg = getString(R.string.clockin_4g_gpsoff);
            new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasNavigationBar(false).autoDismiss(true)
                    .setPopupCallback(new TextSizeDialogListener())
                    .asConfirm(getString(R.string.common_dialog_title)
                            , doFailMsg
                            , getString(R.string.common_dialog_cancel)
                            , getString(R.string.common_dialog_enter)
                            , () -> {
                        LocationUtil.openGpsSettings(Utils.getApp());
                    }, null, true).show();
            return;
        }
        if (!PermissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionHelper.requestPermissions(new PermissionUtils.SimpleCallback() {
                @Override
                public void onDenied() {
                    // The permission dialog is skipped for the staff number that initView handles.
                    if (!StringUtils.equals("100621", SPUtils.getInstance("sp_account").getString("user_staffno"))) {
                        // A dialog that is already showing is kept, so repeated resumes do not
                        // stack dialogs.
                        if (locationDialog != null && locationDialog.isShow()) {
                            return;
                        }
                        if (locationDialog != null) {
                            locationDialog.dismiss();
                            locationDialog = null;
                        }
                        locationDialog = new LocationDialog(getActivity(), view -> PermissionUtils.launchAppDetailsSettings(), getString(R.string.common_local_msg));
                        new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoOpenSoftInput(false).moveUpToKeyboard(true).enableDrag(false).autoDismiss(true).asCustom(locationDialog).show();
                    }
                }

                @Override
                public void onGranted() {
                    // Monitoring starts and this fragment is registered for callbacks only after
                    // permission is granted.
                    LocationUtil.getInstance(Utils.getApp()).startMonitor();
                    LocationUtil.getInstance(Utils.getApp()).addListener(ClockInFragment.this);
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            //关闭定位提示弹窗
            if (locationDialog != null) {
                // Permission is present, so any leftover permission dialog is closed before
                // monitoring starts.
                locationDialog.dismiss();
                locationDialog = null;
            }
            LocationUtil.getInstance(Utils.getApp()).startMonitor();
            LocationUtil.getInstance(Utils.getApp()).addListener(this);
        }
    }

    //判断连接wifi
    @SuppressLint("MissingPermission")
    private int checkWifiStatus() {
        //判断wifi连接情况
        curWifiConfig = null;
        // Clears the matched Wi-Fi so a stale entry is never used. Results: 1 Wi-Fi off, 2 not
        // connected, 3 no configured Wi-Fi, 6 location off, 5 no fine location permission on
        // Android 10+, 4 no match, -1 match with curWifiConfig set.
        if (!NetworkUtils.getWifiEnabled()) {
            return 1;
        }
        if (!NetworkUtils.isWifiConnected()) {
            return 2;
        }
        if (clockInConfigBean.getWifiList() == null || clockInConfigBean.getWifiList().size() <= 0) {
            return 3;
        }
        boolean isOpenGps = false; //是否开启Gps
        if (!LocationUtil.isLocationEnabled(Utils.getApp())) {
            isOpenGps = false; //未开启GPS
        } else {
            isOpenGps = true;
        }
        if (!isOpenGps) {
            return 6; //Gps未开启
        }
        boolean isVersion = false; //是否需要权限
        // On Android 10 and above the BSSID can be read only with fine location permission, so
        // that permission is required there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isVersion = true; //Android10 以上需要权限
        } else {
            isVersion = false;  //小于Android10 不需要权限
        }
        boolean isGranted = false; //是否有权限
        if (!isVersion) {//小于Android10 不需要权限
            isGranted = true;
        } else {
            if (PermissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
                isGranted = true;
            } else {
                isGranted = false;
            }
        }
        if (!isGranted) {
            return 5;  //位置权限未获取
        }
        String same = "";
        WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            same = wifiManager.getConnectionInfo().getBSSID();
            if (!StringUtils.isEmpty(same)) {
                // Drops the last colon-separated octet: "aa:bb:cc:dd:ee:f1" becomes
                // "aa:bb:cc:dd:ee".
                same = same.substring(0, same.lastIndexOf(":"));
            }
        }
        for (ClockInConfigBean.WifiConfig wifiConfig : clockInConfigBean.getWifiList()) {
            // The configured MAC is cut the same way and compared ignoring case, so any access
            // point sharing the first five octets matches. The configured MAC must be non-null and
            // contain a colon, or substring throws.
            if (wifiConfig != null && StringUtils.equalsIgnoreCase(same, wifiConfig.getMacAddress().substring(0, wifiConfig.getMacAddress().lastIndexOf(":")))) {
                curWifiConfig = wifiConfig;
                return -1;
            }
        }
        return 4;
    }

    private String getAddress(int code) {
        // For -2 the fence address overrides the Wi-Fi address; for -1 only the Wi-Fi address is
        // used. An empty result falls back to the fix's address, then to "".
        String address = "";
        if (code == -2) {
            if (curWifiConfig != null) {
                address = curWifiConfig.getAddress();
            }
            if (modelConfig != null) {
                address = modelConfig.getAddress();
            }
        } else if (code == -1) {
            if (curWifiConfig != null) {
                address = curWifiConfig.getAddress();
            }
        }
        if (!StringUtils.isEmpty(address)) {
            return address;
        }
        if (location != null && !StringUtils.isEmpty(location.address)) {
            return location.address;
        }
        return "";
    }

    /**
     * Start time for the 15-second repeat guard in doClockInCheck; -1 lets the first punch
     * through.
     */
    private long clockInTime = -1;

    /**
     * Creation results are ignored; fence events arrive through the broadcast registered in
     * initFence.
     */
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId) {

    }

    /**
     * A CountDownTimer used as a one-second ticker for the live clock label; the remaining time is
     * never shown and onFinish does nothing.
     */
    public class TimerUtils extends CountDownTimer {
        private TextView textView;

        /**
         * 构造方法
         *
         * @param millisInFuture 总时长
         * @param countDownInterval 间隔时长
         */
        public TimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            // Interval and total length go to CountDownTimer unchanged; the view is kept for
            // onTick.
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }


        @Override
        public void onTick(long millisUntilFinished) {//每隔countDownInterval毫秒刷新一次当前时间
            // A null view makes each tick do nothing.
            if (null != textView) {
                textView.setText(TimeUtils.date2String(new Date(), "HH:mm:ss"));
            }
        }

        @Override
        public void onFinish() {
        }
    }

}
