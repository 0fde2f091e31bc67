/*
 * Runs an API observable that emits JSON trees for an HttpObserver. Each element is turned into a
 * string, and any error is replaced by a converted one. Disposal calls the observer's cancel
 * through CancelAction. The work is subscribed on the IO scheduler, and results are delivered on
 * the Android main thread.
 */
package com.ruffian.android.framework.http.observe;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.ruffian.android.framework.http.rx.CancelAction;
import com.ruffian.android.framework.http.rx.ErrorResumeFunction;
import com.ruffian.android.framework.http.rx.JsonToStringFunction;

import io.reactivex.Observable;

public class HttpObservable {
    private Observable apiObservable;
    private HttpObserver observer;

    public HttpObservable(Observable apiObservable, HttpObserver observer) {
        this.observer = observer;
        this.apiObservable = apiObservable;
    }

    /**
     * doOnDispose is added after error conversion and before scheduling, so disposing the
     * observer's subscription runs CancelAction.
     */
    private Observable disposableChain() {
        return errorResume()
                // 当取消订阅时可以通知到外面做取消操作
                .doOnDispose(new CancelAction(observer));
    }

    private Observable mapResponse() {
        return apiObservable
                .map(new JsonToStringFunction());
    }

    /**
     * Error conversion sits after the mapping step, so failures thrown while serializing an
     * element are converted too.
     */
    private Observable errorResume() {
        return mapResponse()
                // 服务器错误：由于http服务错误或者程序异常捕获的错误
                .onErrorResumeNext(new ErrorResumeFunction<>());
    }

    /**
     * Each call builds a fresh chain and subscribes again, so calling it twice subscribes to
     * apiObservable twice.
     */
    public void execute() {
        disposableChain()
                // 请求发送至服务器
                .subscribeOn(Schedulers.io())
                // 收到服务器返回后的回调线程
                .observeOn(AndroidSchedulers.mainThread())
                // 发起订阅，调用接口开始执行
                .subscribe(observer);
    }
}
