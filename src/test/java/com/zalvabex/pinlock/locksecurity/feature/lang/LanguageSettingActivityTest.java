/*
 * Checks that a language saved before launch is applied to MainActivity and
 * LanguageSettingActivity, and that the setting screen marks it. It also checks that picking
 * another language saves it and restarts MainActivity in a new task with that language. The path
 * runs from Main's settings tab to the fragment's language row, then to the setting screen built
 * from the intent that Main started.
 */
package com.zalvabex.pinlock.locksecurity.feature.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.Utils.Constant;
import com.zalvabex.pinlock.locksecurity.feature.languageStart.FirstRunTest;
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity;
import com.zalvabex.pinlock.locksecurity.feature.setting.SettingFragment;
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil;
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingActivityTest {

    /**
     * The first locale of the activity's own configuration, which is the language its resources
     * were loaded in.
     */
    private static String language(android.app.Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void settingsLanguageIsSavedAndApplied() {
        Application app = RuntimeEnvironment.getApplication();
        SharePrefUtils.putBoolean(app, Constant.KEY.INSTANCE.getTUTORIAL_KEY(), false);
        // Saved before MainActivity is built, so every screen below starts in Spanish.
        LanguageUtil.INSTANCE.saveLocale(app, "es");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().vSettingUnselect.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // "f1" is ViewPager2's tag for the fragment at position 1; the idle lets the tab switch
        // attach it first.
        SettingFragment settings = (SettingFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(settings.getBinding().tvVersion.getText().toString().contains("1.0.9"));

        settings.getBinding().llLanguageSetting.performClick();
        LanguageSettingActivity screen = Robolectric.buildActivity(LanguageSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("es", language(screen));
        // The saved language's row is the checked one (white text on the highlighted background).
        TextView spanish = screen.getBinding().recyclerView.getChildAt(2).findViewById(R.id.txtNameSetting);
        // getChildAt(2) is the third row on screen, so this relies on Spanish being listed third.
        assertEquals("Spanish", spanish.getText().toString());
        assertEquals(Color.parseColor("#FFFFFFFD"), spanish.getCurrentTextColor());

        FirstRunTest.tapRow(screen.getBinding().recyclerView, "French");
        screen.getBinding().ivDone.performClick();
        assertEquals("fr", LanguageUtil.INSTANCE.getPreLanguage(app));
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The equality is exact: the restart intent carries these two flags and no others, so the
        // old task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The restarted MainActivity reads the saved choice, not the Spanish it started with.
        assertEquals("fr", language(restarted));
    }
}
