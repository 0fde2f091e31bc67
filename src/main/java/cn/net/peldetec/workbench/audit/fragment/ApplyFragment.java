/*
 * Hosts a data-bound screen whose layout calls back into this fragment for its click actions. The
 * fragment sets itself as the layout's view variable, creates its presenter, and turns those
 * clicks into either an in-app HTML page or a router navigation. Errors reported through onError
 * become short toasts.
 */
package cn.net.peldetec.workbench.audit.fragment;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.workbench.R;
import cn.net.peldetec.workbench.audit.presenter.ApplyPresenter;
import cn.net.peldetec.workbench.audit.presenter.iface.IApplyView;
import cn.net.peldetec.workbench.databinding.ApplyDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.library.common.base.BaseDataBindingFragment;
import com.ruffian.android.library.common.base.BaseHTMLCommonActivity;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.media.RouterHelper;

@Route(path = "/workbench/fmt/applyFragment")
public class ApplyFragment extends BaseDataBindingFragment<IApplyView, ApplyPresenter, ApplyDataBinding>
        implements IApplyView {

    @Override
    protected void initView() {
        // The binding needs a lifecycle owner so observable values in the layout update with this
        // fragment's lifecycle. The fragment is set as the layout's view variable so that click
        // bindings reach the handlers below.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setApplyView(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_apply;
    }

    @Override
    public <M> void onData(String event, M data) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public ApplyPresenter makePresenter() {
        return new ApplyPresenter();
    }

    @Override
    public void onError(int code, String msg) {
        // The code and message first go through the shared error handler, and only a non-empty
        // result is shown, so an empty result produces no toast.
        msg = ResultCode.handleError(code, msg);
        if (!StringUtils.isEmpty(msg))
            ToastUtils.showShort(msg);
    }

    @Override
    public void onChangeTabEvent() {

    }

    @Override
    public void onClickNotReadMessageEvent() {
        Bundle bundle = new Bundle();
        // The address is the configured base URL plus the message page with isRead=1 in the query.
        // It travels under the "Url" key of the bundle given to the HTML activity.
        bundle.putString("Url", ServerConfig.baseUrl + "message.html?isRead=1");
        ActivityUtils.startActivity(bundle, BaseHTMLCommonActivity.class);
    }

    @Override
    public void onClickWorkDayEvent() {
        RouterHelper.navigateTo("/statistics/act/arrangingActivity");
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
    }
}
