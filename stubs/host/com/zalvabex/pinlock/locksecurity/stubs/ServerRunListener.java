// Part of the theme server stand-in: starts it once, before any test or the start command runs, so that the
// app's server setting (read once when the app's Constant loads) points at it in every Robolectric sandbox.
package com.zalvabex.pinlock.locksecurity.stubs;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ServerRunListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        ThemeServer.start();
    }
}
