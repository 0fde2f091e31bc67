/*
 * Calls LoginModel directly, without its screen, using a throwaway activity as lifecycle owner.
 * The outcome is read from the single slot that recorder fills.
 */
package cn.net.peldetec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.account.login.model.LoginModel;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import androidx.appcompat.app.AppCompatActivity;

public class LoginModelTest extends OaServerTest {
    /**
     * JUnit makes a new instance for each test, so the slot starts null every time.
     */
    private final String[] result = new String[1];

    private void login(String staffNo, String password) {
        LifecycleOwner owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new LoginModel().login(staffNo, password, owner, recorder(result));
        // Returns once any callback has answered, or after waitFor's ten-second limit.
        waitFor(() -> result[0] != null);
    }

    @Test
    public void loginGetsATokenFromTheServer() {
        login("10001", "oa123456");
        assertEquals("success 10001", result[0]);
        // Success also stores a non-empty token in sp_account.
        assertFalse(SPUtils.getInstance("sp_account").getString("token", "").isEmpty());
    }

    @Test
    public void withNoStaffNumberStoredTheLocalCacheAnswersNoUser() {
        LifecycleOwner owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The device was reset before the test, so no staff number is saved and the callback
        // receives null.
        new LoginModel().getUserLocalCache(owner, user -> result[0] = "user " + user);
        waitFor(() -> result[0] != null);
        assertEquals("user null", result[0]);
    }

    @Test
    public void aWrongPasswordGetsTheServersError() {
        login("10001", "wrong");
        // The server's refusal arrives as code 500 with its message unchanged.
        assertEquals("error 500 账号或密码错误", result[0]);
    }
}
