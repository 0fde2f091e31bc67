package cn.net.peldetec.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import cn.net.peldetec.account.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Test
    public void theAppStartsOnTheLoginScreenWithTheConsentDialog() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.getViewDataBinding().btnLogin.isEnabled());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
    }
}
