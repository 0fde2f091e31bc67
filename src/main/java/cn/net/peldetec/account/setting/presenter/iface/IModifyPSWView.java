/*
 * Declares a handler taking old and new password strings and a no-argument success callback, on
 * top of inherited text-change listening.
 */
package cn.net.peldetec.account.setting.presenter.iface;

import com.ruffian.android.library.common.callback.DataCallback;
import com.ruffian.android.library.common.adapter.TextChangeListeners;

public interface IModifyPSWView extends DataCallback, TextChangeListeners.TextChangedListener {
    void onModifyPSWClickEvent(String mOldPsw, String mNewPsw);

    void modifyPswSuccess();
}
