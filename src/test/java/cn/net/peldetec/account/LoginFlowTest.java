package cn.net.peldetec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.account.login.activity.LoginActivity;
import cn.net.peldetec.main.home.activity.HomeActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginFlowTest extends OaServerTest {
    private LoginActivity login;

    @Before
    public void openLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    private void signIn(String staffNo, String password) {
        login.getViewDataBinding().etAccount.setText(staffNo);
        login.getViewDataBinding().etPsw.setText(password);
        login.getViewDataBinding().rcbProtocol.setChecked(true);
        login.getViewDataBinding().btnLogin.performClick();
    }

    @Test
    public void anUnboundDeviceIsBoundThenTheUserLandsOnTheHomeScreen() {
        assertTrue(SPUtils.getInstance("sp_account").getBoolean("isAgree"));
        signIn("10001", "oa123456");
        assertTrue(login.getViewDataBinding().btnLogin.isEnabled());
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog bind = ShadowDialog.getLatestDialog();
        bind.findViewById(R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("张伟", SPUtils.getInstance("sp_account").getString("user_name"));
        assertTrue(login.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        assertEquals(5, home.getViewDataBinding().bnveNavi.getMenu().size());
        home.getViewDataBinding().bnveNavi.setSelectedItemId(cn.net.peldetec.main.R.id.home_me_menu);
        TextView name = home.findViewById(R.id.tv_name);
        waitFor(() -> "张伟".contentEquals(name.getText()));
        assertEquals("张伟", name.getText().toString());
        assertTrue(name.isShown());
    }
}
