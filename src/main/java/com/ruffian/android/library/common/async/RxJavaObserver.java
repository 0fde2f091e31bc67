/*
 * An RxJava observer that ties each subscription to a lifecycle owner. On subscribe it adds a
 * lifecycle listener that disposes the subscription once the owner reaches ON_DESTROY. The other
 * callbacks do nothing until a subclass overrides them.
 */
package com.ruffian.android.library.common.async;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer that stops when its screen is destroyed. Subclasses override what they need.
 */
public class RxJavaObserver<T> implements Observer<T> {
    private final LifecycleOwner owner;

    public RxJavaObserver(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // With a null owner no listener is added, so the subscription is not disposed here.
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    d.dispose();
                }
            });
        }
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
