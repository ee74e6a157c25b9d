/*
 * Checks RatingDialog as MainActivity raises it. main() clears the tutorial flag and launches Home
 * with or without the show_rate extra. rateFromSettings opens the dialog from the Settings tab
 * instead: it sets the stars, checks the picture that follows them, taps Rate us and waits for the
 * dialog to close. The tests cover dismissing with Not now, two-star and five-star ratings, and
 * the rule that show_rate asks at the fourth success but not the third, and not at all once the
 * app is rated.
 */
package com.zalvabex.pinlock.locksecurity.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.Utils.Constant;
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity;
import com.zalvabex.pinlock.locksecurity.feature.setting.SettingFragment;
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity main(boolean showRate) {
        // Written before the activity is built, so its first start already sees the flag.
        SharePrefUtils.putBoolean(app, Constant.KEY.INSTANCE.getTUTORIAL_KEY(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("show_rate", showRate)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** Opens the dialog from the Settings tab's Rate us row and gives it the stars. */
    private SettingFragment rateFromSettings(int stars) {
        MainActivity main = main(false);
        main.getBinding().vSettingUnselect.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A null lookup passes the cast and then fails at the next line.
        SettingFragment settings = (SettingFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        settings.getBinding().llRateUs.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rtb)).setRating(stars);
        ImageView picture = dialog.findViewById(R.id.imgIcon);
        // Two stars should show rating_2 and five stars rating_5; these tests use no other count.
        assertEquals(stars == 5 ? R.drawable.rating_5 : R.drawable.rating_2,
                shadowOf(picture.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.btnRateUs).performClick();
        // Polls up to fifty 100 ms steps, five seconds of looper time, so the dialog's
        // asynchronous close can happen before the assertion.
        for (int i = 0; i < 50 && dialog.isShowing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(dialog.isShowing());
        return settings;
    }

    @Test
    public void notNowClosesTheDialog() {
        main(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No success count is stored in this test, yet the dialog is still expected to show.
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        dialog.findViewById(R.id.btnNotNow).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(SharePrefUtils.isRated(app));
    }

    @Test
    public void fewStarsCountAsFeedbackAndHideTheRow() {
        SettingFragment settings = rateFromSettings(2);
        // A two-star rating ends with the rate_success toast and hides the Rate us row.
        assertEquals(app.getString(R.string.rate_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.getBinding().llRateUs.getVisibility());
    }

    @Test
    public void fiveStarsRunTheInAppReview() {
        // Here the host has no Play Store: the review request fails, the dialog closes, nothing is marked rated.
        SettingFragment settings = rateFromSettings(5);
        assertFalse(SharePrefUtils.isRated(app));
        assertEquals(View.VISIBLE, settings.getBinding().llRateUs.getVisibility());
    }

    @Test
    public void showRateAsksOnEveryFourthSuccessUntilRated() {
        String count = Constant.KEY.INSTANCE.getSUCCESS_COUNT();
        // At three successes nothing is shown.
        SharePrefUtils.putInteger(app, count, 3);
        main(true);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        SharePrefUtils.putInteger(app, count, 4);
        main(true);
        // At four successes the rating dialog appears.
        Dialog fourth = ShadowDialog.getLatestDialog();
        assertTrue(fourth instanceof RatingDialog);
        SharePrefUtils.forceRated(app);
        main(true);
        // Once the app is rated, a further launch adds no dialog, so the latest shown is still the
        // one from the fourth success.
        assertSame(fourth, ShadowDialog.getLatestDialog());
    }
}
