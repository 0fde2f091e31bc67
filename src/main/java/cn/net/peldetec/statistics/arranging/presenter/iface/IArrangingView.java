/*
 * Callbacks the schedule screen implements. The presenter delivers a loaded month through
 * getArrangingSuccess and failures through an inherited onError. The other two methods respond to
 * back and header time-picker clicks.
 */
package cn.net.peldetec.statistics.arranging.presenter.iface;

import cn.net.peldetec.statistics.arranging.bean.ArrangingBean;

import com.ruffian.android.library.common.callback.DataCallback;
import com.ruffian.android.library.common.config.UserPrefKeys;

public interface IArrangingView extends DataCallback, UserPrefKeys {

    /**
     * 获取排班成功
     */
    void getArrangingSuccess(ArrangingBean arrangingBean);

    /**
     * 点击返回
     */
    void onClickBackEvent();

    /**
     * 点击头部选择时间
     */
    void onClickPickTimeEvent();

}
