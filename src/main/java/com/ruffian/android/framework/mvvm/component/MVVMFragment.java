package com.ruffian.android.framework.mvvm.component;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ruffian.android.framework.mvvm.presenter.MVVMPresenter;
import com.ruffian.android.framework.mvvm.view.MVVMHostView;

/**
 * A fragment with a presenter: made by makePresenter() and attached to the fragment, as its view
 * V, from onCreate to onDestroy.
 */
public abstract class MVVMFragment<V extends MVVMHostView, P extends MVVMPresenter<V>> extends Fragment {
    private P presenter;

    public abstract P makePresenter();

    /** Requests made for this screen end with its lifecycle. */
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public P getMVVMPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = makePresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
