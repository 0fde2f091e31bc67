package cn.net.peldetec.account.forciblypsw.presenter.iface;

import com.ruffian.android.library.common.adapter.TextChangeListeners;
import com.ruffian.android.library.common.callback.DataCallback;

/**
 * 强制修改密码视图适配模型接口
 */
public interface IForciblyModifyPSWView extends DataCallback, TextChangeListeners.TextChangedListener {

    /**
     * 修改成功
     */
    void modifyPswSuccess();

    /**
     * 提交按钮点击事件
     *
     * @param accounts 账号
     * @param psw      密码
     */
    void onModifyPSWClickEvent(String accounts, String lastpsw, String psw, String alikepsw);
}
