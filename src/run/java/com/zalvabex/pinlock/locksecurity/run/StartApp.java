/*
 * Walks the app from its launcher entry, one activity at a time. Each loop builds the activity
 * named by the intent the previous one started, lets the main looper run, and writes a screenshot.
 * It then taps the ids listed for that activity in TAPS, idles again and takes the next started
 * intent. The walk stops when no activity was started or after eleven screens. File names carry
 * the step number, so a run writes 01-SplashActivity.png onward.
 */
package com.zalvabex.pinlock.locksecurity.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.firebase.provider.FirebaseInitProvider;
import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.feature.splash.SplashActivity;
import com.zalvabex.pinlock.locksecurity.stubs.ThemeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The app's start command (README): starts the stand-in server, points the app's server setting at it, launches
 * the manifest's launcher activity under Robolectric, and follows the app's own flow as a user would, tapping
 * each screen's button that leads on and saving a PNG screenshot of every screen it reaches in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartApp {
    /** What the user taps on each screen to go on (taps a button as often as given). */
    private static final Map<String, int[]> TAPS = Map.of(
            "LanguageStartActivity", new int[]{R.id.iv_done},
            "IntroActivity", new int[]{R.id.btn_next, R.id.btn_next, R.id.btn_next},
            "PermissionActivity", new int[]{R.id.tv_continue});

    /**
     * The screens system property overrides the output directory.
     */
    private final File screens = new File(System.getProperty("screens", "target/screens"));

    @Test
    public void start() throws IOException {
        ThemeServer.start();
        // The host's part: the system creates the manifest's content providers (Robolectric does not).
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zalvabex.pinlock.locksecurity.firebaseinitprovider");
        screens.mkdirs();
        // The intent needs an explicit class because classOf resolves the activity from the
        // intent's component.
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int step = 1; next != null && step < 12; step++) {
            // setup() takes the activity through create, start and resume to visible, so its decor
            // view has a window size before the screenshot.
            Activity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            String name = activity.getClass().getSimpleName();
            screenshot(activity, String.format("%02d-%s", step, name));
            // Screens without an entry get no taps and are only waited on. If a listed id is not
            // found, findViewById returns null and the run ends with a NullPointerException.
            for (int id : TAPS.getOrDefault(name, new int[0])) {
                activity.findViewById(id).performClick();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            // Five seconds of looper time let delayed navigation fire before the next started
            // intent is read.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            next = shadowOf(activity).getNextStartedActivity();
            System.out.println("StartApp: " + name + (next == null ? " (end)" : " -> " + next.getComponent().getShortClassName()));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit intent; a class that cannot be found becomes an
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Under the w360dp-h720dp-mdpi qualifiers one dp is one pixel, so a decor view that fills
        // the screen gives a 360 × 720 bitmap. createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect. An existing file with the
            // same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
