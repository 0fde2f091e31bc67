package cn.net.peldetec.workbench.audit.presenter.iface;

import com.ruffian.android.library.common.callback.TabCallback;

/**
 * @desc : 申请
 */
public interface IApplyView extends TabCallback {

    /**
     * 未读消息
     */
    void onClickNotReadMessageEvent();

    /**
     * 工作日
     */
    void onClickWorkDayEvent();
}
