package com.ruffian.android.framework.mvvm.presenter;

import com.ruffian.android.framework.mvvm.view.MVVMHostView;

import java.lang.ref.WeakReference;

/**
 * Holds its screen weakly; answers that arrive after the screen is gone check isAttached().
 */
public class BasePresenter<V extends MVVMHostView> implements MVVMPresenter<V> {
    private WeakReference<V> view;

    @Override
    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view == null ? null : view.get();
    }

    public boolean isAttached() {
        return getView() != null;
    }
}
