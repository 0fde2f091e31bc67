package cn.net.peldetec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.account.login.model.LoginModel;

import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.framework.mvvm.callback.Callbacks;

import org.junit.Test;
import org.robolectric.Robolectric;

import androidx.appcompat.app.AppCompatActivity;

public class LoginModelTest extends OaServerTest {
    private String result;

    private void login(String staffNo, String password) {
        LifecycleOwner owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new LoginModel().login(staffNo, password, owner, new Callbacks.FullCallback<String>() {
            @Override
            public void onSuccess(String userNo) {
                result = "success " + userNo;
            }

            @Override
            public void onCancel() {
                result = "cancel";
            }

            @Override
            public void onError(int code, String message) {
                result = "error " + code + " " + message;
            }
        });
        waitFor(() -> result != null);
    }

    @Test
    public void loginGetsATokenFromTheServer() {
        login("10001", "oa123456");
        assertEquals("success 10001", result);
        assertFalse(SPUtils.getInstance("sp_account").getString("token", "").isEmpty());
    }

    @Test
    public void aWrongPasswordGetsTheServersError() {
        login("10001", "wrong");
        assertEquals("error 500 账号或密码错误", result);
    }
}
