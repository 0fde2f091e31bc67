/*
 * Shows the account settings screen and handles its logout, change-password and share actions
 * through the ISettingView methods that initView exposes to the layout. Logout asks for
 * confirmation, then has SettingPresenter send the server request and ends the local session at
 * once. Change-password opens another screen by route path. Sharing first checks that the WEIXIN
 * client is installed, opens a ShareDialog in a popup, and a tapped dialog button calls share,
 * which sends a web link and closes the dialog. The share library's result forwarding and release
 * are wired into onActivityResult and onDestroy.
 */
package cn.net.peldetec.account.setting.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.databinding.SettingDataBinding;
import cn.net.peldetec.account.setting.presenter.SettingPresenter;
import cn.net.peldetec.account.setting.presenter.iface.ISettingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.config.SessionHelper;
import com.ruffian.android.library.common.media.RouterHelper;
import com.ruffian.android.library.common.widget.dialog.ShareDialog;
import com.ruffian.android.library.common.widget.dialog.TextSizeDialogListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @describe 设置
 */
@Route(path = "/account/act/settingActivity")
public class SettingActivity extends BaseActivity<ISettingView, SettingPresenter, SettingDataBinding>
        implements ISettingView {

    /**
     * Set in onShareClickEvent and read by share and onDestroy so the open dialog can be closed;
     * those two reset it to null after dismissing it, but a dialog closed by back press or outside
     * touch leaves it set.
     */
    private ShareDialog shareDialog;

    @Override
    protected void initImmersionBar() {
        // Lays the toolbar under a transparent status bar with dark icons and hides the navigation
        // bar.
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
        // The lifecycle owner lets bound LiveData refresh the layout, and the next line exposes
        // this activity to the layout as settingView so its bindings can call the ISettingView
        // click methods.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setSettingView(this);
        getViewDataBinding().commonToolbar.leftButton.setVisibility(View.VISIBLE);
        getViewDataBinding().commonToolbar.titleText.setText(getString(R.string.setting_title));
        // The debouncing listener ignores rapid repeat taps, so the back button finishes the
        // activity once.
        getViewDataBinding().commonToolbar.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        // The share library gets the result first so a share that left for another app can report
        // back, then normal handling runs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the share library's hold on this activity and closes any share dialog still
        // tracked before the activity is torn down.
        UMShareAPI.get(this).release();
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public SettingPresenter makePresenter() {
        return new SettingPresenter();
    }

    @Override
    public <M> void onData(String key, M m) {

    }

    /**
     * Errors from a failed logout request arrive here from SettingPresenter and show nothing on
     * this screen.
     */
    @Override
    public void onError(int code, String reason) {

    }

    /**
     * SettingPresenter calls this after a successful logout reply, just before it clears the
     * session and opens the login screen.
     */
    @Override
    public void logOutSuccess() {
    }

    @Override
    public void onLogOutClickEvent() {
        // The dialog is destroyed when dismissed; the null cancel listener and trailing false mean
        // the cancel button stays visible and only closes the dialog.
        new XPopup.Builder(SettingActivity.this).isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .autoDismiss(true)
                .setPopupCallback(new TextSizeDialogListener())
                .asConfirm(getString(R.string.common_dialog_title),
                        getString(R.string.setting_logout_dialog_body),
                        getString(R.string.common_dialog_cancel),
                        getString(R.string.common_dialog_enter),
                        new OnConfirmListener() {
                                  @Override
                                  public void onConfirm() {
                                      // logOut runs first so the model reads the stored user
                                      // number and token before the next line ends the session. If
                                      // the presenter returns early for lack of network, the
                                      // session still ends and the success toast still shows.
                                      getMVVMPresenter().logOut();
                                      SessionHelper.logout();
                                      ToastUtils.showShort(getString(R.string.setting_logout_result_success));
                                  }
                              },
                        null,
                        false)
                .show();
    }

    @Override
    public void onUpdateClickEvent() {
        // Opens the change-password screen by route path, in the same path form as this activity's
        // own @Route.
        RouterHelper.navigateTo("/account/act/modifypswActivity");
    }

    @Override
    public void onShareClickEvent() {
        // Without the WEIXIN client no dialog opens; a toast explains and the method returns.
        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(getString(R.string.common_share_wechat_null));
            return;
        }
        // Each share button is expected to carry its SHARE_MEDIA as the view tag; a tap on a view
        // with no tag does nothing.
        shareDialog = new ShareDialog(this, -1, v -> {
            if (v.getTag() != null) {
                share((SHARE_MEDIA) v.getTag());
            }
        });
        // The popup is attached to whichever activity is on top, with dragging disabled and the
        // soft keyboard not opened.
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(true)
                .enableDrag(false)
                .autoDismiss(true)
                .asCustom(shareDialog)
                .show();
    }

    /**
     * Builds a web share whose title is the app name, with a fixed description and the logo as a
     * PNG thumbnail, and sends it to the chosen platform. The listener takes no action on start,
     * result, error or cancel.
     */
    public void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb("https://share.company.example:19080/static/share/index.html");
        web.setTitle(getString(R.string.app_name));
        web.setDescription(getString(R.string.common_share_content_txt));
        UMImage thumb = new UMImage(SettingActivity.this, R.mipmap.logo);
        web.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        web.setThumb(thumb);
        new ShareAction(getActivity()).withMedia(web)
                .setPlatform(platform)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
        // The dialog closes as soon as the share is started, without waiting for any listener
        // callback.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
