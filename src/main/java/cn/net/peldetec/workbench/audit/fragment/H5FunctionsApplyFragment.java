/*
 * Shows a web page inside a data-bound fragment, with a status area covering it while the page
 * loads or after it fails. initView prepares the WebView through the presenter and registers an
 * H5MethodIface bridge. The first load is deferred until the fragment is resumed or shown and not
 * hidden, and reloads come from onData or a tap on the error view. loadUrl picks the page address
 * from ServerConfig.environment. Each resume, after the first-load check, may pass a value held in
 * ServerConfig.currentUserId to the page.
 */
package cn.net.peldetec.workbench.audit.fragment;

import android.view.View;

import cn.net.peldetec.workbench.R;
import cn.net.peldetec.workbench.audit.iface.H5MethodIface;
import cn.net.peldetec.workbench.audit.presenter.H5FunctionsApplyPresenter;
import cn.net.peldetec.workbench.audit.presenter.iface.IH5FunctionsApplyView;
import cn.net.peldetec.workbench.databinding.H5FunctionsApplyDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.library.common.base.BaseDataBindingFragment;
import com.ruffian.android.library.common.base.listener.HtmlLoadListener;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.config.ServerConfig;
import com.tencent.smtt.sdk.ValueCallback;

@Route(path = "/workbench/fmt/h5functionsapplyFragment")
public class H5FunctionsApplyFragment extends BaseDataBindingFragment<IH5FunctionsApplyView, H5FunctionsApplyPresenter, H5FunctionsApplyDataBinding>
        implements IH5FunctionsApplyView, HtmlLoadListener {

    /**
     * This flag becomes true as soon as loadH5Init first calls loadUrl, whatever the outcome.
     * Reloads requested through onData are ignored until then.
     */
    private boolean isLoadSuccess = false;

    /**
     * 处理加载页面频率只一次
     */
    private void loadH5Init() {
        // onResume and onHiddenChanged both end up here, and the isHidden check keeps a hidden
        // fragment from loading until it is shown.
        if (!isLoadSuccess && !isHidden()) {
            loadUrl();
            isLoadSuccess = true;
        }
    }


    /**
     * 当前webView状态
     * 0 正常
     * 1 加载中
     * 2 错误
     */
    protected int currentStatus = -1;

    /**
     * 前端与原生交互通信类
     */
    private H5MethodIface baseHTMLObject;

    /**
     * webView展示状态
     */
    protected void changeWebViewStatus(int newStatus) {
        // An unchanged status returns early, so the status view is not replaced by an identical
        // one. The start value of -1 matches none of the cases 0, 1 or 2, so the first real status
        // always applies.
        if (newStatus == currentStatus) {
            return;
        }

        switch (newStatus) {
            //正常
            case 0:
                // Without a binding nothing changes, including currentStatus, so the same status
                // can be applied again later.
                if (getViewDataBinding() != null) {
                    getViewDataBinding().webView.setVisibility(View.VISIBLE);
                    getViewDataBinding().llStatus.setVisibility(View.GONE);
                    currentStatus = newStatus;
                }
                break;
            //加载中
            case 1:
                if (getViewDataBinding() != null) {
                    getViewDataBinding().webView.setVisibility(View.GONE);
                    getViewDataBinding().llStatus.removeAllViews();
                    View view = getLayoutInflater().inflate(R.layout.rv_common_load, null, false);
                    getViewDataBinding().llStatus.addView(view);
                    getViewDataBinding().llStatus.setVisibility(View.VISIBLE);
                    currentStatus = newStatus;
                }
                break;
            //错误页面
            case 2:
                if (getViewDataBinding() != null) {
                    getViewDataBinding().webView.setVisibility(View.GONE);
                    getViewDataBinding().llStatus.removeAllViews();
                    View view = getLayoutInflater().inflate(R.layout.rv_common_error, null, false);
                    // Tapping the error view clears the presenter's error flag and reloads. The
                    // reload's status 1 then replaces this view.
                    view.setOnClickListener(v -> {
                        getMVVMPresenter().isError = false;
                        loadUrl();
                    });
                    getViewDataBinding().llStatus.addView(view);
                    getViewDataBinding().llStatus.setVisibility(View.VISIBLE);
                    currentStatus = newStatus;
                }
                break;
        }

    }

    @Override
    protected void initView() {
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setH5functionsapplyview(this);

        baseHTMLObject = new H5MethodIface(getActivity());
        // The presenter receives this fragment, whose onHtmlLoadError and onHtmlLoadSuccess
        // callbacks switch the status to 2 or 0.
        getMVVMPresenter().initWebView(getViewDataBinding().webView, getActivity(), this);

        // Page scripts reach the H5MethodIface object under the name appObj.
        getViewDataBinding().webView.addJavascriptInterface(baseHTMLObject, "appObj");
    }

    @Override
    public <M> void onData(String event, M data) {
        if (StringUtils.equals(event, "ActivityShow")) {
            if (getViewDataBinding() != null && getViewDataBinding().webView != null) {
                // The ActivityShow event runs the page's reloadNetwork function in place without
                // reloading the URL, and its result is discarded.
                getViewDataBinding().webView.evaluateJavascript("javascript:reloadNetwork()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }
        //重新加载webView
        else if (StringUtils.equals("workbench", event)) {
            // The workbench event reloads the page from scratch, but only once the first load has
            // begun.
            if (isLoadSuccess) {
                getMVVMPresenter().isError = false;
                loadUrl();
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_h5functionsapply;
    }

    protected void loadUrl() {
        // Status 1 goes first, so the loading view covers the WebView until a load callback
        // arrives.
        changeWebViewStatus(1);
        // the page address depends on the configured environment
        if (ServerConfig.environment == 5) {
            // Environment values 5, 4 and 3 each select their own address, which passes through
            // ServerConfig.localize before loading.
            getViewDataBinding().webView.loadUrl(ServerConfig.localize("https://m.app.example/"));
        } else if (ServerConfig.environment == 4) {
            getViewDataBinding().webView.loadUrl(ServerConfig.localize("http://192.168.34.75:8080/pending"));
        } else if (ServerConfig.environment == 3) {
            getViewDataBinding().webView.loadUrl(ServerConfig.localize("http://mpre.staff.app.example/"));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadH5Init();
    }

    @Override
    public H5FunctionsApplyPresenter makePresenter() {
        return new H5FunctionsApplyPresenter();
    }

    @Override
    public void onError(int code, String msg) {
        msg = ResultCode.handleError(code, msg);
        if (!StringUtils.isEmpty(msg))
            ToastUtils.showShort(msg);
    }

    @Override
    public void onChangeTabEvent() {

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
    public void onPause() {
        if (getViewDataBinding() != null) {
            getViewDataBinding().webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (getViewDataBinding() != null) {
            // The WebView is paused and resumed along with the fragment, before the superclass
            // call in each case.
            getViewDataBinding().webView.onResume();
        }
        super.onResume();
        loadH5Init();
        // pending refresh value is handed to the page once, then cleared
        if (!StringUtils.isEmpty(ServerConfig.currentUserId)) {
            getViewDataBinding().webView.evaluateJavascript("javascript:onRefresh(" + ServerConfig.currentUserId + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
            ServerConfig.currentUserId = "";
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onDestroyView() {
        if (getViewDataBinding() != null) {
            // The WebView is detached from flGroup and its children are cleared before destroy,
            // all before the superclass tears down the view.
            getViewDataBinding().flGroup.removeView(getViewDataBinding().webView);
            getViewDataBinding().webView.removeAllViews();
            getViewDataBinding().webView.destroy();
        }
        super.onDestroyView();
    }
}
