package cn.net.peldetec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.time.Clock;
import java.util.function.BooleanSupplier;

import oaserver.OaServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("oa.server");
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
