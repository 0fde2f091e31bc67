package cn.net.peldetec.workbench.common.presenter.iface;

import com.ruffian.android.library.common.callback.DataCallback;

/**
 * @desc : 附件预览
 */
public interface IAnnexPreView extends DataCallback {

    /**
     * 返回
     */
    void onClickBackEvent();
}
