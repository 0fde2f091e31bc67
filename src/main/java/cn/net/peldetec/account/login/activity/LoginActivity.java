/*
 * Runs the login screen: it prefills saved credentials, enforces the privacy-agreement consent and
 * the storage permission, and gates the login button on the filled fields. A login tap passes a
 * device-binding check whose status code is dispatched in parsingStatus, either logging in,
 * offering device upload, or showing an error. After account login it loads user info, then either
 * performs an extension (CTI) login or finishes directly. Every step persists its results in the
 * "sp_account" preferences, which getUserBean reads back to prefill the form on the next launch.
 */
package cn.net.peldetec.account.login.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.databinding.LoginDataBinding;
import cn.net.peldetec.account.login.entity.CheckResultBean;
import cn.net.peldetec.account.login.entity.UserBean;
import cn.net.peldetec.account.login.presenter.LoginPresenter;
import cn.net.peldetec.account.login.presenter.iface.ILoginView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.PermissionUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.library.common.CommonBuildConfig;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.base.HTMLProtocolCommonActivity;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.media.PermissionHelper;
import com.ruffian.android.library.common.media.RouterHelper;
import com.ruffian.android.library.common.widget.dialog.PrivacyAgreementDialogListener;
import com.ruffian.android.library.common.widget.dialog.TextSizeDialogListener;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/act/loginActivity")
public class LoginActivity extends BaseActivity<ILoginView, LoginPresenter, LoginDataBinding> implements ILoginView, UserPrefKeys {
    /**
     * Counts taps on the logo image; the environment switcher appears once this reaches 5.
     */
    private int clickCount = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet, so
     * the first press always shows the toast.
     */
    private long mLastBackEventTime = 0;


    /**
     * 申请权限
     *
     * @param isDialog 被拒绝时是否弹窗提示
     * @return 是否已有权限
     */
    private boolean requestPermissions(boolean isDialog) {
        //存储权限
        if (!PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Only onDenied reacts. On grant nothing continues automatically, because this method
            // has already returned false and the caller has skipped its action, so the user must
            // tap login again.
            PermissionHelper.requestPermissions(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied() {
                    // The initial calls from initView pass false, so a denial there is silent;
                    // only the login button path passes true and gets the dialog.
                    if (isDialog) {
                        StringBuffer buffer = new StringBuffer("App需要");
                        StringBuffer grantHint = new StringBuffer("权限，请在设置中授予");
                        // Permission is re-checked here so the "访问文件" and "“读写文件”" parts are added
                        // only if it is still missing when the denial arrives.
                        if (!PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            buffer.append("访问文件");
                            grantHint.append("“读写文件”");
                        }
                        grantHint.append("权限");
                        // Confirming opens the app's system settings page, where the permission
                        // can be granted by hand; cancelling just closes the dialog.
                        new XPopup.Builder(LoginActivity.this).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasNavigationBar(false).autoDismiss(true).setPopupCallback(new TextSizeDialogListener()).asConfirm(
                                getString(R.string.common_dialog_title),
                                buffer.toString() + grantHint.toString(),
                                getString(R.string.common_dialog_cancel),
                                getString(R.string.common_dialog_enter),
                                () -> PermissionUtils.launchAppDetailsSettings(), null, true).show();
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // False means the request was only started, not granted, so the caller must not
            // proceed yet.
            return false;
        }
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        isCheckUpgrade = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public LoginPresenter makePresenter() {
        return new LoginPresenter();
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentNavigationBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentBar().statusBarDarkFont(true).init();
    }

    @Override
    public void loginSuccess(UserBean user) {// 登陆账号验证成功
        // Account login succeeded; the next step fetches user info, continuing the chain in
        // getUserBeanSuccess.
        getMVVMPresenter().getUserInfo();// 获取用户信息
    }

    @Override
    public void getUserBean(UserBean user) {
        // Prefills the form from the stored user; a null user leaves every field at its default.
        if (user != null) {
            getViewDataBinding().tvGuide.setText(getString(R.string.login_hi) + user.getName());
            if (!StringUtils.isEmpty(user.getStaffNo())) {
                getViewDataBinding().etAccount.setText(user.getStaffNo());
                // Puts the cursor after the prefilled staff number so typing appends to it.
                getViewDataBinding().etAccount.setSelection(user.getStaffNo().length());
            }
            if (!StringUtils.isEmpty(user.getPassword())) {
                getViewDataBinding().etPsw.setText(user.getPassword());
            }
            // Restores the last chosen extension mode; exactly one of the two radio buttons is
            // checked, so one mode is always selected.
            if (SPUtils.getInstance("sp_account").getBoolean("user_isservice", false)) {
                getViewDataBinding().rbYes.setChecked(true);
            } else {
                getViewDataBinding().rbNo.setChecked(true);
            }
            getViewDataBinding().etExtnumber.setText(SPUtils.getInstance("sp_account").getString("user_servicenumber", ""));
        }
    }

    @Override
    public void getUserBeanSuccess(UserBean user) {
        // The extension mode decides whether a CTI login is still needed; with "yes" the private
        // loginSuccess runs only after onCTILogInSuccess.
        if (getViewDataBinding().rbYes.isChecked()) {
            getMVVMPresenter().ctiLogin(getViewDataBinding().etExtnumber.getText().toString(), getViewDataBinding().etExtpsw.getText().toString());
        } else {
            loginSuccess();
        }

    }

    @Override
    protected void initView() {
        // Environment is applied before any presenter call below so requests use the selected
        // server.
        ServerConfig.applyEnvironment();//配置环境
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setLoginView(this);
        // Loads the stored account, password and extension into the form via getUserBean.
        getMVVMPresenter().getUserBean();//初始化账号，密码，分机
        SpannableString spannableString = new SpannableString("登录即同意《用户协议》和《隐私政策》");
        // Opens the user agreement page in the shared HTML protocol activity, passing the page
        // address and title through the "Url" and "Title" bundle keys.
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Url", "http://oa.company.example/static/pact.html");
                bundle.putString("Title", "用户协议");
                ActivityUtils.startActivity(bundle, HTMLProtocolCommonActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去除超链接的下划线
                ds.bgColor = Color.WHITE;
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        // Same as the agreement span, but opens the privacy policy page.
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Url", "http://oa.company.example/static/privacy.html");
                bundle.putString("Title", "隐私政策");
                ActivityUtils.startActivity(bundle, HTMLProtocolCommonActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去除超链接的下划线
                ds.bgColor = Color.WHITE;
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        // Offsets are char indices in the fixed text: 《 of the first bracket is index 5 and its
        // closing 》 is index 10, so [5,11) covers 《用户协议》; [12,18) likewise covers 《隐私政策》. Changing
        // the text requires recomputing these.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 5, 11, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 12, 18, 0);
        spannableString.setSpan(agreementSpan, 5, 11, 0);
        spannableString.setSpan(privacySpan, 12, 18, 0);
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        getViewDataBinding().tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        getViewDataBinding().tvProtocol.setText(spannableString);
        getViewDataBinding().tvProtocol.setSelected(true);
        getViewDataBinding().imageView.setOnClickListener(v -> {
            // The hidden switcher works only when CommonBuildConfig.VERSION_CODE is 0; otherwise
            // taps do nothing.
            if (CommonBuildConfig.VERSION_CODE == 0) {//连续点击5次后显示环境切换
                clickCount++;
                if (clickCount >= 5) {
                    getViewDataBinding().rgTestbranch.setVisibility(View.VISIBLE);
                    // Preselects the radio matching the current environment; any value outside 0
                    // to 4 maps to rb5.
                    if (ServerConfig.environment == 0) {
                        getViewDataBinding().rb0.setChecked(true);
                    } else if (ServerConfig.environment == 1) {
                        getViewDataBinding().rb1.setChecked(true);
                    } else if (ServerConfig.environment == 2) {
                        getViewDataBinding().rb2.setChecked(true);
                    } else if (ServerConfig.environment == 3) {
                        getViewDataBinding().rb3.setChecked(true);
                    } else if (ServerConfig.environment == 4) {
                        getViewDataBinding().rb4.setChecked(true);
                    } else {
                        getViewDataBinding().rb5.setChecked(true);
                    }
                    getViewDataBinding().rgTestbranch.setOnCheckedChangeListener((radioGroup, id) -> {//切换环境
                        if (id == R.id.rb_0) {
                            ServerConfig.environment = 0;
                        } else if (id == R.id.rb_1) {
                            ServerConfig.environment = 1;
                        } else if (id == R.id.rb_2) {
                            ServerConfig.environment = 2;
                        } else if (id == R.id.rb_3) {
                            ServerConfig.environment = 3;
                        } else if (id == R.id.rb_4) {
                            ServerConfig.environment = 4;
                        } else if (id == R.id.rb_5) {
                            ServerConfig.environment = 5;
                        }
                        // The choice is persisted under "branch_type", then applied, and the HTTP
                        // client is rebuilt with a 20 second timeout so later requests go to the
                        // new base URL.
                        SPUtils.getInstance("sp_account").put("branch_type", ServerConfig.environment);
                        ServerConfig.applyEnvironment();
                        HttpClient.RequestBuilder.getInstance().setTimeUnit(TimeUnit.SECONDS)
                                .setTimeout(20)
                                .setBaseUrl(ServerConfig.getOaApiUrl())//OA环境
                                .setDebug(false)
                                .init(Utils.getApp());
                    });
                    // Disabling clicks after the fifth tap keeps the group from being
                    // reinitialised and its listener re-registered on later taps.
                    getViewDataBinding().imageView.setClickable(false);
                }
            }
        });
        // Until the user has agreed, the consent dialog blocks the screen; agreeing stores
        // "isAgree" and then requests permission, while refusing exits the app. Later launches
        // skip straight to the permission request.
        if (!SPUtils.getInstance("sp_account").getBoolean("isAgree", false)) {
            new XPopup.Builder(this).setPopupCallback(new PrivacyAgreementDialogListener()).dismissOnBackPressed(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asConfirm(
                    getString(R.string.common_protocol_title),
                    getString(R.string.common_protocol_content),
                    getString(R.string.common_protocol_cancel),
                    getString(R.string.common_protocol_confirm),
                    () -> {
                        SPUtils.getInstance("sp_account").put("isAgree", true);
                        requestPermissions(false);//存储权限
                    }, () -> {
                        AppUtils.exitApp();
                    }, false, R.layout.protocol_dialog).show();
        } else {
            requestPermissions(false);//存储权限
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back-to-exit: for example a first press at time t shows the toast; a second at
        // t+1500 ms exits, while one at t+2500 ms only shows the toast again and restarts the
        // window.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            long delta = currentTime - mLastBackEventTime;
            if (delta >= 2000) {//两次间隔超过两秒，重置事件
                mLastBackEventTime = currentTime;
                Toast.makeText(this, R.string.tips_exit_confirm, Toast.LENGTH_LONG).show();
            } else {//点击两次退出
                AppUtils.exitApp();
            }
            // Back is always consumed, so the activity never finishes through the default back
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginClickEvent(String accounts, String psw) {
        KeyboardUtils.hideSoftInput(this);//关闭键盘
        // The protocol checkbox is checked first; an unchecked box only shows a toast, even when
        // the fields are filled.
        if (!getViewDataBinding().rcbProtocol.isChecked()) {
            ToastUtils.showShort(getString(R.string.common_protocol_login));
            return;
        }
        // An empty account or password does nothing at all, with no message.
        if (StringUtils.isEmpty(accounts) || StringUtils.isEmpty(psw)) {//账号或密码为空时不处理
        } else {
            // An account equal to "123456" logs in directly, skipping both the permission request
            // and the device-binding check.
            if (StringUtils.equals("123456", accounts)) {
                getMVVMPresenter().login(accounts, psw);
            } else if (requestPermissions(true)) {//校验权限
                // Other accounts need storage permission first; if it was just requested, this tap
                // does nothing and must be repeated.
                getMVVMPresenter().checkDevices(getMVVMPresenter().getUniId(), accounts, psw);//判断设备是否绑定，并且账号是否激活此设备
            }
        }
    }

    @Override
    public void onCheckedChangeEvent(RadioGroup group, int id) {
        // Recomputes the login button state when the extension mode changes, using the new radio
        // id instead of the current layout visibility.
        boolean isChecked = false;
        if (id == R.id.rb_yes) {
            getViewDataBinding().llExtMode.setVisibility(View.VISIBLE);
            isChecked = true;
        } else {
            // INVISIBLE rather than GONE keeps the extension row's space, so the layout does not
            // shift when toggling.
            getViewDataBinding().llExtMode.setVisibility(View.INVISIBLE);
        }
        boolean isEnabled = true;
        // Account and password are always required; the extension number and password are required
        // only in "yes" mode. For example, with both main fields filled, mode "yes" and an empty
        // extension password, the button stays disabled.
        if (StringUtils.isEmpty(getViewDataBinding().etAccount.getText().toString()) || StringUtils.isEmpty(getViewDataBinding().etPsw.getText().toString())) {//账号密码判空
            isEnabled = false;
        } else if (isChecked && (StringUtils.isEmpty(getViewDataBinding().etExtnumber.getText().toString()) || StringUtils.isEmpty(getViewDataBinding().etExtpsw.getText().toString()))) {//未选中是否新增分机模式不判断分机信息
            isEnabled = false;
        }
        getViewDataBinding().btnLogin.setEnabled(isEnabled);
    }

    @Override
    public void onError(int code, String err) {
        // Any error clears the saved account history before the message is shown.
        getMVVMPresenter().clearUserHistory();
        // ResultCode.handleError may return an empty message, in which case no toast appears.
        String error = ResultCode.handleError(code,  err);
        if (!StringUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
        }
    }


    /**
     * 校验设备是否绑定的返回数据处理
     */
    @Override
    public void onCheckResultSuccess(CheckResultBean status) {
        // History is cleared before the new staff number is saved, so only the account just
        // checked remains stored.
        getMVVMPresenter().clearUserHistory();//清空账号历史记录
        if (status != null) {
            SPUtils.getInstance("sp_account").put("user_staffno", status.getUserNo());//账号
            // With environment 4 the binding status is ignored and the account logs in straight
            // away.
            if (ServerConfig.environment == 4) {
                getMVVMPresenter().login(getViewDataBinding().etAccount.getText().toString(), getViewDataBinding().etPsw.getText().toString());
            } else {
                parsingStatus(status.getCheckBindDevice());//状态判断并执行
            }
        } else {
            ToastUtils.showShort(getString(R.string.common_data_error));
        }
    }

    /**
     * 判断设备是否绑定，并且账号是否激活此设备返回数据处理
     *
     * @param status 绑定状态
     */
    @Override
    public void onInsertSuccess(Integer status) {
        if (status != null) {
            parsingStatus(status);//状态判断并执行
        } else {
            ToastUtils.showShort(getString(R.string.common_data_error));
        }
    }

    /**
     * Dispatches the device-binding status: 0 asks to upload the device, 1 logs in with the typed
     * account and password, 2 and 3 show distinct binding errors. Any other value does nothing,
     * leaving the user on the form without feedback.
     */
    private void parsingStatus(int status) {
        if (status == 0) {//未绑定
            new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasNavigationBar(false).autoDismiss(true).setPopupCallback(new TextSizeDialogListener()).asConfirm(
                    getString(R.string.common_dialog_title),
                    getString(R.string.login_bind_alert_body),
                    getString(R.string.common_dialog_cancel),
                    getString(R.string.common_dialog_enter),
                    () -> getMVVMPresenter().uploadDevices(getMVVMPresenter().getUniId()), null, false).show();
        } else if (status == 1) {//设备绑定正确（支持账号密码登陆）
            getMVVMPresenter().login(getViewDataBinding().etAccount.getText().toString(), getViewDataBinding().etPsw.getText().toString());//账号密码登陆
        } else if (status == 2) {//手机号未绑定
            ToastUtils.showShort(getString(R.string.login_fail_phonebind_error));
        } else if (status == 3) {//账号未绑定
            ToastUtils.showShort(getString(R.string.login_fail_staffbind_error));
        }
    }

    @Override
    public <M> void onData(String action, M data) {

    }

    /**
     * 设备上传返回数据处理
     */
    @Override
    public void onUploadDeviceSuccess(CheckResultBean status) {
        // A null reply clears both stored tokens before the data error toast.
        if (status != null) {
            parsingStatus(status.getCheckBindDevice());//状态判断并执行
        } else {
            SPUtils.getInstance("sp_account").put("user_token", "");
            SPUtils.getInstance("sp_account").put("token", "");
            ToastUtils.showShort(getString(R.string.common_data_error));
        }
    }

    @Override
    public void onCTILogInSuccess() {
        loginSuccess();
    }

    /**
     * Final step for both login paths. It stores the extension mode, plus its number and password
     * only in "yes" mode, blanking them otherwise so the next prefill shows empty fields.
     */
    private void loginSuccess() {
        SPUtils.getInstance("sp_account").put("user_isservice", getViewDataBinding().rbYes.isChecked());
        if (getViewDataBinding().rbYes.isChecked()) {
            SPUtils.getInstance("sp_account").put("user_servicenumber", getViewDataBinding().etExtnumber.getText().toString());//分机号
            SPUtils.getInstance("sp_account").put("user_servicepsw", getViewDataBinding().etExtpsw.getText().toString());//分机密码
        } else {
            SPUtils.getInstance("sp_account").put("user_servicenumber", "");//分机号
            SPUtils.getInstance("sp_account").put("user_servicepsw", "");//分机密码
        }
        SPUtils.getInstance("sp_account").put("device_upload", true);
        ToastUtils.showShort(getString(R.string.login_success));
        // finish after navigating removes the login screen, so back from home does not return
        // here.
        RouterHelper.navigateTo("/main/act/homeActivity");
        finish();
    }

    @Override
    public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
        boolean isChecked = false;
        // Visibility of the extension row stands in for the selected mode, since it is VISIBLE
        // only when rb_yes is chosen in onCheckedChangeEvent.
        if (getViewDataBinding().llExtMode.getVisibility() == View.VISIBLE) {
            isChecked = true;
        }
        boolean isEnabled = true;
        if (StringUtils.isEmpty(getViewDataBinding().etAccount.getText().toString()) || StringUtils.isEmpty(getViewDataBinding().etPsw.getText().toString())) {//账号密码判空
            isEnabled = false;
        } else if (isChecked && (StringUtils.isEmpty(getViewDataBinding().etExtnumber.getText().toString()) || StringUtils.isEmpty(getViewDataBinding().etExtpsw.getText().toString()))) {//未选中是否新增分机模式不判断分机信息
            isEnabled = false;
        }
        getViewDataBinding().btnLogin.setEnabled(isEnabled);
    }
}
