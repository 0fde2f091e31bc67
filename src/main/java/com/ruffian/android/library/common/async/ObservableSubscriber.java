package com.ruffian.android.library.common.async;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an Observable's work on the io threads and hands its items to the observer on the main
 * thread.
 */
public class ObservableSubscriber<T> {
    private final Observable<T> observable;
    private final RxJavaObserver<T> observer;

    public ObservableSubscriber(Observable<T> observable, RxJavaObserver<T> observer) {
        this.observable = observable;
        this.observer = observer;
    }

    public void subscribe() {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
