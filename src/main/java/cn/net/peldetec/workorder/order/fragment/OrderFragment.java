/*
 * Shows the order screen as a web page. A WebView set up by OrderPresenter loads customer.html
 * from ServerConfig.baseUrl and exposes a JsBridge to its script as appObj. The presenter reports
 * load results through HtmlLoadListener, and changeWebViewStatus swaps the WebView for a status
 * container holding a loading layout or a tap-to-retry error layout. Lifecycle callbacks forward
 * pause and resume to the WebView, push a pending user id into the page on resume, and detach and
 * destroy the WebView when the view is torn down.
 */
package cn.net.peldetec.workorder.order.fragment;

import android.view.View;
import android.webkit.ValueCallback;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.workorder.R;
import cn.net.peldetec.workorder.databinding.OrderDataBinding;
import cn.net.peldetec.workorder.order.presenter.OrderPresenter;
import cn.net.peldetec.workorder.order.presenter.iface.IOrderView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.library.common.base.listener.HtmlLoadListener;
import com.ruffian.android.library.common.base.BaseDataBindingFragment;
import com.ruffian.android.library.common.base.JsBridge;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.config.ServerConfig;

@Route(path = "/workorder/fmt/orderFragment")
public class OrderFragment extends BaseDataBindingFragment<IOrderView, OrderPresenter, OrderDataBinding>
        implements IOrderView, HtmlLoadListener {

    //当前加载状态
    protected int currentStatus = -1;

    private JsBridge baseHTMLObject;

    /**
     * A request equal to the current state returns at once, so repeated error callbacks don't
     * re-inflate the error layout. currentStatus changes only when a binding exists, so a call
     * made without one runs in full next time. Values other than 0, 1 and 2 do nothing.
     */
    protected void changeWebViewStatus(int newStatus) {
        if (newStatus == currentStatus) return;
        switch (newStatus) {
            case 0://加载完成NORMAL
                if (getViewDataBinding() != null) {
                    getViewDataBinding().webView.setVisibility(View.VISIBLE);
                    getViewDataBinding().llStatus.setVisibility(View.GONE);
                    currentStatus = newStatus;
                }
                break;
            case 1://HOLD_ROOT
                if (getViewDataBinding() != null) {
                    getViewDataBinding().webView.setVisibility(View.GONE);
                    getViewDataBinding().llStatus.removeAllViews();
                    View view = getLayoutInflater().inflate(R.layout.rv_common_load, null, false);
                    getViewDataBinding().llStatus.addView(view);
                    getViewDataBinding().llStatus.setVisibility(View.VISIBLE);
                    currentStatus = newStatus;
                }
                break;
            case 2://NORMAL_ERROR
                if (getViewDataBinding() != null) {
                    getViewDataBinding().webView.setVisibility(View.GONE);
                    getViewDataBinding().llStatus.removeAllViews();
                    View errorView = getLayoutInflater().inflate(R.layout.rv_common_error, null, false);
                    errorView.setOnClickListener(view -> {
                        // isError must be cleared before reloading. While it is true, the
                        // presenter's progress callback suppresses success, and the error layout
                        // would stay up even after the page loads.
                        getMVVMPresenter().isError = false;
                        loadUrl();
                    });
                    getViewDataBinding().llStatus.addView(errorView);
                    getViewDataBinding().llStatus.setVisibility(View.VISIBLE);
                    currentStatus = newStatus;
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // The presenter installs its clients and the bridge is registered before loadUrl runs, so
        // the first load already reports to this fragment and its script can see appObj.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setOrderView(this);
        baseHTMLObject = new JsBridge(getActivity());
        getMVVMPresenter().initWebView(getViewDataBinding().webView, getActivity(), this);
        getViewDataBinding().webView.addJavascriptInterface(baseHTMLObject, "appObj");
        loadUrl();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_order;
    }

    protected void loadUrl(){
        // Shows the loading layout first; onHtmlLoadSuccess or onHtmlLoadError later replaces it
        // with state 0 or 2.
        changeWebViewStatus(1);
        getViewDataBinding().webView.loadUrl(ServerConfig.baseUrl + "customer.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (getViewDataBinding() != null) {
            // The WebView is detached from flGroup and emptied before destroy, all before
            // super.onDestroyView runs.
            getViewDataBinding().flGroup.removeView(getViewDataBinding().webView);
            getViewDataBinding().webView.removeAllViews();
            getViewDataBinding().webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onHtmlLoadError() {
        changeWebViewStatus(2);
    }

    @Override
    public void onHtmlLoadSuccess() {
        changeWebViewStatus(0);
    }

    @Override
    public void onChangeTabEvent() {
    }

    @Override
    public void onPause() {
        if (getViewDataBinding() != null) {
            getViewDataBinding().webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (getViewDataBinding() != null) {
            getViewDataBinding().webView.onResume();
        }
        // A non-empty ServerConfig.currentUserId is passed to the page's onRefresh function and
        // then reset to an empty string, so each id is delivered once. The id is inserted
        // unquoted, so 42 becomes onRefresh(42).
        if (!StringUtils.isEmpty(ServerConfig.currentUserId)) {
            getViewDataBinding().webView.evaluateJavascript("javascript:onRefresh(" + ServerConfig.currentUserId + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
            ServerConfig.currentUserId = "";
        }
        super.onResume();
    }

    @Override
    public <M> void onData(String action, M data) {
    }


    @Override
    public void onError(int errCode, String errMsg) {
        // ResultCode.handleError turns the code and message into display text; an empty result
        // means no toast is shown.
        String err = ResultCode.handleError(errCode, errMsg);
        if (!StringUtils.isEmpty(err)) {
            ToastUtils.showShort(err);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public OrderPresenter makePresenter() {
        return new OrderPresenter();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
