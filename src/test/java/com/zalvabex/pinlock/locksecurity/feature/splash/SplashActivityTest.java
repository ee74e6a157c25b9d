package com.zalvabex.pinlock.locksecurity.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.provider.FirebaseInitProvider;
import com.zalvabex.pinlock.locksecurity.feature.languageStart.LanguageStartActivity;
import com.zalvabex.pinlock.locksecurity.feature.noInternet.NoInternetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The host's part: the system creates the manifest's content providers (Robolectric does not). */
    static void installProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zalvabex.pinlock.locksecurity.firebaseinitprovider");
    }

    private Intent launch() {
        installProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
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
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(NoInternetActivity.class.getName(), launch().getComponent().getClassName());
    }
}
