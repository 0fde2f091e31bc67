package cn.net.peldetec.main.home.model;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.account.login.entity.UserBean;
import cn.net.peldetec.account.login.model.LoginModel;

import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;

/**
 * The signed-in user's profile, fetched by staff number as the login screen does.
 */
public class HomeModel {
    public void getUserInfo(String staffNo, LifecycleOwner lifecycleOwner, Callbacks.FullCallback<UserBean> callback) {
        InstanceCache.getInstance(LoginModel.class).getUserInfo(staffNo, lifecycleOwner, callback);
    }
}
