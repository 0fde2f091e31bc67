/*
 * Prepares a WebView for functional pages and reduces its many load callbacks to one outcome
 * reported through a HtmlLoadListener. initWebView wipes cache, form data and history, applies
 * settings, then installs a WebViewClient and a WebChromeClient that communicate only through the
 * isError field. Error callbacks and suspicious titles set that field and call onHtmlLoadError,
 * and reaching 100 percent progress calls onHtmlLoadSuccess only while it is false. URLs for which
 * ChunkAssetLoader returns a stream are served locally as JavaScript, and error codes and titles
 * are written to the log.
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

import cn.net.peldetec.workbench.audit.presenter.iface.IH5FunctionsApplyView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.base.listener.HtmlLoadListener;
import com.ruffian.android.library.common.media.ChunkAssetLoader;

import java.io.InputStream;

/**
 * H5功能页面WebView配置
 *
 */
public class H5FunctionsApplyPresenter extends BasePresenter<IH5FunctionsApplyView> {


    /**
     * Written by both clients. No code here sets it back to false, so after the first error this
     * presenter stops reporting success.
     */
    public boolean isError = false;

    /**
     * Must run before the caller loads a URL, since load status only reaches the listener through
     * the clients installed here. If the listener is null, only isError changes.
     */
    public void initWebView(WebView webView, Activity context, final HtmlLoadListener onHtmlPageLoadStatusListener) {
        // Starting from an empty cache, form data and history keeps earlier loads from leaking
        // into this WebView.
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

            // Intentionally empty; completion is judged in onProgressChanged.
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Logs every legacy error code, including the ones ignored on API 23 and up.
                LogUtils.e("onReceivedError =" + errorCode);
                // From API 23 the request-based overload handles errors, and its super call
                // forwards main-frame errors here, so this check stops a second onHtmlLoadError
                // for the same failure.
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
                LogUtils.e("onReceivedHttpError =" + errorResponse.getStatusCode());
                // Only status 400 or 500 sets the flag, so for example 403 or 502 are only logged.
                // Because WebView reports HTTP errors for subresources too, a failing script with
                // status 500 fails the whole page.
                if (errorResponse.getStatusCode() == 400 || errorResponse.getStatusCode() == 500) {
                    isError = true;
                    if (onHtmlPageLoadStatusListener != null) {
                        onHtmlPageLoadStatusListener.onHtmlLoadError();
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // The load stops here, and neither isError nor the listener is touched.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();

            }

            // Performs the lookup only below API 21. On newer versions the request overload does
            // it, and its super call reaches here only to fall through.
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
                // On API 23 and up, -8 (WebViewClient.ERROR_TIMEOUT) is treated as a failure,
                // whichever frame it comes from, and any other error on the main frame too. Below
                // 23, any error on the main frame counts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtils.e("onReceivedError =" + error.getErrorCode());

                    if (error.getErrorCode() == WebViewClient.ERROR_TIMEOUT || request.isForMainFrame()) {
                        isError = true;
                        if (onHtmlPageLoadStatusListener != null) {
                            onHtmlPageLoadStatusListener.onHtmlLoadError();
                        }
                    }
                } else {
                    LogUtils.e("onReceivedError =" + error);
                    if (request.isForMainFrame()) {
                        isError = true;
                        if (onHtmlPageLoadStatusListener != null) {
                            onHtmlPageLoadStatusListener.onHtmlLoadError();
                        }
                    }
                }
                // The super implementation passes main-frame errors on to the legacy overload,
                // whose SDK check ignores them from API 23.
                super.onReceivedError(view, request, error);
            }

            // Runs on WebView's background loading thread for each request. An empty URL returns
            // null at once; otherwise a stream from ChunkAssetLoader becomes a UTF-8 JavaScript
            // response, and null means the network is used.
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

                // Any progress value of 100 or more reports success unless an error was flagged
                // first, so error callbacks arriving before completion suppress it.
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
                // Logged before the check, so every title appears in the log, including normal
                // ones.
                LogUtils.e("onReceivedTitle =" + title);
                // Flags pages that load but show an error title. For example, "404 Not Found"
                // matches, while "error" in lowercase does not, because contains is
                // case-sensitive.
                if (!StringUtils.isEmpty(title) && (title.contains("404") || title.contains("Error")
                        || title.contains("找不到网页") || title.contains("网页无法打开"))) {
                    isError = true;
                    if (onHtmlPageLoadStatusListener != null) {
                        onHtmlPageLoadStatusListener.onHtmlLoadError();
                    }
                }
            }

        });
        // Clears history and form data once more, now that the settings and clients are in place.
        webView.clearHistory();
        webView.clearFormData();

    }

}
