package com.cylara.vhndapp;

import org.junit.After;

/** A test of the app's screens: at its end, passed or failed, the calls it started are answered and handled, so that no reply lands in the next test. */
public abstract class AppTest {

    @After
    public void finishCalls() throws Exception {
        TestServer.awaitCalls();
    }
}
