/*
 * Drives NoInternetActivity under Robolectric by faking the host's connectivity. connection()
 * swaps the shadowed active network between the one the emulated host started with and null,
 * broadcasts CONNECTIVITY_ACTION, then runs the main looper so the app's receivers react.
 * noInternetFrom() checks that the screen an activity launched is NoInternetActivity and builds it
 * from that same intent, so the launcher's extras reach it. One test starts from MainActivity and
 * expects a reconnect to finish the screen. The other starts from SplashActivity and expects a
 * reconnect to restart the splash with a cleared task.
 */
package com.zalvabex.pinlock.locksecurity.feature.noInternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.google.firebase.provider.FirebaseInitProvider;
import com.zalvabex.pinlock.locksecurity.Utils.Constant;
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity;
import com.zalvabex.pinlock.locksecurity.feature.splash.SplashActivity;
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NoInternetActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    /**
     * Read once at construction, before any test changes it, so connection(true) can restore the
     * exact network the emulated host reported.
     */
    private final NetworkInfo online = cm.getActiveNetworkInfo();

    /** The host's part: the connection drops or returns, and the system broadcasts it. */
    private void connection(boolean up) {
        shadowOf(cm).setActiveNetworkInfo(up ? online : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Advancing the clock one second lets posted or delayed work from the receivers run before
        // the assertions; without it a finish or a start may not yet be recorded.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static NoInternetActivity noInternetFrom(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null intent here means nothing was started and throws; a wrong class fails the
        // assertion instead of building an unrelated screen.
        assertEquals(NoInternetActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NoInternetActivity.class, intent).setup().get();
    }

    @Test
    public void dropOpensTheScreenAndReturnClosesIt() {
        // Stores false under the tutorial key before MainActivity is built, so the activity starts
        // with that flag already off.
        SharePrefUtils.putBoolean(app, Constant.KEY.INSTANCE.getTUTORIAL_KEY(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        connection(false);
        NoInternetActivity screen = noInternetFrom(main);
        screen.getBinding().tvTryAgain.performClick();
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(screen).getNextStartedActivity().getAction());
        connection(true);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returnRestartsSplashWhenOpenedFromSplash() {
        // Registers the Firebase init provider under its authority before SplashActivity is built,
        // since the splash is set up only after this.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zalvabex.pinlock.locksecurity.firebaseinitprovider");
        // Goes offline before the splash exists, so its own first check finds no network and no
        // broadcast is needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's reaction is expected within one second of looper time; only after this does
        // noInternetFrom find the started screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        NoInternetActivity screen = noInternetFrom(splash);
        connection(true);
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
