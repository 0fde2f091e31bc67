/*
 * Sets up an approval-page WebView and turns its load callbacks into a single success or error
 * signal for a HtmlLoadListener. initWebView clears old cache, form data and history, applies
 * settings, and then installs a WebViewClient and a WebChromeClient that share the isError flag.
 * The error callbacks and the title check set the flag and call onHtmlLoadError, while progress
 * reaching 100 reports onHtmlLoadSuccess only if the flag is still false. Requests whose URL
 * ChunkAssetLoader can open a stream for are answered locally as JavaScript instead of going to
 * the network.
 */
package cn.net.peldetec.workbench.audit.presenter;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import cn.net.peldetec.workbench.audit.presenter.iface.IH5ApplyView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.base.listener.HtmlLoadListener;
import com.ruffian.android.library.common.media.ChunkAssetLoader;

import java.io.InputStream;

/**
 * 审批页面H5 WebView配置
 */
public class H5ApplyPresenter extends BasePresenter<IH5ApplyView> {
    /**
     * Shared by both clients. It is only ever set to true in this class and never cleared, so once
     * an error is seen, success stays suppressed for this presenter.
     */
    public boolean isError = false;

    /**
     * Call this before loading a page, because the clients installed here are the only source of
     * listener callbacks. A null listener leaves isError as the only signal.
     */
    public void initWebView(WebView webView, Activity context, final HtmlLoadListener onHtmlPageLoadStatusListener) {
        // Clearing first means a reused WebView starts without cached pages, saved form input or
        // back history from an earlier load.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        WebSettings mWebSettings = webView.getSettings();
        webView.getSettings().setSavePassword(false);//禁用WebView密码自动保存功能
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // 设置js可用
        mWebSettings.setJavaScriptEnabled(true);
        // 设置自适应屏幕，两者合用
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 缩放操作
        mWebSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        mWebSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setAllowFileAccessFromFileURLs(false); //不允许本地文件html中的Javascript读取其他的本地文件
        mWebSettings.setAllowUniversalAccessFromFileURLs(false); //不允许通过file url加载的Javascript跨域访问其他来源
        mWebSettings.setDisplayZoomControls(true); //显示原生的缩放控件
        //开启本地DOM存储
        mWebSettings.setDomStorageEnabled(true);
        //允许WebView读取文件file域内容
        mWebSettings.setAllowFileAccess(true);
        //开启WebView中js的contentProvider
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);  //加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        //设置应用缓存
        mWebSettings.setAppCacheEnabled(true);
        //开启数据库存储
        mWebSettings.setDatabaseEnabled(true);
        // 设置缓存模式
        //LOAD_NO_CACHE，不使用缓存，只从网络获取数据。
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebSettings.setBlockNetworkImage(false);
        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {

            // Only logs the URL; success is decided in onProgressChanged instead.
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("onPageFinished" + url);
            }

            // On API 23 and up the framework calls the request-based overload below, and its super
            // call forwards main-frame errors back here, so the SDK check keeps one failure from
            // calling onHtmlLoadError twice.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    isError = true;
                    if (onHtmlPageLoadStatusListener != null) {
                        onHtmlPageLoadStatusListener.onHtmlLoadError();
                    }
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // HTTP请求返回错误状态码时会调用这个方法
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                // Only 400 and 500 count, so for example 404 or 503 leave isError unchanged.
                // WebView reports HTTP errors for subresources too, so a 500 on an image also
                // marks the page failed.
                if (errorResponse.getStatusCode() == 400 || errorResponse.getStatusCode() == 500) {
                    isError = true;
                    if (onHtmlPageLoadStatusListener != null) {
                        onHtmlPageLoadStatusListener.onHtmlLoadError();
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // Cancelling stops the load without touching isError or the listener.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();

            }

            // Intercepts only below API 21. From 21 on, the request-based overload runs, and its
            // super call lands here, where the SDK check skips a second lookup.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    WebResourceResponse resourceResponse = editResponse(url);
                    if (resourceResponse != null) {
                        return resourceResponse;
                    }
                }
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    WebResourceResponse resourceResponse = editResponse(webResourceRequest.getUrl().toString());
                    if (resourceResponse != null) {
                        return resourceResponse;
                    }
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On API 23 and up, -8 (WebViewClient.ERROR_TIMEOUT) counts as a failure for any
                // frame, including subresources, and any other error counts on the main frame.
                // Below 23, any main-frame error counts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (error.getErrorCode() == WebViewClient.ERROR_TIMEOUT || request.isForMainFrame()) {
                        isError = true;
                        if (onHtmlPageLoadStatusListener != null) {
                            onHtmlPageLoadStatusListener.onHtmlLoadError();
                        }
                    }
                } else {
                    if (request.isForMainFrame()) {
                        isError = true;
                        if (onHtmlPageLoadStatusListener != null) {
                            onHtmlPageLoadStatusListener.onHtmlLoadError();
                        }
                    }
                }
                // The super call forwards main-frame errors to the legacy overload above, which
                // ignores them on API 23 and up.
                super.onReceivedError(view, request, error);
            }

            // Runs on WebView's loading thread for each request. An empty URL skips the lookup, a
            // non-null stream is served as UTF-8 JavaScript, and null lets the request go to the
            // network.
            private WebResourceResponse editResponse(String uri) {
                if (StringUtils.isEmpty(uri)) {
                    return null;
                }
                InputStream inputStream = ChunkAssetLoader.openChunkStream(uri);
                if (inputStream != null) {
                    return new WebResourceResponse("application/x-javascript", "utf-8", inputStream);
                }
                return null;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each report of 100 or more calls onHtmlLoadSuccess unless an error was already
                // flagged, so an earlier error wins over completion.
                if (newProgress >= 100) {
                    if (isError) {
                        return;
                    }
                    if (onHtmlPageLoadStatusListener != null) {
                        onHtmlPageLoadStatusListener.onHtmlLoadSuccess();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Catches error pages that load normally by their title: "404 Not Found" matches
                // on "404", while the case-sensitive "Error" check misses a lowercase "error".
                if (!StringUtils.isEmpty(title) && (title.contains("404") || title.contains("Error")
                        || title.contains("找不到网页") || title.contains("网页无法打开"))) {
                    isError = true;
                    if (onHtmlPageLoadStatusListener != null) {
                        onHtmlPageLoadStatusListener.onHtmlLoadError();
                    }
                }
            }
        });
        // Repeats the earlier clearing after the settings and clients are applied.
        webView.clearHistory();
        webView.clearFormData();
    }
}
