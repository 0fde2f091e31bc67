/*
 * Opens BaseHTMLCommonActivity with Url and Title extras against the test server from OaServerTest
 * and checks page loading, the error and retry views, back-key handling, the JavaScript bridge
 * registered as appObj, and call handling. open keeps the activity controller so the call test can
 * later pause, stop and destroy the screen, and bridge fetches the bridge object from the shadowed
 * WebView. The bridge and call tests sign in first.
 */
package com.ruffian.android.library.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.workbench.common.activity.AnnexX5PreActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ruffian.android.library.common.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebScreenTest extends OaServerTest {
    /**
     * Set by open and used only to drive the lifecycle at the end of the call test.
     */
    private org.robolectric.android.controller.ActivityController<BaseHTMLCommonActivity> controller;

    private BaseHTMLCommonActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseHTMLCommonActivity.class)
                .putExtra("Url", url).putExtra("Title", title);
        controller = Robolectric.buildActivity(BaseHTMLCommonActivity.class, intent).setup();
        return controller.get();
    }

    private static BaseHTMLCommonActivity.AppJsBridge bridge(BaseHTMLCommonActivity screen) {
        // The binding's webView wraps an Android WebView, which getView exposes for the shadow.
        android.webkit.WebView view = (android.webkit.WebView) screen.getViewDataBinding().webView.getView();
        return (BaseHTMLCommonActivity.AppJsBridge) shadowOf(view).getJavascriptInterface("appObj");
    }

    @Test
    public void thePactPageOpensFromTheStandInServerAndRetriesAfterAnError() {
        // The URL names another host, yet the screen loads the same path from the test server, and
        // the title extra shows in the toolbar.
        BaseHTMLCommonActivity screen = open("http://oa.company.example/static/pact.html", "用户协议");
        assertEquals("用户协议", screen.getViewDataBinding().toolbar.tvTitle.getText().toString());
        assertEquals(server.url() + "static/pact.html", screen.getViewDataBinding().webView.getUrl());

        // The error view is the first child of llStatus.
        screen.onHtmlLoadError();
        View error = screen.getViewDataBinding().llStatus.getChildAt(0);
        assertTrue(error.isShown());
        // The view moves to about:blank first, so the URL check after the click proves the retry
        // loads the page's own URL again rather than whatever is shown.
        screen.getViewDataBinding().webView.loadUrl("about:blank");
        error.performClick();
        assertEquals(server.url() + "static/pact.html", screen.getViewDataBinding().webView.getUrl());
        // A success callback swaps the error view for the page.
        screen.onHtmlLoadSuccess();
        assertTrue(screen.getViewDataBinding().webView.isShown());

        Intent asking = new Intent(RuntimeEnvironment.getApplication(), BaseHTMLCommonActivity.class)
                .putExtra("Url", server.url() + "customer.html").putExtra("Title", "工单").putExtra("BackDialog", true);
        BaseHTMLCommonActivity page = Robolectric.buildActivity(BaseHTMLCommonActivity.class, asking).setup().get();
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("javascript:onClickBack()", shadowOf((android.webkit.WebView) page.getViewDataBinding().webView.getView()).getLastEvaluatedJavascript());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void theBridgeGivesPagesTheUserTheCacheScreensAndPreviews() {
        signIn("10001", "oa123456");
        BaseHTMLCommonActivity screen = open(server.url() + "index.html", "审批");
        BaseHTMLCommonActivity.AppJsBridge bridge = bridge(screen);
        // getToken returns the signed-in user as JSON with staffNo and staffName.
        JsonObject user = JsonParser.parseString(bridge.getToken()).getAsJsonObject();
        assertEquals("10001", user.get("staffNo").getAsString());
        assertEquals("张伟", user.get("staffName").getAsString());
        // The workbench key also becomes ServerConfig.currentUserToken.
        bridge.putCache("workbench", "token-42");
        assertEquals("token-42", com.ruffian.android.library.common.config.ServerConfig.currentUserToken);
        bridge.putCache("orderId", "42");
        // After a read with true, a plain read of the same key gives null.
        assertEquals("42", bridge.getCache("orderId", true));
        assertEquals(null, bridge.getCache("orderId"));
        bridge.toastMsg("已提交");
        assertEquals("已提交", toast());

        // openNewActivity passes the URL and sets BackDialog on the new page's intent.
        bridge.openNewActivity(false, true, server.url() + "message.html", "消息");
        Intent page = next();
        assertEquals(server.url() + "message.html", page.getStringExtra("Url"));
        assertTrue(page.getBooleanExtra("BackDialog", false));

        // A text file opens in AnnexX5PreActivity; a zip is refused with the pre_notsupport toast.
        bridge.preFile("rules.txt", server.url() + "files/rules.txt");
        assertEquals(AnnexX5PreActivity.class.getName(), next().getComponent().getClassName());
        bridge.preFile("archive.zip", server.url() + "files/archive.zip");
        assertEquals(screen.getString(R.string.pre_notsupport), toast());
    }

    @Test
    public void aCallFromAPageRegistersRingsAndIsRecordedOnTheServer() {
        signIn("10001", "oa123456");
        BaseHTMLCommonActivity screen = open(server.url() + "customer.html", "工单");
        BaseHTMLCommonActivity.AppJsBridge bridge = bridge(screen);
        // Registers an extension and places a call through the bridge; after two seconds of
        // main-looper time the label shows 呼叫中 and the server records CALL1 with a start time and
        // the called number.
        bridge.loginExt("{\"ext\":\"8001\",\"password\":\"ext8001\",\"ip\":\"127.0.0.1\"}");
        bridge.callOut("{\"calledPhone\":\"13800000000\",\"resCallPhone\":\"9001\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("呼叫中", screen.getViewDataBinding().rtvCalltime.getText().toString());
        assertTrue(screen.getViewDataBinding().rtvCalltime.isShown());
        waitFor(() -> server.calls().containsKey("CALL1") && server.calls().get("CALL1").has("startTime"));
        assertEquals("13800000000", server.calls().get("CALL1").get("calledPhone").getAsString());

        // Hanging up makes the server record an end time and hides the label.
        bridge.hangUp();
        waitFor(() -> server.calls().get("CALL1").has("endTime"));
        assertNotNull(server.calls().get("CALL1").get("endTime"));
        assertEquals(View.GONE, screen.getViewDataBinding().rtvCalltime.getVisibility());

        // A call that connects is timed, and closing the page stops the timer.
        screen.updateCallStatus(4);
        // After two seconds the label shows a running time below ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        android.widget.TextView time = screen.getViewDataBinding().rtvCalltime;
        assertTrue(time.getText().toString().startsWith("00:00:0"));
        // The label is cleared after destroying the screen; if the timer still ran, the next two
        // seconds would write a time into it.
        controller.pause().stop().destroy();
        time.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", time.getText().toString());
    }
}
