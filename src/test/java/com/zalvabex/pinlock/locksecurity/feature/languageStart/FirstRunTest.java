/*
 * Follows a first install through language choice, the three-page intro and the permission screen
 * to MainActivity and its guide dialog. It then relaunches from the same language intent to check
 * what is remembered. Between screens, next idles and takes the started intent, and open checks
 * that the intent names the expected class before building it. tapRow and hasText find list rows
 * by their visible text; LanguageSettingActivityTest uses them too.
 */
package com.zalvabex.pinlock.locksecurity.feature.languageStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.dialog.GuideDialog;
import com.zalvabex.pinlock.locksecurity.feature.intro.IntroActivity;
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity;
import com.zalvabex.pinlock.locksecurity.feature.permission.PermissionActivity;
import com.zalvabex.pinlock.locksecurity.feature.splash.SplashActivity;
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * Asserting the target first makes a wrong navigation fail with both class names, instead of
     * building an unexpected screen.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    static Intent next(Activity activity) {
        // The one-second idle lets a delayed start fire; null means nothing was started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the list row showing the given name (the row's root takes the tap). */
    public static void tapRow(RecyclerView list, String name) {
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled off
        // screen is not found and ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, name)) { row.performClick(); return; }
        }
        throw new AssertionError("no row " + name);
    }

    private static boolean hasText(View v, String text) {
        // The match is exact and case-sensitive on the whole text, so "French" does not match a
        // longer label.
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Searches depth-first; the first matching descendant makes the whole row count.
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void languageIntroPermissionThenMain() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zalvabex.pinlock.locksecurity.firebaseinitprovider");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Five seconds of looper time let the splash screen's delayed navigation run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Kept for the relaunch near the end, which opens the language screen again with this same
        // intent.
        Intent toLang = shadowOf(splash).getNextStartedActivity();

        // Nothing saved: the device's language (en) is first and checked.
        LanguageStartActivity lang = open(LanguageStartActivity.class, toLang);
        assertEquals(7, lang.getListLanguage().size());
        assertEquals("en", lang.getListLanguage().get(0).getCode());
        assertTrue(lang.getListLanguage().get(0).getActive());
        tapRow(lang.getBinding().recyclerView, "French");
        lang.getBinding().ivDone.performClick();
        // Done saves the tapped language, not the device's.
        assertEquals("fr", LanguageUtil.INSTANCE.getPreLanguage(lang));

        IntroActivity intro = open(IntroActivity.class, next(lang));
        assertEquals("fr", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(intro.getString(R.string.title1), intro.getBinding().tvTitle.getText().toString());
        intro.getBinding().btnNext.performClick();
        intro.getBinding().btnNext.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Two taps reach page 3, which needs its own title, message and get_started label, with
        // the third dot drawn selected and the first not.
        assertEquals(intro.getString(R.string.title3), intro.getBinding().tvTitle.getText().toString());
        assertEquals(intro.getString(R.string.message3), intro.getBinding().tvMessssage.getText().toString());
        assertEquals(intro.getString(R.string.get_started), intro.getBinding().btnNext.getText().toString());
        assertEquals(R.drawable.ic_dot_selected, shadowOf(intro.getBinding().cricle3.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_dot_not_select, shadowOf(intro.getBinding().cricle1.getDrawable()).getCreatedFromResId());
        // The third tap on page 3 leaves the intro for PermissionActivity.
        intro.getBinding().btnNext.performClick();

        PermissionActivity permission = open(PermissionActivity.class, next(intro));
        permission.getBinding().tvContinue.performClick();

        MainActivity main = open(MainActivity.class, next(permission));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog && guide.isShowing());
        ((GuideDialog) guide).getBinding().getRoot().performClick();
        // The tap on the dialog's root must dismiss it.
        assertFalse(guide.isShowing());
        main.getBinding().vSettingUnselect.performClick();
        // The bottom tabs switch the pager: settings is page 1 and home is page 0.
        assertEquals(1, main.getBinding().vpMain.getCurrentItem());
        assertEquals(View.VISIBLE, main.getBinding().vSettingSelected.getVisibility());
        main.getBinding().vHomeUnselect.performClick();
        assertEquals(0, main.getBinding().vpMain.getCurrentItem());

        // Relaunched: the saved choice is first and checked, the intro goes straight to Main, no guide.
        LanguageStartActivity again = open(LanguageStartActivity.class, toLang);
        assertEquals("fr", again.getListLanguage().get(0).getCode());
        assertTrue(again.getListLanguage().get(0).getActive());
        // Built directly instead of from next(again); the loop supplies the three Next taps.
        IntroActivity intro2 = open(IntroActivity.class, new Intent(again, IntroActivity.class));
        for (int i = 0; i < 3; i++) intro2.getBinding().btnNext.performClick();
        open(MainActivity.class, next(intro2));
        // assertEquals compares the dialog objects: the latest is still the first run's guide.
        assertEquals(guide, ShadowDialog.getLatestDialog());
    }
}
