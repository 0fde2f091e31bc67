package com.ruffian.android.library.common.callback;

import com.ruffian.android.framework.mvvm.view.MVVMHostView;

/**
 * A screen that receives named events with their data, and errors.
 */
public interface DataCallback extends MVVMHostView {
    <M> void onData(String event, M data);

    void onError(int code, String message);
}
