/*
 * Receives the string result of a request and forwards success, error or cancellation to an
 * HttpResult. The request's Disposable is registered in the shared DisposableManager under a tag,
 * which is fixed in the constructor before any subscription. When a LifecycleOwner is given, its
 * ON_DESTROY event calls cancel. cancel reports onCancel only if the tag's Disposable is not yet
 * disposed, and then disposes it.
 */
package com.ruffian.android.framework.http.observe;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ruffian.android.framework.http.disposable.Cancelable;
import com.ruffian.android.framework.http.disposable.DisposableManager;
import com.ruffian.android.framework.http.exception.ApiException;
import com.ruffian.android.framework.http.result.HttpResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HttpObserver<T> implements Observer<String>, Cancelable, LifecycleObserver {
    private String tag;
    private HttpResult<T> httpResult;

    public HttpObserver(String tag, HttpResult<T> httpResult, LifecycleOwner lifecycleOwner) {
        this.httpResult = httpResult;
        //  初始化TAG
        initTag(tag);
        // 绑定生命周期
        bindLifecycle(lifecycleOwner);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // 以 tag 登记 Disposable，之后可按 tag 取消请求
        DisposableManager.getInstance().add(tag, d);
    }

    @Override
    public void onNext(@NonNull String response) {
        // The tag's Disposable is disposed before the response is delivered. Under HttpObservable
        // both steps run on the main thread.
        DisposableManager.getInstance().dispose(tag);
        if (httpResult != null) {
            httpResult.onSuccess(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        DisposableManager.getInstance().dispose(tag);
        if (httpResult != null) {
            // The cast requires every error that reaches this observer to be an ApiException.
            ApiException exception = (ApiException) e;
            httpResult.onError(exception.getCode(), exception.getMsg());
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public boolean isCanceled() {
        // Cancellation state is not kept in this object. It is read from DisposableManager by tag.
        return DisposableManager.getInstance().isDisposed(tag);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void cancel() {
        // This check runs before disposing, so onCancel is reported only while the tag's
        // Disposable is still undisposed.
        if (!isCanceled() && httpResult != null) {
            httpResult.onCancel();
        }
        DisposableManager.getInstance().dispose(tag);
    }

    protected void initTag(String tag) {
        // A null or empty tag becomes the current time in milliseconds as a string. Two untagged
        // observers created in the same millisecond therefore share one tag.
        this.tag = (TextUtils.isEmpty(tag)) ? String.valueOf(System.currentTimeMillis()) : tag;
    }

    /**
     * 绑定生命周期，lifecycleOwner 为 null 时不绑定
     */
    protected void bindLifecycle(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }
}
