/*
 * Declares the callbacks a login view implements, on top of the inherited data callback and
 * text-changed listener. Each method takes one user action or one result, such as a UserBean, a
 * CheckResultBean, an Integer status or none.
 */
package cn.net.peldetec.account.login.presenter.iface;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import cn.net.peldetec.account.login.entity.CheckResultBean;
import cn.net.peldetec.account.login.entity.UserBean;

import com.ruffian.android.library.common.adapter.TextChangeListeners;
import com.ruffian.android.library.common.callback.DataCallback;

/**
 * 视图层接口
 */
public interface ILoginView extends DataCallback, TextChangeListeners.TextChangedListener {

    void loginSuccess(UserBean userBean);

    void onCheckedChangeEvent(RadioGroup group, @IdRes int checkedId);

    void onLoginClickEvent(String userNo, String userPwd);

    void onInsertSuccess(Integer status);

    void onUploadDeviceSuccess(CheckResultBean checkResultBean);

    void onCheckResultSuccess(CheckResultBean checkResultBean);

    void getUserBean(UserBean userBean);

    void getUserBeanSuccess(UserBean userBean);

    void onCTILogInSuccess();
}
