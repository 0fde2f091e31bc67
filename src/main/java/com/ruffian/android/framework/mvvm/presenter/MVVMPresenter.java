package com.ruffian.android.framework.mvvm.presenter;

import com.ruffian.android.framework.mvvm.view.MVVMHostView;

/**
 * A presenter that its screen attaches when created and detaches when destroyed.
 */
public interface MVVMPresenter<V extends MVVMHostView> {
    void attachView(V view);

    void detachView();
}
