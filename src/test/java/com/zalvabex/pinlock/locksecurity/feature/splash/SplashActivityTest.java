/*
 * Launches SplashActivity from the launcher and checks which screen it starts next. It should open
 * the language screen when online, the no-internet screen when the connectivity shadow reports no
 * active network, and the language screen again when the remote config fetch fails. Every test
 * goes through launch(). That helper installs the Firebase provider, builds and resumes the
 * activity with a MAIN/LAUNCHER intent, lets five seconds of main-looper time pass, and returns
 * the first activity intent the splash started.
 */
package com.zalvabex.pinlock.locksecurity.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalvabex.pinlock.locksecurity.feature.languageStart.LanguageStartActivity;
import com.zalvabex.pinlock.locksecurity.feature.noInternet.NoInternetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The host's part: the system creates the manifest's content providers (Robolectric does not). */
    static void installProviders() {
        // Must run before the activity is built, because setupContentProvider calls the provider's
        // onCreate, which initializes Firebase for the app. The authority string has to match the
        // one the provider is registered under.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zalvabex.pinlock.locksecurity.firebaseinitprovider");
    }

    private Intent launch() {
        installProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Advances the paused main looper by five seconds and runs every task due in that window,
        // so a delayed hop from the splash still fires. If nothing was started,
        // getNextStartedActivity returns null and the callers' getComponent() throws, failing the
        // test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherMovesOnToTheLanguageScreen() {
        assertEquals(LanguageStartActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void offlineLaunchOpensNoInternetScreen() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info the splash must take its offline branch.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(NoInternetActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** The remote config fetch fails, as on a flaky connection or a server error. */
    @Implements(FirebaseRemoteConfig.class)
    public static class ShadowFailingFetch {
        @Implementation
        protected Task<Boolean> fetchAndActivate() {
            // The task is already completed with the exception, so any listener the splash
            // attaches sees the failure at once.
            return Tasks.forException(new IOException("server error"));
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the remote config classes, which is what
     * lets ShadowFailingFetch replace fetchAndActivate.
     */
    @Test
    @Config(shadows = ShadowFailingFetch.class, instrumentedPackages = "com.google.firebase.remoteconfig")
    public void failedRemoteConfigFetchStillMovesOn() {
        assertEquals(LanguageStartActivity.class.getName(), launch().getComponent().getClassName());
    }
}
