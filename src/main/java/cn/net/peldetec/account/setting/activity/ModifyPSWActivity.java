/*
 * Password-change screen reached by its router path. onTextChanged keeps the confirm button
 * enabled only while both fields hold matching non-empty text. The click handler checks the pair
 * again and hands the new password to the presenter, and a toast is shown when the presenter
 * reports success. Errors become a toast through ResultCode, and the toolbar back button finishes
 * the activity.
 */
package cn.net.peldetec.account.setting.activity;

import android.view.View;
import android.widget.EditText;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.databinding.ModifyPSWDataBinding;
import cn.net.peldetec.account.setting.presenter.ModifyPSWPresenter;
import cn.net.peldetec.account.setting.presenter.iface.IModifyPSWView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.config.ResultCode;

@Route(path = "/account/act/modifypswActivity")
public class ModifyPSWActivity extends BaseActivity<IModifyPSWView, ModifyPSWPresenter, ModifyPSWDataBinding>
        implements IModifyPSWView {


    @Override
    protected int layoutId() {
        return R.layout.activity_modifypsw;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().commonToolbar.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar() //透明状态栏
                .statusBarDarkFont(true)//状态栏黑色字体
                .init();
    }

    @Override
    protected void initView() {
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setModifyPswView(this);

        getViewDataBinding().commonToolbar.leftButton.setVisibility(View.VISIBLE);
        // The debouncing listener ignores rapid repeat taps, so a burst of taps calls finish once.
        getViewDataBinding().commonToolbar.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });
        getViewDataBinding().commonToolbar.titleText.setText(getString(R.string.modifypsw_title));
    }

    @Override
    public <M> void onData(String action, M data) {

    }

    @Override
    public void onError(int code, String message) {
        String desc = ResultCode.handleError(code, message);
        if (!StringUtils.isEmpty(desc)) {
            ToastUtils.showShort(desc);
        }
    }

    @Override
    public ModifyPSWPresenter makePresenter() {
        return new ModifyPSWPresenter();
    }

    /**
     * The entries are compared again here, not only through the button state. A mismatch, or an empty
     * psw, sends nothing and shows no message.
     */
    @Override
    public void onModifyPSWClickEvent(String psw, String rePsw) {
        // Here psw and rePsw are compared exactly as passed in, without trimming, while the button
        // state uses trimmed text.
        if (StringUtils.equals(psw, rePsw)) {
            if (!StringUtils.isEmpty(psw)) {
                // Only psw is sent; rePsw is used just for the match.
                getMVVMPresenter().modifyPSW(psw);
            }
        }
    }

    //修改密码成功
    @Override
    public void modifyPswSuccess() {
        // Shows a toast only; the screen stays open.
        ToastUtils.showShort(getString(R.string.modifypsw_result_success));
    }

    /**
     * Recomputed on every edit from the trimmed text of both fields. The button is enabled only
     * when neither entry is empty and both match; every other state disables it.
     */
    @Override
    public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
        String psw = getViewDataBinding().etPsw.getText().toString().trim();
        String rePsw = getViewDataBinding().etRepsw.getText().toString().trim();
        if (StringUtils.isEmpty(psw) || StringUtils.isEmpty(rePsw)) {
            getViewDataBinding().btnDetermine.setEnabled(false);
        } else {
            if (StringUtils.equals(psw, rePsw)) {
                // Example: 1234 and 1234 with a leading space both trim to 1234, which enables the
                // button.
                getViewDataBinding().btnDetermine.setEnabled(true);
            } else {
                getViewDataBinding().btnDetermine.setEnabled(false);
            }
        }
    }
}
