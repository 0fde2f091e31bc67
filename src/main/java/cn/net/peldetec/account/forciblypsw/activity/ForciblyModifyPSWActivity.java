/*
 * Drives the forced password change screen: staff number, old password, and the new password
 * entered twice. Each text change re-checks the four trimmed fields and enables the confirm button
 * only when none are empty and the two new entries match. The click handler repeats these checks
 * before passing the values to the presenter. The presenter then calls back modifyPswSuccess or
 * onError.
 */
package cn.net.peldetec.account.forciblypsw.activity;

import android.view.View;
import android.widget.EditText;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.databinding.ForciblyModifyPSWDataBinding;
import cn.net.peldetec.account.forciblypsw.presenter.ForciblyModifyPSWPresenter;
import cn.net.peldetec.account.forciblypsw.presenter.iface.IForciblyModifyPSWView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.config.ResultCode;

/**
 * The router opens this screen by this path.
 */
@Route(path = "/account/act/forciblymodifypswActivity")
public class ForciblyModifyPSWActivity extends BaseActivity<IForciblyModifyPSWView, ForciblyModifyPSWPresenter, ForciblyModifyPSWDataBinding> implements IForciblyModifyPSWView {
    @Override
    public <M> void onData(String action, M data) {

    }

    @Override
    protected void initImmersionBar() {
        // Makes the toolbar the title bar so it sits below a transparent status bar with dark
        // icons, and hides the navigation bar.
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().commonToolbar.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        getViewDataBinding().setLifecycleOwner(this);
        // Gives the binding this activity as its view variable, after the lifecycle owner is set.
        getViewDataBinding().setForciblymodifyPswView(this);
        getViewDataBinding().commonToolbar.leftButton.setVisibility(View.VISIBLE);
        // Debounced so rapid repeated taps do not call finish again and again.
        getViewDataBinding().commonToolbar.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });
        getViewDataBinding().commonToolbar.titleText.setText(getString(R.string.modifypsw_title));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_forciblymodifypsw;
    }


    @Override
    public void modifyPswSuccess() {
        ToastUtils.showShort(getString(R.string.forciblymodifypsw_result_success));
    }

    @Override
    public void onError(int code, String s) {
        // ResultCode turns the code into a message; an empty result shows no toast.
        String resultStr = ResultCode.handleError(code, s);
        if (!StringUtils.isEmpty(resultStr)) {
            ToastUtils.showShort(resultStr);
        }
    }

    @Override
    public void onModifyPSWClickEvent(String userCode, String oldPSW, String newPSW, String reNewPSW) {
        // The equals test alone lets two empty new passwords pass ("" equals ""), so
        // isEmpty(newPSW) is still needed. Values arrive untrimmed here, unlike in onTextChanged.
        if (StringUtils.isEmpty(userCode) || StringUtils.isEmpty(oldPSW) || !StringUtils.equals(newPSW, reNewPSW) || StringUtils.isEmpty(newPSW)) {
            return;
        }
        getMVVMPresenter().forciblyModifyPSW(userCode, oldPSW, newPSW, reNewPSW);
    }

    @Override
    public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
        // Every edit reads all four fields, not just the edited one, so the button reflects the
        // whole form; trimming makes spaces-only input count as empty.
        String userCode = getViewDataBinding().etStaffno.getText().toString().trim();
        String oldPSW = getViewDataBinding().etOldpsw.getText().toString().trim();
        String newPSW = getViewDataBinding().etNewpsw.getText().toString().trim();
        String reNewPSW = getViewDataBinding().etRenewpsw.getText().toString().trim();
        if (StringUtils.isEmpty(userCode) || StringUtils.isEmpty(oldPSW) || StringUtils.isEmpty(newPSW) || !StringUtils.equals(newPSW, reNewPSW)) {
            getViewDataBinding().btnDetermine.setEnabled(false);
        } else {
            getViewDataBinding().btnDetermine.setEnabled(true);
        }
    }

    @Override
    public ForciblyModifyPSWPresenter makePresenter() {
        return new ForciblyModifyPSWPresenter();
    }
}
