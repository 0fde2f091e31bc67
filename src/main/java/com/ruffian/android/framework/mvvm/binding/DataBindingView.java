package com.ruffian.android.framework.mvvm.binding;

import androidx.databinding.ViewDataBinding;

/**
 * A screen whose layout is data-bound.
 */
public interface DataBindingView<T extends ViewDataBinding> {
    T getViewDataBinding();
}
