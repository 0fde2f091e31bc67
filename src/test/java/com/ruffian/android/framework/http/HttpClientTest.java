/*
 * Runs HttpClient against a local com.sun.net.httpserver server that answers every path with the
 * status and text a test puts in status and answer. request enqueues one GET through
 * HttpClient.RequestBuilder and pumps the main looper until a callback writes result, which tests
 * compare with the expected success or error text. When the sent and release latches are set, the
 * server sends headers, signals sent and holds the body until release, which lets the cancel test
 * cancel a call mid-read. Each test gets a fresh server on a free port, stopped afterwards.
 */
package com.ruffian.android.framework.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {
    private HttpServer server;
    /**
     * HTTP status and body text the server sends; each test sets both before sending.
     */
    private int status;
    private String answer;
    /**
     * Written by the callbacks and polled by request; stays null until one fires.
     */
    private String result;
    /**
     * Null in every test but the cancel test, where the handler counts sent down once the headers
     * are out and waits on release before writing the body.
     */
    private CountDownLatch sent;
    private CountDownLatch release;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back in send; the server binds to the
        // loopback address only.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // With release set, length 0 makes HttpServer use chunked encoding, so headers can go
            // out before the body; otherwise the exact length is sent.
            exchange.sendResponseHeaders(status, release == null ? body.length : 0);
            try (OutputStream out = exchange.getResponseBody()) {
                if (release != null) {
                    // Flushing pushes the headers to the client before sent is counted down, then
                    // the body waits up to 10 seconds for release.
                    out.flush();
                    sent.countDown();
                    release.await(10, TimeUnit.SECONDS);
                }
                out.write(body);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops at once, with no delay for open exchanges.
        server.stop(0);
    }

    /**
     * Polls for up to 10 seconds, idling the main looper each pass so callbacks queued there run;
     * if none fires in time, result stays null.
     */
    private void request(boolean decrypt) {
        send(decrypt);
        long end = System.currentTimeMillis() + 10_000;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private void send(boolean decrypt) {
        // A GET to api on the local server, tagged held so cancelTag can find it, with a token
        // header and the decrypt flag passed to checkType.
        new HttpClient.RequestBuilder<ApiResponse<Map<String, String>>>().get().tag("held")
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .url("api").headers(Collections.singletonMap("token", "t")).checkType(decrypt).build()
                .enqueue(new HttpCallback<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(ApiResponse<Map<String, String>> value) {
                        // The data map's toString follows the prefix, so a one-key map prints as
                        // {key=value}.
                        result = "success " + value.getData();
                    }

                    @Override
                    public void onError(int code, String message) {
                        result = "error " + code + " " + message;
                    }

                    @Override
                    public void onCancel() {
                        result = "cancel";
                    }
                });
    }

    @Test
    public void anUploadBodyWrittenAgainGoesToTheNewSink() throws IOException {
        com.ruffian.android.framework.http.upload.UploadRequestBody body = new com.ruffian.android.framework.http.upload.UploadRequestBody(
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), "photo"), null, 0, 1, null);
        okio.Buffer first = new okio.Buffer();
        okio.Buffer second = new okio.Buffer();
        body.writeTo(okio.Okio.buffer((okio.Sink) first));
        body.writeTo(okio.Okio.buffer((okio.Sink) second));
        assertEquals("photo", first.readUtf8());
        assertEquals("photo", second.readUtf8());
    }

    @Test
    public void aServerErrorCodeReachesOnError() {
        // HTTP 200 with code 5004 in the body must still reach onError with that code and the
        // body's message.
        status = 200;
        answer = "{\"code\":5004,\"message\":\"密码过期\",\"data\":null}";
        request(false);
        assertEquals("error 5004 密码过期", result);
    }

    @Test
    public void encryptedDataIsDecryptedIntoTheCallbacksType() throws Exception {
        // Encrypts the JSON with AES/CBC/PKCS5Padding under a fixed 16-byte key and IV and
        // Base64-encodes it into the data field; with checkType true the callback must receive it
        // as a Map.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES"),
                new IvParameterSpec("16-Bytes--String".getBytes()));
        String data = Base64.getEncoder().encodeToString(cipher.doFinal("{\"name\":\"张三\"}".getBytes(StandardCharsets.UTF_8)));
        status = 200;
        answer = "{\"code\":200,\"message\":\"成功\",\"data\":\"" + data + "\"}";
        request(true);
        assertEquals("success {name=张三}", result);
    }

    @Test
    public void anHttpErrorStatusReachesOnErrorWithItsCode() {
        // A 401 whose body carries only a message reaches onError with the HTTP status as code and
        // the body's message.
        status = 401;
        answer = "{\"message\":\"登录失效\"}";
        request(false);
        assertEquals("error 401 登录失效", result);
    }

    @Test
    public void anAnswerThatIsNotJsonIsAnError() {
        status = 200;
        // The text cannot be parsed as JSON, so an error must reach the callback; only the prefix
        // is checked.
        answer = "<html>";
        request(false);
        assertEquals(true, result.startsWith("error "));
    }

    @Test
    public void aRequestCancelledWhileItsAnswerIsReadEndsQuietly() throws Exception {
        // Exceptions escaping to any thread or to RxJava's global handler are collected here
        // instead of crashing, and the test passes only if none arrive.
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> undelivered.add(e));
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            status = 200;
            answer = "{\"code\":200,\"message\":\"成功\",\"data\":null}";
            sent = new CountDownLatch(1);
            release = new CountDownLatch(1);
            send(false);
            // Waits until the headers are out so the cancel lands while the client is reading the
            // body.
            sent.await(10, TimeUnit.SECONDS);
            HttpClient.cancelTag("held");
            release.countDown();
            // The body is released after cancelling; the pause gives the background read time to
            // end, and idling then runs anything posted to the main looper.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[]", undelivered.toString());
        } finally {
            // Restores both global handlers so later tests run with the defaults.
            RxJavaPlugins.setErrorHandler(null);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
