package com.obsara.haoqi.tools;

import com.obsara.haoqi.server.HaoQiServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): starts the HaoQi server stand-in on the app's port, then runs {@link LaunchApp}
 * (the app under Robolectric) from a main.
 */
public final class RunApp {

    private RunApp() {
    }

    public static void main(String[] args) throws Exception {
        // The server starts first so the app's first requests reach it. If the port is busy, start
        // waits.
        HaoQiServer server = new HaoQiServer().start(HaoQiServer.DEFAULT_PORT);
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader() + ": " + failure.getTrace());
        }
        server.stop();
        // Exit status 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
