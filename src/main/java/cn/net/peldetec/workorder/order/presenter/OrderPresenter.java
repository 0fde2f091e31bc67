/*
 * Configures the order WebView and turns WebViewClient and WebChromeClient callbacks into
 * HtmlLoadListener success or error calls. Network errors, HTTP 400 or 500 responses and
 * error-looking page titles set the shared isError flag and report an error. The Chrome client
 * reports success at progress 100 only while isError is false. The flag is never cleared here, so
 * the caller resets it before a retry. Requests whose URL ChunkAssetLoader can open are answered
 * from that stream instead of the network.
 */
package cn.net.peldetec.workorder.order.presenter;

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

import cn.net.peldetec.workorder.order.presenter.iface.IOrderView;

import com.blankj.utilcode.util.StringUtils;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.base.listener.HtmlLoadListener;
import com.ruffian.android.library.common.media.ChunkAssetLoader;

import java.io.InputStream;

public class OrderPresenter extends BasePresenter<IOrderView> {

    /**
     * Sticky failure flag: once any callback sets it, later progress-complete events report
     * nothing until the fragment's retry handler sets it back to false.
     */
    public boolean isError = false;

    /**
     * Must run before the first load so its callbacks see that load. The listener may be null,
     * because every notification checks it first.
     */
    public void initWebView(final WebView webView, final Activity activity, final HtmlLoadListener onHtmlPageLoadStatusListener) {
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        final WebSettings settings = webView.getSettings();
        webView.getSettings().setSavePassword(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //开启javascript
        settings.setJavaScriptEnabled(true);
        //关闭图片阻塞
        settings.setBlockNetworkImage(false);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置是否支持Zoom
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        //允许file协议访问
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDisplayZoomControls(true);
        // File URLs can be loaded, but with both file-URL access flags false, their scripts can't
        // read other file or cross-origin content.
        settings.setAllowFileAccess(true);
        //设置开启内容访问
        settings.setAllowContentAccess(true);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // 开启应用缓存
        settings.setAppCacheEnabled(true);
        // 设置允许DOM存储
        settings.setDomStorageEnabled(true);
        // 设置允许本地存储
        settings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network rather than the HTTP cache, while
        // DOM storage and the database stay available to the page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // On API 23 and later, a timeout or any main-frame error counts as a page failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (error.getErrorCode() == WebViewClient.ERROR_TIMEOUT || request.isForMainFrame()) {
                        isError = true;
                        if (onHtmlPageLoadStatusListener != null)
                            onHtmlPageLoadStatusListener.onHtmlLoadError();
                    }
                } else {
                    isError = true;
                    if (onHtmlPageLoadStatusListener != null)
                        onHtmlPageLoadStatusListener.onHtmlLoadError();
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The request-based overload above only arrives from API 23, and on those versions
                // its super call forwards main-frame errors to this overload; the version check
                // keeps those errors from being reported twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    isError = true;
                    if (onHtmlPageLoadStatusListener != null)
                        onHtmlPageLoadStatusListener.onHtmlLoadError();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only exact 400 and 500 codes count, for any request including subresources. A
                // 404 or 503 goes unreported here, though a 404 page may still be caught by its
                // title.
                if (errorResponse.getStatusCode() == 400 || errorResponse.getStatusCode() == 500) {
                    isError = true;
                    if (onHtmlPageLoadStatusListener != null)
                        onHtmlPageLoadStatusListener.onHtmlLoadError();
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // This handler neither sets isError nor notifies the listener.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }

            // Returns a local stream for any non-empty URL ChunkAssetLoader can open, always
            // labelled as UTF-8 JavaScript whatever the URL names; null lets the WebView fetch
            // normally.
            private WebResourceResponse editResponse(String url) {
                if (!StringUtils.isEmpty(url)) {
                    InputStream inputStream = ChunkAssetLoader.openChunkStream(url);

                    if (null != inputStream) {
                        return new WebResourceResponse("application/x-javascript", "utf-8", inputStream);
                    }
                }
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String urlStr) {
                // Below API 21 only this string overload runs. From API 21 on, the request
                // overload does the lookup and its super call reaches this method, so the version
                // check keeps each URL from being looked up twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    WebResourceResponse response = editResponse(urlStr);
                    if (null != response)
                        return response;
                }
                return super.shouldInterceptRequest(view, urlStr);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    WebResourceResponse response = editResponse(request.getUrl().toString());
                    if (null != response)
                        return response;
                }
                return super.shouldInterceptRequest(view, request);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress can reach 100 more than once for a page. Each time, success is reported
                // only if no failure has been flagged, so an earlier error keeps the error state.
                if (newProgress >= 100) {
                    if (isError)
                        return;
                    if (onHtmlPageLoadStatusListener != null)
                        onHtmlPageLoadStatusListener.onHtmlLoadSuccess();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                super.onReceivedTitle(view, title);
                if(!StringUtils.isEmpty(title)){
                    // Titles are matched by case-sensitive substring: "404", "Error", or Chinese
                    // phrases meaning "page not found" and "page cannot be opened". So "Server
                    // Error" matches, while a title containing only "error" does not.
                    if (title.contains("404") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                        isError = true;
                        if (onHtmlPageLoadStatusListener != null)
                            onHtmlPageLoadStatusListener.onHtmlLoadError();
                    }
                }
            }
        });


        // History and form data are cleared again after the clients are installed, repeating the
        // steps at the start.
        webView.clearHistory();
        // 清除表单数据
        webView.clearFormData();
    }
}
