package com.ruffian.android.framework.mvvm.view;

import androidx.lifecycle.LifecycleOwner;

/**
 * A screen that a presenter drives. Requests made for it end with its lifecycle.
 */
public interface MVVMHostView {
    LifecycleOwner getLifecycleOwner();
}
