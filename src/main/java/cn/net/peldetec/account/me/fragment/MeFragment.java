/*
 * Personal-centre fragment, reached by its router path, that shows the app version and the
 * signed-in user's avatar, name, post and department read from the sp_account preferences. Taps
 * bound through the data binding open other screens. Logout asks for confirmation, starts the
 * presenter's logOut, then clears the session and navigates to the login route. Sharing needs
 * WeChat installed and opens a ShareDialog whose tapped view carries the target platform as its
 * tag. The shareDialog field is reset after sharing and on destroy. A "LogIn" data event reloads
 * the user fields.
 */
package cn.net.peldetec.account.me.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.databinding.MeDataBinding;
import cn.net.peldetec.account.me.presenter.MePresenter;
import cn.net.peldetec.account.me.presenter.iface.IMeView;
import cn.net.peldetec.account.setting.activity.CheckActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.XPopup;
import com.ruffian.android.library.common.base.BaseDataBindingFragment;
import com.ruffian.android.library.common.base.HTMLProtocolCommonActivity;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.config.SessionHelper;
import com.ruffian.android.library.common.media.ImageLoader;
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
 * 个人中心
 */
@Route(path = "/account/fmt/meFragment")
public class MeFragment extends BaseDataBindingFragment<IMeView, MePresenter, MeDataBinding> implements IMeView {

    /**
     * Set in onShareClickEvent and reset to null once share() or onDestroy() dismisses it.
     */
    private ShareDialog shareDialog;

    @Override
    protected int layoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning false turns off immersion-bar handling for this fragment, and initImmersionBar
        // below does nothing.
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initView() {
        getViewDataBinding().setLifecycleOwner(this);
        // Registers this fragment as the binding's meView variable so the layout can call the
        // IMeView handlers below.
        getViewDataBinding().setMeView(this);
        // Example: a version name of 2.1.0 shows as V2.1.0.
        getViewDataBinding().tvAppversion.setText("V" + AppUtils.getAppVersionName());
        loadUser();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public MePresenter makePresenter() {
        return new MePresenter();
    }

    @Override
    public void onError(int code, String message) {
        // handleError can yield an empty description, and in that case no toast is shown.
        String desc = ResultCode.handleError(code, message);
        if (!StringUtils.isEmpty(desc)) {
            ToastUtils.showShort(desc);
        }
    }

    /**
     * If the stored avatar URL is empty, a default icon is picked by user_sex;
     * otherwise the URL is loaded into the same view.
     */
    private void loadUser() {
        String imgUrl = SPUtils.getInstance("sp_account").getString("user_imgurl", "");
        if (StringUtils.isEmpty(imgUrl)) {
            // SPUtils getInt without a default falls back to -1, so only a stored 0 selects the
            // man icon. Any other value, including a missing key, selects the woman icon.
            if (SPUtils.getInstance("sp_account").getInt("user_sex") == 0) {
                getViewDataBinding().rivSex.setImageResource(R.mipmap.man);
            } else {
                getViewDataBinding().rivSex.setImageResource(R.mipmap.woman);
            }
        } else {
            ImageLoader.displayDrawable(getActivity(), getViewDataBinding().rivSex, imgUrl);
        }
        // A missing name, post or department key shows as empty text.
        getViewDataBinding().tvName.setText(SPUtils.getInstance("sp_account").getString("user_name", ""));
        getViewDataBinding().tvPosition.setText(SPUtils.getInstance("sp_account").getString("user_postName", ""));
        getViewDataBinding().tvDepartment.setText(SPUtils.getInstance("sp_account").getString("user_departName", ""));
    }

    @Override
    public void onLogOutClickEvent() {
        // The cancel button gets a null listener, so it only closes the dialog. The final false
        // keeps the cancel button visible.
        new XPopup.Builder(getActivity())
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .autoDismiss(true)
                .setPopupCallback(new TextSizeDialogListener())
                .asConfirm(getString(R.string.common_dialog_title), getString(R.string.setting_logout_dialog_body),
                        getString(R.string.common_dialog_cancel), getString(R.string.common_dialog_enter), () -> {
                            getMVVMPresenter().logOut();
                            // This runs right after logOut is started, not from a presenter
                            // callback. The session is cleared and the login screen opened
                            // whatever the request's outcome, and also when logOut only toasts
                            // because there is no network.
                            logOutSuccess();
                        }, null, false).show();
    }

    @Override
    public void logOutSuccess() {
        SessionHelper.logout();
        ToastUtils.showShort(getString(R.string.setting_logout_result_success));
        // finishAllActivities runs from the navigation callback, after the login route has been
        // requested from the application context.
        RouterHelper.navigateWithCallback("/account/act/loginActivity", Utils.getApp(), () -> ActivityUtils.finishAllActivities());
    }

    @Override
    public void onUpdateClickEvent() {
        RouterHelper.navigateTo("/account/act/modifypswActivity");
    }

    @Override
    public void onClickPrivacyEvent() {
        Bundle bundle = new Bundle();
        // The page address and title go in extras keyed Url and Title; onClickPactEvent uses the
        // same keys for the agreement page.
        bundle.putString("Url", "http://app.example/static/privacy.html");
        bundle.putString("Title", "隐私政策");
        ActivityUtils.startActivity(bundle, HTMLProtocolCommonActivity.class);
    }

    @Override
    public void onClickPactEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("Url", "http://app.example/static/pact.html");
        bundle.putString("Title", "用户协议");
        ActivityUtils.startActivity(bundle, HTMLProtocolCommonActivity.class);
    }


    @Override
    public void onShareClickEvent() {
        // Without WeChat only the toast is shown, no dialog is built, and shareDialog keeps its
        // earlier value.
        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(getString(R.string.common_share_wechat_null));
            return;
        }
        shareDialog = new ShareDialog(getActivity(), -1,
                view -> {
                    // A tapped view's tag must be a SHARE_MEDIA value; views with no tag are
                    // ignored.
                    if (view.getTag() != null) {
                        share((SHARE_MEDIA) view.getTag());
                    }
                });
        // The popup is shown on the top activity and is destroyed when it auto-dismisses.
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .isDestroyOnDismiss(true)
                .autoDismiss(true)
                .asCustom(shareDialog)
                .show();
    }

    @Override
    public void onChangeTabEvent() {

    }

    public void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb("https://app.example:19080/static/share/index.html");
        web.setTitle(getString(R.string.app_name));
        web.setDescription(getString(R.string.common_share_content_txt));
        UMImage thumb = new UMImage(getActivity(), R.mipmap.logo);
        web.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        // The thumb is set, switched to PNG compression, then set again, so the web item ends with
        // the PNG-format thumb.
        web.setThumb(thumb);

        // All four share callbacks are empty, so start, success, failure and cancel give no
        // feedback here.
        new ShareAction(getActivity()).withMedia(web).setPlatform(platform).setCallback(new UMShareListener() {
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
        }).share();
        // The dialog is closed as soon as the share is started, not when its result arrives.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        // Every activity result reaches UMShareAPI before the base class handles it.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Releases the share SDK and closes any open share dialog before the base teardown.
        UMShareAPI.get(getActivity()).release();
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull @org.jetbrains.annotations.NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The share SDK writes its state after the base class has filled outState.
        UMShareAPI.get(getActivity()).onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back presses unconsumed.
        return false;
    }

    @Override
    public <M> void onData(String targetAction, M data) {
        // Only the LogIn action reloads the user fields; other actions and the data argument are
        // ignored.
        if (StringUtils.equals(targetAction, "LogIn")) {
            loadUser();
        }
    }

    @Override
    public void onClickCheckEvent() {
        // CheckActivity is started directly by class, while the other screens here go through
        // router paths.
        ActivityUtils.startActivity(CheckActivity.class);
    }

    @Override
    public void onClickRowWorksEvent() {
        RouterHelper.navigateTo("/statistics/act/arrangingActivity");
    }
}
