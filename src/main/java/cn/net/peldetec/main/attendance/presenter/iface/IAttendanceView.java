/*
 * Lets the presenter hand the loaded user profile, which may be null, to the attendance screen.
 */
package cn.net.peldetec.main.attendance.presenter.iface;

import cn.net.peldetec.account.login.entity.UserBean;

import com.ruffian.android.library.common.callback.DataCallback;

public interface IAttendanceView extends DataCallback {

    void getUserInfoSuccess(UserBean userInfo);

}
