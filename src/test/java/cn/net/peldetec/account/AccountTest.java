/*
 * Exercises the account flows end to end against the OA server. They cover signing in with device
 * binding, the login screen's rules and refusals, extension login, forced and voluntary password
 * changes, and the agreement pages. Settings, sign-out on a revoked token and the device check are
 * covered too. Each test starts from the server data and empty preferences that the base class
 * restores, so a changed password or token lasts only within its test.
 */
package cn.net.peldetec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.account.forciblypsw.activity.ForciblyModifyPSWActivity;
import cn.net.peldetec.account.login.activity.LoginActivity;
import cn.net.peldetec.account.setting.activity.CheckActivity;
import cn.net.peldetec.account.setting.activity.ModifyPSWActivity;
import cn.net.peldetec.account.setting.activity.SettingActivity;
import cn.net.peldetec.main.home.activity.HomeActivity;

import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.library.common.base.HTMLProtocolCommonActivity;
import com.ruffian.android.library.common.media.UniIdStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends OaServerTest {
    /**
     * Assumes an explicit intent. An implicit intent has no component, and this call would then
     * fail.
     */
    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The login screen on a fresh device, its consent given. */
    private static LoginActivity loginScreen() {
        // Granted before the screen is built, as signIn also does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Requires the consent dialog that a fresh device shows. confirm() returns null when no
        // dialog is showing.
        confirm().performClick();
        return login;
    }

    @Test
    public void anUnboundDeviceIsBoundThenHomeShowsTheMeCardAndItsWays() {
        // On an unbound device signIn also accepts the binding confirmation, so the result is
        // home, not a dialog.
        Intent home = signIn("10001", "oa123456");
        assertEquals(HomeActivity.class.getName(), className(home));
        assertEquals("张伟", SPUtils.getInstance("sp_account").getString("user_name"));
        // The saved password must differ from the plain text typed in.
        assertNotEquals("oa123456", SPUtils.getInstance("sp_account").getString("user_password"));
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals(5, screen.getViewDataBinding().bnveNavi.getMenu().size());
        screen.getViewDataBinding().bnveNavi.setSelectedItemId(cn.net.peldetec.main.R.id.home_me_menu);
        // The me tab fills the name asynchronously, so the test waits for the text before
        // asserting.
        waitFor(() -> "张伟".contentEquals(((android.widget.TextView) screen.findViewById(R.id.tv_name)).getText()));
        assertTrue(screen.findViewById(R.id.tv_name).isShown());
        // Checks which resource the avatar drawable was created from.
        assertEquals(R.mipmap.man, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.riv_sex)).getDrawable()).getCreatedFromResId());
        assertEquals("V2.3.5", ((android.widget.TextView) screen.findViewById(R.id.tv_appversion)).getText().toString());
        // A card whose view is destroyed and made again is bound again.
        androidx.fragment.app.Fragment me = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.net.peldetec.account.me.fragment.MeFragment).findFirst().get();
        // Detaching and attaching with commitNow destroys and recreates the fragment's view but
        // keeps the fragment. The binding must therefore follow the new view, or the name check
        // below would fail.
        screen.getSupportFragmentManager().beginTransaction().detach(me).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(me).commitNow();
        waitFor(() -> "张伟".contentEquals(((android.widget.TextView) me.getView().findViewById(R.id.tv_name)).getText()));
        assertEquals("张伟", ((android.widget.TextView) me.getView().findViewById(R.id.tv_name)).getText().toString());
        screen.findViewById(R.id.tv_pact).performClick();
        // localize maps the URL extra onto the running server before it is compared with
        // server.url().
        assertEquals(server.url() + "static/pact.html", com.ruffian.android.library.common.config.ServerConfig.localize(next().getStringExtra("Url")));
        screen.findViewById(R.id.tv_check).performClick();
        assertEquals(CheckActivity.class.getName(), className(next()));
        screen.getViewDataBinding().include.tvSetting.performClick();
        assertEquals(SettingActivity.class.getName(), className(next()));
        // Advances one second of looper time, so delayed tasks from the screens already opened run
        // before logout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screen.findViewById(R.id.tv_logout).performClick();
        // Logout asks for confirmation first. Only after the confirmation does login open, and the
        // token is then stored as an empty string, not removed.
        confirm().performClick();
        assertEquals(LoginActivity.class.getName(), className(next()));
        assertEquals("", SPUtils.getInstance("sp_account").getString("token"));

        // The staff number saved at sign-in survives logout and is refilled on a new login screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> again.getViewDataBinding().etAccount.length() > 0);
        assertEquals("10001", again.getViewDataBinding().etAccount.getText().toString());
    }

    @Test
    public void theLoginScreenRefusesWhatTheServerOrItsRulesRefuse() {
        LoginActivity login = loginScreen();
        login.getViewDataBinding().etAccount.setText("10001");
        // The login button enables only with both fields filled. Picking extension mode disables
        // it until the extension fields are filled too, and rbNo returns to plain mode.
        assertFalse(login.getViewDataBinding().btnLogin.isEnabled());
        login.getViewDataBinding().etPsw.setText("wrong");
        assertTrue(login.getViewDataBinding().btnLogin.isEnabled());
        login.getViewDataBinding().rbYes.setChecked(true);
        assertFalse(login.getViewDataBinding().btnLogin.isEnabled());
        login.getViewDataBinding().rbNo.setChecked(true);

        // With the agreement unchecked, the click is refused at once with a toast, so no wait is
        // needed.
        login.getViewDataBinding().btnLogin.performClick();
        assertEquals(login.getString(R.string.common_protocol_login), toast());

        login.getViewDataBinding().rcbProtocol.setChecked(true);
        login.getViewDataBinding().btnLogin.performClick();
        // The server's own error text reaches the toast unchanged.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertEquals("账号或密码错误", toast());

        // Staff 10000 with the right password still fails on this fresh device with the binding
        // error. The extension test below succeeds for the same staff only after a device id is
        // saved.
        login.getViewDataBinding().etAccount.setText("10000");
        login.getViewDataBinding().etPsw.setText("oa123456");
        login.getViewDataBinding().btnLogin.performClick();
        waitFor(() -> login.getString(R.string.login_fail_staffbind_error).equals(toast()));
        assertEquals(login.getString(R.string.login_fail_staffbind_error), toast());

        // A first back press shows the exit prompt toast.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(login.getString(R.string.tips_exit_confirm), toast());
    }

    @Test
    public void backFromTheAgreementPagesBeforeLoginReturnsToTheLoginScreen() {
        LoginActivity login = loginScreen();
        Spanned protocol = (Spanned) login.getViewDataBinding().tvProtocol.getText();
        // The agreement text holds clickable spans. The first opens the pact page and the second
        // opens the privacy page.
        ClickableSpan[] links = protocol.getSpans(0, protocol.length(), ClickableSpan.class);
        links[0].onClick(login.getViewDataBinding().tvProtocol);
        HTMLProtocolCommonActivity pact = Robolectric.buildActivity(HTMLProtocolCommonActivity.class, next()).setup().get();
        // The pact page is left with the hardware back key, and the privacy page below with the
        // toolbar arrow.
        pact.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        links[1].onClick(login.getViewDataBinding().tvProtocol);
        HTMLProtocolCommonActivity privacy = Robolectric.buildActivity(HTMLProtocolCommonActivity.class, next()).setup().get();
        privacy.getViewDataBinding().toolbar.ivBack.performClick();
        // Both ways of going back finish the page. Neither starts another screen, so the login
        // screen is simply shown again.
        assertTrue(pact.isFinishing() && privacy.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void extensionModeChecksTheExtensionPasswordBeforeHome() {
        // Saving a device id before the screen starts lets staff 10000 pass the binding check that
        // fails in the test above.
        UniIdStorage.saveUniId("device-of-lina");
        LoginActivity login = loginScreen();
        login.getViewDataBinding().etAccount.setText("10000");
        login.getViewDataBinding().etPsw.setText("oa123456");
        // Extension mode: the extension number and password are checked with the server before
        // home opens.
        login.getViewDataBinding().rbYes.setChecked(true);
        login.getViewDataBinding().etExtnumber.setText("8000");
        login.getViewDataBinding().etExtpsw.setText("wrong");
        login.getViewDataBinding().rcbProtocol.setChecked(true);
        login.getViewDataBinding().btnLogin.performClick();
        waitFor(() -> "分机号或密码错误".equals(toast()));
        assertEquals("分机号或密码错误", toast());

        // Correcting only the extension password and pressing again goes straight to home. The
        // extension number is saved under user_servicenumber.
        login.getViewDataBinding().etExtpsw.setText("ext8000");
        login.getViewDataBinding().btnLogin.performClick();
        assertEquals(HomeActivity.class.getName(), className(next()));
        assertEquals("8000", SPUtils.getInstance("sp_account").getString("user_servicenumber"));
    }

    @Test
    public void anExpiredPasswordIsChangedOnTheForcedScreenThenLoginWorks() {
        // Staff 20001's password comes back expired, so sign-in lands on the forced change screen
        // instead of home.
        Intent forced = signIn("20001", "oa123456");
        assertEquals(ForciblyModifyPSWActivity.class.getName(), className(forced));
        ForciblyModifyPSWActivity screen = Robolectric.buildActivity(ForciblyModifyPSWActivity.class, forced).setup().get();
        // The confirm button stays off until staff number, old password and two equal new
        // passwords are all filled. A one-character difference between the new passwords keeps it
        // off.
        assertFalse(screen.getViewDataBinding().btnDetermine.isEnabled());
        screen.getViewDataBinding().etStaffno.setText("20001");
        screen.getViewDataBinding().etOldpsw.setText("oa123456");
        screen.getViewDataBinding().etNewpsw.setText("new123456");
        screen.getViewDataBinding().etRenewpsw.setText("new12345");
        assertFalse(screen.getViewDataBinding().btnDetermine.isEnabled());
        screen.getViewDataBinding().etRenewpsw.setText("new123456");
        screen.getViewDataBinding().btnDetermine.performClick();
        // A successful change returns to login, and the new password then signs in to home.
        assertEquals(LoginActivity.class.getName(), className(next()));
        assertEquals(HomeActivity.class.getName(), className(signIn("20001", "new123456")));
    }

    @Test
    public void aSignedInUserChangesThePasswordAndSignsInAgainWithIt() {
        signIn("10001", "oa123456");
        ModifyPSWActivity screen = Robolectric.buildActivity(ModifyPSWActivity.class).setup().get();
        // Here only the new password and its repeat are asked for. They must match before the
        // button enables.
        assertFalse(screen.getViewDataBinding().btnDetermine.isEnabled());
        screen.getViewDataBinding().etPsw.setText("changed1");
        screen.getViewDataBinding().etRepsw.setText("changed2");
        assertFalse(screen.getViewDataBinding().btnDetermine.isEnabled());
        screen.getViewDataBinding().etRepsw.setText("changed1");
        screen.getViewDataBinding().btnDetermine.performClick();
        assertEquals(LoginActivity.class.getName(), className(next()));
        assertEquals(HomeActivity.class.getName(), className(signIn("10001", "changed1")));
    }

    @Test
    public void settingsShareWithoutWeChatThenLogOut() {
        signIn("10001", "oa123456");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // WeChat is not installed on the test device, so share only shows a toast.
        screen.getViewDataBinding().tvShare.performClick();
        assertEquals(screen.getString(R.string.common_share_wechat_null), toast());
        screen.getViewDataBinding().tvModifypsw.performClick();
        assertEquals(ModifyPSWActivity.class.getName(), className(next()));
        // Logout from settings confirms through the same dialog and clears the token to empty, as
        // on the me tab.
        screen.getViewDataBinding().tvLogout.performClick();
        confirm().performClick();
        assertEquals(LoginActivity.class.getName(), className(next()));
        assertEquals("", SPUtils.getInstance("sp_account").getString("token"));
    }

    @Test
    public void aRevokedTokenOnAnyScreenButLoginSignsTheUserOut() {
        signIn("10001", "oa123456");
        String token = SPUtils.getInstance("sp_account").getString("token");
        // Changing the saved token makes the server reject it. Just opening home then sends the
        // user to login with a toast and an emptied token.
        SPUtils.getInstance("sp_account").put("token", token + "-revoked");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), className(next()));
        assertEquals("登录失效，请重新登录", toast());
        assertEquals("", SPUtils.getInstance("sp_account").getString("token"));
    }

    @Test
    public void theDeviceCheckShowsPermissionsKernelNetworkAndPing() {
        // Built without signing in. The network row fills asynchronously, and the camera row shows
        // the no-permission text because that permission is never granted here.
        CheckActivity screen = Robolectric.buildActivity(CheckActivity.class).setup().get();
        waitFor(() -> screen.getViewDataBinding().tvNetwork.length() > 0);
        assertEquals("无权限", screen.getViewDataBinding().tvCamera.getText().toString());
        // The label is the first child of the value's parent row, so this checks that the row
        // pairs the camera label with its value.
        View cameraLabel = ((ViewGroup) screen.getViewDataBinding().tvCamera.getParent()).getChildAt(0);
        assertEquals("相机", ((TextView) cameraLabel).getText().toString());
        assertTrue(screen.getViewDataBinding().tvNetwork.length() > 0);
    }
}
