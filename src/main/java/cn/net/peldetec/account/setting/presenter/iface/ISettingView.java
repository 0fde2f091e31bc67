/*
 * Declares three no-argument click handlers and one success callback, added to the inherited
 * DataCallback and UserPrefKeys members.
 */
package cn.net.peldetec.account.setting.presenter.iface;

import com.ruffian.android.library.common.callback.DataCallback;
import com.ruffian.android.library.common.config.UserPrefKeys;

public interface ISettingView extends DataCallback, UserPrefKeys {
    void onLogOutClickEvent();

    void onUpdateClickEvent();

    void onShareClickEvent();

    void logOutSuccess();
}
