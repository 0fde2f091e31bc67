package cn.net.peldetec;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.login.activity.LoginActivity;

import com.blankj.utilcode.util.SPUtils;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.library.common.loading.LoadingManager;

import java.lang.reflect.Field;

import java.nio.file.Paths;
import java.time.Clock;
import java.util.function.BooleanSupplier;

import oaserver.OaServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests that run the app against the stand-in OA server: a fresh server for each
 * class, named by the oa.server setting that the app reads at its start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OaServerTest {
    protected static OaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OaServer(Paths.get("stubs/server/oa-data.json"), Clock.systemDefaultZone()).start(0);
        System.setProperty("oa.server", server.url());
    }

    /** Each test starts from the data file, with nothing saved on the device. */
    @Before
    public void resetState() throws Exception {
        server.reset();
        for (String name : new String[]{"sp_account", "sp_device"}) {
            SPUtils.getInstance(name).clear(true);
        }
        // A loading dialog left by an earlier test belongs to that test's windows.
        Field dialog = LoadingManager.class.getDeclaredField("dialog");
        dialog.setAccessible(true);
        dialog.set(LoadingManager.getInstance(), null);
    }

    /**
     * Requests still running when a test ends are cancelled, as closing their screens would do,
     * so that no answer reaches the next test's screens.
     */
    @After
    public void cancelRequests() {
        HttpClient.cancelAll();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("oa.server");
    }

    /**
     * Signs in on the login screen as a user would: consent, staff number and password, the
     * agreement, login, and the device binding when it is offered. Returns the screen it opens.
     */
    protected static Intent signIn(String staffNo, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        }
        login.getViewDataBinding().etAccount.setText(staffNo);
        login.getViewDataBinding().etPsw.setText(password);
        login.getViewDataBinding().rcbProtocol.setChecked(true);
        login.getViewDataBinding().btnLogin.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null || confirm() != null);
        if (next[0] == null && confirm() != null) {
            confirm().performClick();
            return next();
        }
        return next[0];
    }

    /** A callback that writes what it gets to answer[0]: "success value", "cancel" or "error code message". */
    protected static Callbacks.FullCallback<String> recorder(String[] answer) {
        return new Callbacks.FullCallback<String>() {
            @Override
            public void onSuccess(String value) {
                answer[0] = "success " + value;
            }

            @Override
            public void onCancel() {
                answer[0] = "cancel";
            }

            @Override
            public void onError(int code, String message) {
                answer[0] = "error " + code + " " + message;
            }
        };
    }

    /** The next screen the app opens, waited for. */
    protected static Intent next() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The confirm button of the dialog on screen, if it has one. */
    protected static View confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.tv_confirm) : null;
    }

    /** The text of the latest toast (utilcode's toasts carry it in their own view). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
