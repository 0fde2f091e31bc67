/*
 * Declares six no-argument click handlers and one callback that takes a single string, for an
 * implementing view that also takes on the DataCallback and UserPrefKeys members.
 */
package cn.net.peldetec.account.setting.presenter.iface;

import com.ruffian.android.library.common.callback.DataCallback;
import com.ruffian.android.library.common.config.UserPrefKeys;

public interface ICheckView extends DataCallback, UserPrefKeys {
    void onClickNetWorkEvent();

    void onClickCameraEvent();

    void onClickRecordingEvent();

    void onClickWriteReadEvent();

    void onClickKernelEvent();

    void onClickBackEvent();

    void getCheckNetWorkSuccess(String checkNetWorkInfoContext);
}
