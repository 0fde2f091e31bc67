/*
 * Hosts an H5 page in a WebView and connects it to a SIP softphone. The page calls the "appObj"
 * JavaScript interface to register an account, dial, mute or unmute, and hang up. A Linphone
 * CoreListenerStub turns call states into status codes 1, 2, 3, 4 and 8, which drive a draggable
 * call-time label. The same listener schedules a call-id query 1.5 s after OutgoingProgress and
 * reports the hang-up through the presenter when the call is released. A connectivity receiver
 * feeds onStatusChange, which hangs up a live call when the network drops and reports it after
 * reconnecting. The shared flags callStarted, callIdSent and interruptedByNetwork decide which
 * path sends each report.
 */
package com.ruffian.android.library.common.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.binding.CommonHtmlActivityBinding;
import com.ruffian.android.library.common.base.html.HtmlCommonView;
import com.ruffian.android.library.common.base.listener.HtmlLoadListener;
import com.ruffian.android.library.common.base.html.HtmlPresenter;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.sip.SipManager;
import com.ruffian.library.widget.RTextView;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;
import java.util.Map;

import org.linphone.core.Account;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.RegistrationState;

public class BaseHTMLCommonActivity
        extends BaseActivity<HtmlCommonView, HtmlPresenter, CommonHtmlActivityBinding>
        implements HtmlCommonView, HtmlLoadListener {
    /**
     * h5页面 url
     */
    private String url = "";
    /**
     * 控制后退按钮是否弹出h5确认弹框
     */
    private boolean showBackDialog = false;
    /**
     * h5标题
     */
    private String title = "";

    /**
     * Created in onCreate and exposed to the page as "appObj" in initView; its destory() is called
     * from the back arrow and the back key.
     */
    private AppJsBridge jsBridge;
    /**
     * 是否主动升起键盘
     */
    private boolean keyboardVisible = false;
    /**
     * Last state applied by showPageState (0 content, 1 loading, 2 error); the starting value -1
     * matches none of them, so the first call always takes effect.
     */
    protected int currentStatus = -1;
    /**
     * Assigned in initView to run requestCallId; posted 1500 ms after OutgoingProgress and removed
     * in onDestroy.
     */
    private Runnable callIdTask = null;

    /**
     * Obtained in registerSipListener from SipManager.getInstance together with this activity's
     * listener.
     */
    private SipManager sipManager;
    /**
     * Exists only between a Connected event and the next hang-up or new dial; otherwise null, so
     * the null checks stop two timers from running at once.
     */
    private CallTimer callTimer;
    /**
     * Seconds shown by CallTimer: reset to 0 on connect and on hang-up, and set to -1 when the
     * timer finishes, which formatDuration renders as 00:00:00.
     */
    private int elapsedSeconds = -1;

    /**
     * JSON parameters of the current dial from callOut; onCallIdReceived adds "CALLID", and every
     * hang-up report reads that key from here.
     */
    private Map<String, Object> callParams = null;
    /**
     * Makes submitCallRecord run at most once per dial; callOut clears it for each new valid dial.
     */
    private boolean callIdSent = false;
    /**
     * Set by every outgoing or connected call state; on Released or End it decides whether the
     * listener reports the hang-up. The hangUp bridge clears it so that report does not run a
     * second time.
     */
    private boolean callStarted = false;
    /**
     * Guards unregisterReceiver in onDestroy, because the receiver is registered only once
     * initView runs.
     */
    private boolean receiverRegistered = false;
    /**
     * Set when the network drops during a call. It suppresses the report on release and instead
     * triggers the report after reconnect in onStatusChange.
     */
    private boolean interruptedByNetwork = false;

    /**
     * Sorts each connectivity broadcast into 2 (online) or 3 (offline) and passes it to
     * onStatusChange.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo dataNetworkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // 2: 联网, 3: 断网
            if (activeNetInfo == null) {
                // With no active network, the mobile link and then Wi-Fi are checked; a link that
                // is still connecting already counts as online.
                if (dataNetworkInfo != null && (dataNetworkInfo.isConnected() ||
                        dataNetworkInfo.isConnectedOrConnecting())) {
                    onStatusChange(2);
                } else if (wifiNetworkInfo != null && (wifiNetworkInfo.isConnected() || wifiNetworkInfo.isConnectedOrConnecting())) {
                    onStatusChange(2);
                } else {
                    onStatusChange(3);
                }
            } else if (!activeNetInfo.isConnected() && !activeNetInfo.isConnectedOrConnecting()) {
                onStatusChange(3);
            } else {
                onStatusChange(2);
            }
        }
    };


    /**
     * 注册sip监听
     */
    private void registerSipListener() {
        // Every outgoing or connected state marks the call as started and in progress, so a later
        // Released or End knows a call existed.
        sipManager = SipManager.getInstance(new CoreListenerStub() {
            @Override
            public void onCallStateChanged(@NonNull Core core, @NonNull Call call, Call.State state, @NonNull String message) {
                super.onCallStateChanged(core, call, state, message);
                if (state == Call.State.OutgoingInit) {
                    LogUtils.eTag("LinPhone", "Call OutgoingInit 1");
                    updateCallStatus(1); //拨打中
                    callStarted = true;
                    sipManager.setInCall(true);
                } else if (state == Call.State.OutgoingProgress) {
                    LogUtils.eTag("LinPhone", "Call OutgoingProgress 2");
                    updateCallStatus(2);
                    // Removing before posting restarts the 1.5 s delay on repeated
                    // OutgoingProgress events, so only one call-id query stays pending.
                    if (ThreadUtils.getMainHandler() != null) {
                        LogUtils.e("获取CallID ");
                        ThreadUtils.getMainHandler().removeCallbacks(callIdTask);
                        ThreadUtils.getMainHandler().postDelayed(callIdTask, 1500L);
                    }
                    callStarted = true;
                    sipManager.setInCall(true);

                } else if (state == Call.State.OutgoingEarlyMedia || state == Call.State.OutgoingRinging) {
                    LogUtils.eTag("LinPhone", "Call OutgoingRinging 3");
                    updateCallStatus(3);
                    callStarted = true;
                    sipManager.setInCall(true);
                } else if (state == Call.State.Connected) {
                    LogUtils.eTag("LinPhone", "Call Connected 4");
                    updateCallStatus(4);
                    callStarted = true;
                    sipManager.setInCall(true);
                } else if (state == Call.State.StreamsRunning) {
                    callStarted = true;
                    sipManager.setInCall(true);
                } else if (state == Call.State.Paused || state == Call.State.PausedByRemote) {
                    // 暂停时不处理
                } else if (state == Call.State.Released || state == Call.State.End) {
                    LogUtils.eTag("LinPhone", "Call Released 8");
                    updateCallStatus(8);
                    sipManager.setInCall(false);
                    // Reports only when a call had started and the network did not drop; after a
                    // drop the reconnect path reports instead. Clearing callStarted stops the
                    // second of Released and End (both are handled) from reporting again.
                    if (callStarted && !interruptedByNetwork) {
                        ThreadUtils.getMainHandler().post(() -> reportCallId());
                        callStarted = false;
                    }
                }
            }

            private void reportCallId() {
                // Needs "CALLID", which arrives only after the delayed query succeeds; a call that
                // ends before then sends no report here.
                if (callParams != null && callParams.containsKey("CALLID")) {
                    if (getMVVMPresenter() != null) {
                        getMVVMPresenter()
                                .reportHangUp(callParams.get("CALLID").toString(), callParams);
                    }
                }
            }

            @Override
            public void onAccountRegistrationStateChanged(@NonNull Core core, @NonNull Account account, RegistrationState state, @NonNull String message) {
                super.onAccountRegistrationStateChanged(core, account, state, message);
                // Copies the registration result into SipManager's login flag; a failure also
                // clears the in-call flag.
                if (state == RegistrationState.Failed) {
                    sipManager.setLoggedIn(false);
                    sipManager.setInCall(false);
                    LogUtils.eTag("LinPhone", "Login Failed");
                } else if (state == RegistrationState.Ok) {
                    sipManager.setLoggedIn(true);
                    LogUtils.eTag("LinPhone", "Login Success");
                }
            }
        });
    }

    /**
     * h5加载异常 重试点击事件
     */
    private void onRetryClick(View v) {
        // Clears the presenter's forceRefresh flag, then reloads through loadPage, which shows the
        // loading state first.
        getMVVMPresenter().forceRefresh = false;
        loadPage();
    }

    /**
     * Runs from callIdTask; skipped if the presenter is already gone.
     */
    private void requestCallId() {
        if (getMVVMPresenter() != null) {
            getMVVMPresenter().queryCallId();
        }
    }

    /**
     * Asks the page to run its iosATRetriveCall function; the returned value is ignored.
     */
    private void retrieveCallFromWeb() {
        getViewDataBinding().webView
                .evaluateJavascript("javascript:iosATRetriveCall()", s -> {
                });
    }

    /**
     * Used after the network drops. It hangs up and clears the in-call flag at once, so a later
     * broadcast does not hang up again.
     */
    private void hangUpAfterNetworkLoss() {
        sipManager.hangUp();
        sipManager.setInCall(false);
        // If the microphone was muted it is unmuted, and the page is told through
        // iosPostRetriveCall.
        if (!sipManager.isMicEnabled()) {
            sipManager.setMicMuted(false);
            getViewDataBinding().webView
                    .evaluateJavascript("javascript:iosPostRetriveCall()", s -> {
                    });
        }
        // Posted rather than called directly, so the page's retrieve function runs after the
        // current main-thread message ends.
        ThreadUtils.getMainHandler().post(() -> retrieveCallFromWeb());
    }

    /**
     * Reads "CALLID" without checking; onStatusChange checks that key before posting this.
     */
    private void reportCallIdAfterReconnect() {
        getMVVMPresenter()
                .reportHangUpAfterReconnect(callParams.get("CALLID").toString(), callParams);
    }

    /**
     * 显示通话过程状态
     *
     * @param status 1 拨打中, 2/3 呼叫中, 4 已接通, 8 已挂断
     */
    public void updateCallStatus(int status) {
        if (getViewDataBinding() != null
                && getViewDataBinding().rtvCalltime != null) {


            LogUtils.e("LinPhone Tv = " + status + " View Show = " + getViewDataBinding().rtvCalltime.getVisibility());
            // Status 8 hides the label and any other status shows it; visibility is set only when
            // it differs from the current value.
            if (status == 8) {
                if (getViewDataBinding().rtvCalltime.getVisibility() != View.GONE) {
                    getViewDataBinding().rtvCalltime.setVisibility(View.GONE);
                }
            } else {
                if (getViewDataBinding().rtvCalltime.getVisibility() != View.VISIBLE) {
                    getViewDataBinding().rtvCalltime.setVisibility(View.VISIBLE);
                }
            }
            switch (status) {
                case 1: //拨打中
                    getViewDataBinding().rtvCalltime.setText("拨打中");
                    break;
                case 2: //正在呼叫...
                case 3: //振铃...
                    getViewDataBinding().rtvCalltime.setText("呼叫中");
                    break;
                case 4: //已接通
                    // Connecting resets the count. A timer is created only if none exists, so a
                    // repeated Connected event zeroes the display without starting a second
                    // ticker.
                    elapsedSeconds = 0;
                    if (callTimer == null) {
                        callTimer = new CallTimer(getViewDataBinding().rtvCalltime,
                                1471228928L, 1000L);
                        callTimer.start();
                    }
                    break;
                case 8: //已挂断...
                    //停止通话计时
                    elapsedSeconds = 0;
                    if (callTimer != null) {
                        callTimer.cancel();
                        callTimer = null;
                    }
                    getViewDataBinding().rtvCalltime.setText("00:00:00");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 计时
     */
    public class CallTimer extends CountDownTimer {
        private RTextView view = null;

        public CallTimer(RTextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            view = textView;
        }

        @Override
        public void onFinish() {
            elapsedSeconds = -1;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the count and then increments it. The tick at start shows 00:00:00,
            // and the tick after 65 increments shows 00:01:05.
            if (view != null) {
                view.setText(formatDuration(elapsedSeconds));
                elapsedSeconds++;
            }
        }
    }

    /**
     * 页面显示
     */
    protected void showPageState(int status) {
        // Each branch returns early if its state is already shown, so repeated load events do not
        // inflate the status views again. currentStatus changes only when the binding exists.
        if (status == 0) { //正常显示
            if (status == currentStatus) {
                return;
            }
            if (getViewDataBinding() != null) {
                getViewDataBinding().toolbar.rlTitleBar.setVisibility(View.GONE);
                getViewDataBinding().webView.setVisibility(View.VISIBLE);
                getViewDataBinding().llStatus.setVisibility(View.GONE);
                currentStatus = status;
            }
        } else if (status == 1) { //加载显示
            if (status == currentStatus) {
                return;
            }
            if (getViewDataBinding() != null) {
                getViewDataBinding().toolbar.rlTitleBar.setVisibility(View.VISIBLE);
                getViewDataBinding().webView.setVisibility(View.GONE);
                getViewDataBinding().llStatus.removeAllViews();
                // The status container is cleared before the new view is added, so exactly one
                // loading or error view is present.
                View mLoadView = getLayoutInflater().inflate(R.layout.rv_common_load, null, false);
                getViewDataBinding().llStatus.addView(mLoadView);
                getViewDataBinding().llStatus.setVisibility(View.VISIBLE);
                currentStatus = status;
            }
        } else if (status == 2) { //异常显示
            if (status == currentStatus) {
                return;
            }
            if (getViewDataBinding() != null) {
                getViewDataBinding().toolbar.rlTitleBar.setVisibility(View.VISIBLE);
                getViewDataBinding().webView.setVisibility(View.GONE);
                getViewDataBinding().llStatus.removeAllViews();
                View mErrorView =
                        getLayoutInflater().inflate(R.layout.rv_common_error, null, false);
                // Tapping anywhere on the error view retries the load through onRetryClick.
                mErrorView.setOnClickListener(v -> onRetryClick(v));
                getViewDataBinding().llStatus.addView(mErrorView);
                getViewDataBinding().llStatus.setVisibility(View.VISIBLE);
                currentStatus = status;
            }
        }
    }


    /**
     * 加载页面
     */
    protected void loadPage() {
        // Shows the loading view before the request; onHtmlLoadSuccess or onHtmlLoadError later
        // switches to content or error.
        showPageState(1);
        getViewDataBinding().webView.loadUrl(url);
    }

    @Override
    protected int layoutId() {
        return R.layout.acrivity_commonhtml;
    }

    @Override
    public HtmlPresenter makePresenter() {
        return new HtmlPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Title and keyboardVisible are set before super.onCreate, since initView and
        // initImmersionBar read them.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("Title")) {
            title = getIntent().getExtras().getString("Title");
        }
        jsBridge = new AppJsBridge(this);
        keyboardVisible = jsBridge.isKeyboard(title);
        super.onCreate(savedInstanceState);
    }

    /**
     * 125 gives minute 2 and second 5, so "00:02:05". 3725 gives minute 62, hour 1, minute 2,
     * second 3725−3600−120 = 5, so "01:02:05". From 360000 s up (hour 100) the result is capped at
     * "99:59:59". Zero or negative input gives "00:00:00".
     */
    public String formatDuration(int seconds) {
        if (seconds > 0) {
            int minute = seconds / 60;
            if (minute < 60) {
                int second = seconds % 60;
                return "00:" + padTwoDigits(minute) + ":" + padTwoDigits(second);
            }
            int hour = minute / 60;
            if (hour > 99) {
                return "99:59:59";
            }
            minute = minute % 60;
            int second = seconds - hour * 3600 - minute * 60;
            return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
        } else {
            return "00:00:00";
        }
    }

    /**
     * 7 becomes "07"; negative values and values of 10 or more come back unpadded, for example 123
     * becomes "123".
     */
    public String padTwoDigits(int value) {
        if (value >= 0 && value < 10) {
            return "0" + Integer.toString(value);
        } else {
            return "" + value;
        }
    }

    @Override
    public void onClickBackEvent() {
        // Closes the activity directly, without consulting the page.
        finish();
    }

    /**
     * The presenter's loading, error and data callbacks are accepted but do nothing in this
     * activity.
     */
    @Override
    public void onLoadingShown() {

    }

    @Override
    public void onLoadingHidden() {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public <M> void onData(String action, M data) {
    }

    @Override
    protected void initView() {
        //动态注册网络监听
        IntentFilter intentFilter = new IntentFilter();
        // Listens for connectivity broadcasts; the flag set next lets onDestroy unregister safely.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        receiverRegistered = true;

        if (getIntent() != null &&
                getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("Url")) {
            // The raw "Url" extra is passed through ServerConfig.localize; if no url results, a
            // toast is shown and nothing loads.
            url = ServerConfig.localize(getIntent().getExtras().getString("Url"));
        }
        if (getIntent() != null &&
                getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("BackDialog")) {
            showBackDialog = getIntent().getExtras().getBoolean("BackDialog");
        }
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setPresenter(this);
        // The toolbar title is filled in only when the keyboard flag is false.
        if (!keyboardVisible) {
            getViewDataBinding().toolbar.tvTitle.setText(title);
        }
        getViewDataBinding().toolbar.rlTitleBar.setVisibility(View.VISIBLE);
        getViewDataBinding().toolbar.ivBack.setVisibility(View.VISIBLE);
        getViewDataBinding().toolbar.ivBack.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The back arrow calls the bridge's destory() instead of finish().
                jsBridge.destory();
            }
        });

        // The WebView is set up and "appObj" is attached before loadPage, so the page can reach
        // the bridge from its first load.
        getMVVMPresenter().initWebView(getViewDataBinding().webView, getActivity(), this);
        getViewDataBinding().webView.addJavascriptInterface(jsBridge, "appObj");
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("路径错误");
        } else {
            loadPage();
        }
        // The call-id task and the SIP listener are set up here, after the page has started
        // loading.
        callIdTask = () -> requestCallId();
        registerSipListener();
        // Lets the call-time label be dragged. It is moved by the raw finger delta and clamped
        // inside the root view.
        getViewDataBinding().rtvCalltime.setOnTouchListener(
                new View.OnTouchListener() {
                    //父布局的宽
                    int rootWidth;
                    //父布局的高
                    int rootHeight;
                    //被拖动控件的高
                    private int touchedHeight;
                    //上次触摸的x
                    int lastX;
                    //上次触摸的y
                    int lastY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:

                                lastX = (int) event.getRawX();
                                lastY = (int) event.getRawY();
                                //获取父布局的宽高
                                rootWidth = getViewDataBinding().getRoot().getWidth();
                                rootHeight = getViewDataBinding().getRoot().getHeight();
                                //获得被拖动控件的高
                                touchedHeight = v.getHeight();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Here b holds the new top edge and t the new bottom edge,
                                // matching the order in layout(l, top, r, bottom).
                                int dx = (int) event.getRawX() - lastX;
                                int dy = (int) event.getRawY() - lastY;
                                int l = v.getLeft() + dx;
                                int b = v.getTop() + dy;
                                int r = v.getRight() + dx;
                                int t = v.getBottom() + dy;
                                // 下面判断移动是否超过父布局
                                if (l < 0) {
                                    l = 0;
                                    r = l + v.getWidth();
                                }
                                // Example: root width 1080, view width 200, left 950 and dx +100
                                // give l=1050 and r=1250. That exceeds 1080, so r=1080 and l=880.
                                if (r > rootWidth) {
                                    r = rootWidth;
                                    l = r - v.getWidth();
                                }
                                if (b < 0) {
                                    b = 0;
                                    t = b + v.getHeight();
                                }
                                if (t > rootHeight) {
                                    t = rootHeight;
                                    b = t - v.getHeight();
                                }
                                v.layout(l, b, r, t);

                                lastX = (int) event.getRawX();
                                lastY = (int) event.getRawY();
                                break;
                            case MotionEvent.ACTION_UP:
                                break;
                        }
                        // Returning true consumes every touch, so the label never receives click
                        // events.
                        return true;
                    }
                }
        );

    }

    @Override
    protected void initImmersionBar() {
        // Hides the navigation bar and uses a white status bar with dark text. The soft keyboard
        // pans the window when keyboardVisible is true and leaves it unchanged otherwise.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏底部导航栏
                .transparentBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardEnable(true, keyboardVisible ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN :
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) //软键盘属性
                .init();

    }

    @Override
    public boolean isHTMLActivity() {
        return true;
    }


    /**
     * 供h5调用的js接口
     */
    public class AppJsBridge extends JsBridge implements UserPrefKeys {
        public AppJsBridge(@NonNull Activity activity) {
            super(activity);
        }


        @JavascriptInterface
        public void callOut(String params) {
            boolean isSuc = false;
            if (!StringUtils.isEmpty(params) && !StringUtils.equals("undefined", params)) {
                if (sipManager.isInCall()) {
                    return;
                }
                if (callTimer != null) {
                    callTimer.cancel();
                    callTimer = null;
                }
                callParams = GsonUtils.fromJson(params, HashMap.class);
                if (callParams != null && callParams.containsKey("calledPhone")
                        && callParams.containsKey("resCallPhone")) {
                    isSuc = true;
                    callIdSent = false;
                    if (sipManager != null && ThreadUtils.getMainHandler() != null) {
                        ThreadUtils.getMainHandler().post(() -> dialResCallPhone());
                    }
                }
            }
            if (!isSuc) {
                ToastUtils.showShort("参数不正确，请联系管理员");
            }

        }

        private void dialResCallPhone() {
            // The number actually dialed is "resCallPhone"; "calledPhone" is used later in
            // submitCallRecord.
            sipManager.call(callParams.get("resCallPhone").toString());
        }

        @JavascriptInterface
        public void iosATRetriveCall() {
            if (sipManager != null && sipManager.isInCall()) {
                sipManager.setMicMuted(false);
                ThreadUtils.getMainHandler().post(() -> notifyWebRetrieveCall());

            } else {
                ToastUtils.showShort("当前不是通话中，不可执行该操作！");
            }
        }

        private void notifyWebRetrieveCall() {
            getViewDataBinding().webView
                    .evaluateJavascript("javascript:iosPostRetriveCall()", s -> {
                    });
        }

        @JavascriptInterface
        public void postRetriveCall() {
            if (sipManager != null && sipManager.isInCall()) {
                sipManager.setMicMuted(true);
                ThreadUtils.getMainHandler().post(() -> notifyWebRetrieveCall());
            } else {
                ToastUtils.showShort("当前不是通话中，不可执行该操作！");
            }
        }

        @JavascriptInterface
        public void hangUp() {
            if (sipManager != null && sipManager.isInCall() && ThreadUtils.getMainHandler() != null) {
                ThreadUtils.getMainHandler().post(() -> {
                    hangUpAndReport();
                });
                callStarted = false;
            } else {
                ToastUtils.showShort("当前不是通话中，不可执行该操作！");
            }
        }

        private void hangUpAndReport() {
            // Unmutes a muted microphone so the next call starts with sound and tells the page. It
            // then reports the hang-up if a call id was received.
            sipManager.hangUp();
            if (!sipManager.isMicEnabled()) {
                sipManager.setMicMuted(false);
                getViewDataBinding().webView
                        .evaluateJavascript("javascript:iosPostRetriveCall()", s -> {
                        });
            }
            if (callParams != null && callParams.containsKey("CALLID")) {
                getMVVMPresenter()
                        .reportHangUp(callParams.get("CALLID").toString(), callParams);
            }
        }

        @JavascriptInterface
        public void clearNotifiction() {
            if (ThreadUtils.getMainHandler() != null) {
                // Cancels every app notification on the UI thread.
                ThreadUtils.runOnUiThread(() -> NotificationUtils.cancelAll());
            }
        }

        @JavascriptInterface
        public void loginExt(String params) {
            boolean isSuc = false;
            if (StringUtils.isEmpty(params) || StringUtils.equals("undefined", params)) {
                isSuc = false;
            } else {
                Map<String, Object> loginParams = GsonUtils.fromJson(params, HashMap.class);
                if (loginParams == null || !loginParams.containsKey("ext")
                        || !loginParams.containsKey("password") || !loginParams.containsKey("ip")) {
                    isSuc = false;
                } else {
                    isSuc = true;
                    String account = (String) loginParams.get("ext");
                    String password = (String) loginParams.get("password");
                    String domain = (String) loginParams.get("ip");
                    if (sipManager == null) {
                        sipManager.initCore();
                    }
                    sipManager.register(account, password, domain);
                }
            }
            if (!isSuc) {
                ToastUtils.showShort("参数不正确，请联系管理员");
            }

        }
    }

    @Override
    public void onStatusChange(int status) {
        // 3: 断网
        if (status == 3) {
            LogUtils.e("断网");
            if (sipManager != null && sipManager.isInCall()) {
                interruptedByNetwork = true;
            }
            if (ThreadUtils.getMainHandler() != null) {
                if (sipManager != null && sipManager.isInCall()) {
                    LogUtils.e("断网主动挂断");
                    ThreadUtils.getMainHandler().post(() -> hangUpAfterNetworkLoss());
                }
            }
        } else {
            LogUtils.e("联网");
            if (interruptedByNetwork) {
                if (sipManager != null) {
                    if (ThreadUtils.getMainHandler() != null) {
                        if (callParams != null && callParams.containsKey("CALLID")) {
                            if (getMVVMPresenter() != null) {
                                LogUtils.e("断网调用接口挂断");
                                ThreadUtils.getMainHandler().post(() -> reportCallIdAfterReconnect());
                            }
                        }
                    }
                }
                interruptedByNetwork = false;
            }

        }
    }

    @Override
    public void onDestroy() {
        if (getViewDataBinding() != null) {
            getViewDataBinding().flGroup.removeView(getViewDataBinding().webView);
            getViewDataBinding().webView.removeAllViews();
            getViewDataBinding().webView.destroy();
        }
        ThreadUtils.getMainHandler().removeCallbacks(callIdTask);
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        if (sipManager != null) {
            sipManager.removeListener();
        }
        if (receiverRegistered) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With showBackDialog set, the page's onClickBack handles the back key and the event is
        // consumed. Otherwise the bridge's destory() runs and default handling follows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showBackDialog) {
                getViewDataBinding().webView.evaluateJavascript("javascript:onClickBack()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                return true;
            }
            jsBridge.destory();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onHtmlLoadSuccess() {
        showPageState(0);
    }

    @Override
    public void onHtmlLoadError() {
        showPageState(2);
    }

    @Override
    public void onResume() {
        if (getViewDataBinding() != null) {
            getViewDataBinding().webView.onResume();
        }
        // A pending ServerConfig.currentUserId is passed unquoted into the page's onRefresh, then
        // cleared so the refresh runs once for each value set.
        if (!StringUtils.isEmpty(ServerConfig.currentUserId)) {
            getViewDataBinding().webView.evaluateJavascript("javascript:onRefresh(" + ServerConfig.currentUserId + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
            ServerConfig.currentUserId = "";
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (getViewDataBinding() != null) {
            // Pauses the WebView along with the activity; onResume resumes it.
            getViewDataBinding().webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onCallIdReceived(String callId) {
        // Ignored when there is no dial in progress or the id is empty. Only the first id after
        // each callOut is stored and submitted with the "calledPhone" value; later ids are dropped
        // because callIdSent stays true.
        if (callParams == null || StringUtils.isEmpty(callId)) {
            return;
        }
        LogUtils.eTag("LinPhone", "CallId = " + callId);
        if (!callIdSent) {
            callParams.put("CALLID", callId);
            getMVVMPresenter().submitCallRecord(callParams, callParams.get("calledPhone").toString());
            callIdSent = true;
        }
    }
}
