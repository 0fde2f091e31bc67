/*
 * Configures an X5 WebView so that a load reports success or failure to a listener, and answers
 * bundled .js chunks from assets instead of the network. It also posts CTI call events to the web
 * server. The forceRefresh flag links the two web clients: a main-frame error sets it, and while
 * it is set the progress callback reports no success. Each call method builds a sorted parameter
 * map and hands it to send(), which posts it as JSON with the saved token and reaches the view
 * only while it is attached.
 */
package com.ruffian.android.library.common.base.html;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.framework.http.ApiResponse;
import com.ruffian.android.framework.http.HttpCallback;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.base.listener.HtmlLoadListener;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.media.ChunkAssetLoader;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * The common web screen's presenter: the X5 WebView's settings, load state and bundled script
 * chunks, and the CTI records of calls made from a page (the call id, the record, the hang-up).
 */
public class HtmlPresenter extends BasePresenter<HtmlCommonView> {
    static final String API_CALLID = "cti/cti/app/getCallId";
    static final String API_CALLRECORD = "cti/cti/app/insertCallRecord";
    static final String API_HANGUP = "cti/cti/app/hangUp";

    /** Set when the page failed to load; a retry clears it before loading again. */
    public boolean forceRefresh = false;
    private final RequestParamsHelper helper = new RequestParamsHelper();

    public void initWebView(WebView webView, Activity activity, HtmlLoadListener listener) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for the page's scripts; LOAD_NO_CACHE makes every load
        // skip the cache.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a main-frame failure, or one with no request, counts as a page error;
                // failed images or scripts inside the page do not.
                if (request == null || request.isForMainFrame()) {
                    forceRefresh = true;
                    listener.onHtmlLoadError();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A .js URL with a matching file in assets/chunk is answered from that file; any
                // other URL, or a missing file, falls through to the normal load.
                InputStream chunk = ChunkAssetLoader.openChunkStream(request.getUrl().toString());
                return chunk != null ? new WebResourceResponse("application/x-javascript", "utf-8", chunk)
                        : super.shouldInterceptRequest(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // While forceRefresh is set, reaching 100 percent is not reported as success.
                if (newProgress >= 100 && !forceRefresh) {
                    listener.onHtmlLoadSuccess();
                }
            }
        });
    }

    /** Asks the CTI server for the id of the call this extension is making. */
    public void queryCallId() {
        TreeMap<String, Object> params = new TreeMap<>();
        // The extension is read from the sp_account preferences; if it is absent, an empty string
        // is sent.
        params.put("ext", SPUtils.getInstance("sp_account").getString("user_servicenumber", ""));
        send(API_CALLID, params, callId -> getView().onCallIdReceived(callId));
    }

    public void submitCallRecord(Map<String, Object> callParams, String calledPhone) {
        // Copying into a new TreeMap leaves the caller's map unchanged and sorts the keys;
        // calledPhone overwrites any value already under that key.
        TreeMap<String, Object> params = new TreeMap<>(callParams);
        params.put("calledPhone", calledPhone);
        send(API_CALLRECORD, params, null);
    }

    public void reportHangUp(String callId, Map<String, Object> callParams) {
        reportHangUp(callId, callParams, false);
    }

    /** The hang-up of a call that the network cut. */
    public void reportHangUpAfterReconnect(String callId, Map<String, Object> callParams) {
        reportHangUp(callId, callParams, true);
    }

    /**
     * Both public hang-up methods end here and differ only in the reconnect flag, which is sent as
     * a boolean field.
     */
    private void reportHangUp(String callId, Map<String, Object> callParams, boolean reconnect) {
        TreeMap<String, Object> params = new TreeMap<>(callParams);
        params.put("CALLID", callId);
        params.put("reconnect", reconnect);
        send(API_HANGUP, params, null);
    }

    private void send(String api, TreeMap<String, Object> params, ResultHandler handler) {
        // Without an attached view there is no lifecycle owner to bind the request to, so nothing
        // is sent.
        if (!isAttached()) {
            return;
        }
        // The token is read from preferences on every call, so a new login applies at once; the
        // request is bound to the view's lifecycle owner.
        new HttpClient.RequestBuilder<ApiResponse<String>>()
                .post().baseUrl(ServerConfig.getWebServerUrl())
                .url(api)
                .headers(helper.getCommonHeadParams(SPUtils.getInstance("sp_account").getString("token", "")))
                .jsonBody(GsonUtils.toJson(helper.packParams(params)), true)
                .bindLifecycle(getView().getLifecycleOwner())
                .checkType(ServerConfig.debugModeEnabled).build()
                .enqueue(new HttpCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // The view may detach while the request is in flight, so attachment is
                        // checked again; with a null handler the result is dropped.
                        if (handler != null && isAttached()) {
                            handler.onResult(response.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors from every endpoint go to the view's onError, including those
                        // sent without a handler.
                        if (isAttached()) {
                            getView().onError(code, message);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private interface ResultHandler {
        void onResult(String data);
    }
}
