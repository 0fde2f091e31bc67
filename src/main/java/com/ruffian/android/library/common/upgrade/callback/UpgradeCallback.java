/*
 * Adds a no-argument completion signal on top of DataCallback.
 */
package com.ruffian.android.library.common.upgrade.callback;

import com.ruffian.android.library.common.callback.DataCallback;

public interface UpgradeCallback extends DataCallback {
    void onComplete();
}
