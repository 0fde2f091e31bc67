/*
 * Checks HomeActivity's tabs and the attachment reader against the test server from OaServerTest.
 * The home test builds the activity from the intent signIn returns, switches tabs through the
 * bottom navigation, finds each tab's fragment with tab and its WebView with web, and drives the
 * shadowed chrome and view clients to check which URL loads and when the status view replaces the
 * page. It then clicks two entries of the apply tab and checks the activities they start. The
 * attachment test opens AnnexX5PreActivity on a file the server serves and checks both the saved
 * copy and the reader view.
 */
package cn.net.peldetec.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.main.home.activity.HomeActivity;
import cn.net.peldetec.statistics.arranging.activity.ArrangingActivity;
import cn.net.peldetec.workbench.audit.fragment.ApplyFragment;
import cn.net.peldetec.workbench.audit.fragment.H5ApplyFragment;
import cn.net.peldetec.workbench.audit.fragment.H5FunctionsApplyFragment;
import cn.net.peldetec.workbench.audit.iface.H5MethodIface;
import cn.net.peldetec.workbench.common.activity.AnnexX5PreActivity;
import cn.net.peldetec.workorder.order.fragment.OrderFragment;

import com.blankj.utilcode.util.PathUtils;
import com.ruffian.android.library.common.base.BaseHTMLCommonActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WorkbenchTest extends OaServerTest {
    /**
     * Assigned only in the home test; tab reads it, so tab works only after that assignment.
     */
    private HomeActivity home;

    /**
     * Returns the first fragment of the given type among those the home activity's fragment
     * manager holds, and fails naming the type when none matches.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " is not a tab");
    }

    private static WebView web(Fragment fragment) {
        // Needs the fragment's view to exist; before that getView is null and this throws a
        // NullPointerException.
        return fragment.getView().findViewById(R.id.webView);
    }

    @Test
    public void theHomeTabsLoadTheirPagesFromTheServerAndAnswerItsEvents() {
        // signIn returns the intent HomeActivity is built from.
        home = Robolectric.buildActivity(HomeActivity.class, signIn("10001", "oa123456")).setup().get();
        WebView workbench = web(tab(H5FunctionsApplyFragment.class));
        // The workbench tab loads the server's root URL and then evaluates reloadNetwork in the
        // page.
        assertEquals(server.url(), workbench.getUrl());
        assertEquals("javascript:reloadNetwork()", shadowOf(workbench).getLastEvaluatedJavascript());

        // A 404 title followed by reloadMsg must bring up the status view; the main looper is
        // idled so work queued by reloadMsg runs before the check.
        shadowOf(workbench).getWebChromeClient().onReceivedTitle(workbench, "404 Not Found");
        new H5MethodIface(home).reloadMsg();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tab(H5FunctionsApplyFragment.class).getView().findViewById(R.id.ll_status).isShown());
        // Reaching 100 percent progress afterwards shows the page again.
        shadowOf(workbench).getWebChromeClient().onProgressChanged(workbench, 100);
        assertTrue(workbench.isShown());

        home.getViewDataBinding().bnveNavi.setSelectedItemId(cn.net.peldetec.main.R.id.home_audit_menu);
        assertEquals(server.url(), web(tab(H5ApplyFragment.class)).getUrl());
        home.getViewDataBinding().bnveNavi.setSelectedItemId(cn.net.peldetec.main.R.id.home_order_menu);
        WebView orders = web(tab(OrderFragment.class));
        // The order tab loads customer.html from the server.
        assertEquals(server.url() + "customer.html", orders.getUrl());
        // A page that cannot be reached shows the error view, not the page.
        android.webkit.WebResourceRequest page = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(orders.getUrl()); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        // The host-lookup error arrives before progress reaches 100, and the status view must
        // still be shown after that completion, unlike the workbench case where completion
        // restored the page.
        shadowOf(orders).getWebViewClient().onReceivedError(orders, page, new android.webkit.WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        shadowOf(orders).getWebChromeClient().onProgressChanged(orders, 100);
        assertTrue(tab(OrderFragment.class).getView().findViewById(R.id.ll_status).isShown());

        home.getViewDataBinding().bnveNavi.setSelectedItemId(cn.net.peldetec.main.R.id.home_apply_menu);
        // The unread-messages entry opens BaseHTMLCommonActivity on message.html with isRead=1,
        // read from the application's started-activity list.
        tab(ApplyFragment.class).getView().findViewById(R.id.ll_notreadmsg).performClick();
        Intent messages = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseHTMLCommonActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(server.url() + "message.html?isRead=1", messages.getStringExtra("Url"));
        // One second of main-looper time passes before the second click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tab(ApplyFragment.class).getView().findViewById(R.id.ll_workday).performClick();
        assertEquals(ArrangingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAttachmentIsDownloadedFromTheServerAndOpenedInTheReader() throws Exception {
        // Signs in first; the intent signIn returns is not needed here.
        signIn("10001", "oa123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnexX5PreActivity.class)
                .putExtra("FileName", "rules.txt").putExtra("FileUrl", server.url() + "files/rules.txt");
        AnnexX5PreActivity screen = Robolectric.buildActivity(AnnexX5PreActivity.class, intent).setup().get();
        // Waits for the reader to add a view to rlTbscontent.
        waitFor(() -> screen.getViewDataBinding().rlTbscontent.getChildCount() > 0);
        // The file is saved under the external-first files path in the onther folder with its
        // given name, and its text must start as the server's copy does.
        File local = new File(PathUtils.getFilesPathExternalFirst() + "/onther/rules.txt");
        assertTrue(new String(Files.readAllBytes(local.toPath()), "UTF-8").startsWith("Attendance rules"));
        // Exactly one reader view is added.
        assertEquals(1, screen.getViewDataBinding().rlTbscontent.getChildCount());
    }
}
