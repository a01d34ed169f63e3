package com.cylara.vhndapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import vhndstub.VhndServer;

/**
 * One server stand-in on 127.0.0.1 for the whole test run; the app is pointed at it before its
 * first call. Also waits for the app's background calls to come back on the main looper.
 */
public final class TestServer {
    private static VhndServer server;

    public static synchronized VhndServer start() {
        if (server == null) {
            server = VhndServer.start(0);
            System.setProperty("vhnd.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private TestServer() {
    }
}
