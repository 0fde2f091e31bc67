/*
 * Declares what the clock-in screen must offer: handlers for its buttons and the result methods
 * that ClockInPresenter calls, only while attached, when a request succeeds.
 */
package cn.net.peldetec.clockin.clockin.presenter.iface;

import cn.net.peldetec.clockin.clockin.entity.ClockInConfigBean;
import cn.net.peldetec.clockin.clockin.entity.ClockInTimeBean;
import cn.net.peldetec.clockin.clockin.entity.UploadFileBean;

import com.ruffian.android.library.common.callback.TabCallback;
import com.ruffian.android.library.common.config.UserPrefKeys;

public interface IClockInView extends TabCallback, UserPrefKeys {

    void onClickOpenMapEvent();

    void onClickOpenStatisticsEvent();

    void onClickOpenResultEvent();

    void onClickClockInEvent();

    void onClickCloseEvent();

    void onClickStartWorkEvent();

    void onClickOffWorkEvent();

    void initClockInSuccess(ClockInConfigBean bean);

    /**
     * filePath is the value given to the presenter's getClockInTime, returned unchanged.
     */
    void getClockInTimeSuccess(ClockInTimeBean bean, String filePath);

    void clockInSuccess(String data);

    /**
     * remarks and time are the values given to the presenter's uploadFile, returned unchanged.
     */
    void uploadFileSuccess(UploadFileBean data, String remarks, String time);

    void onReClockInEvent();
}
