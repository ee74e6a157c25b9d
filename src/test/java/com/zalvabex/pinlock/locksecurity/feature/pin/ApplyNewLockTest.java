/*
 * Runs the whole apply-a-theme flow end to end. LockInput.chooseTheme picks the first PIN or
 * pattern theme from the server's list. Preview's Apply then opens PinLockActivity or
 * PatternLockActivity, and LockInput enters the code twice. After the main looper is idled so
 * download-complete broadcasts arrive, the tests check the files in the saved theme folder, the
 * preferences written, the next screen, and that LockScreenService started. setUp opens the
 * database and grants media permissions before each test. Further tests cover short or mismatched
 * entries, a key-image URL repeated across keys, and a success screen that must count only its own
 * theme's downloads.
 */
package com.zalvabex.pinlock.locksecurity.feature.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.Utils.Constant;
import com.zalvabex.pinlock.locksecurity.Utils.DataBaseManager;
import com.zalvabex.pinlock.locksecurity.api.ApiService;
import com.zalvabex.pinlock.locksecurity.feature.pattern.PatternLockActivity;
import com.zalvabex.pinlock.locksecurity.feature.preview.PreviewActivity;
import com.zalvabex.pinlock.locksecurity.feature.securityquestion.SecurityQuestionActivity;
import com.zalvabex.pinlock.locksecurity.feature.success.SuccessActivity;
import com.zalvabex.pinlock.locksecurity.model.ThemeModel;
import com.zalvabex.pinlock.locksecurity.service.LockScreenService;
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 4 and 5: apply a theme with a new PIN or pattern, from the theme list to the running lock service. */
@RunWith(RobolectricTestRunner.class)
public class ApplyNewLockTest {
    /**
     * Short alias for the Kotlin object holding the preference and extra keys, read through its
     * generated getters.
     */
    private static final Constant.KEY K = Constant.KEY.INSTANCE;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DataBaseManager.INSTANCE.initDatabase(app);
        LockInput.grantStorage();
    }

    /** Theme list -> Preview -> Apply: the lock setup screen it opens. */
    private Activity openSetup(boolean pattern) {
        // The intent from chooseTheme carries the chosen theme, so Preview shows exactly that one.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, LockInput.chooseTheme(pattern)).setup().get();
        preview.findViewById(R.id.btn_apply_theme).performClick();
        // Apply is expected to start the setup screen; its intent is reused so the setup screen
        // receives the theme extras Preview put there.
        Intent setup = shadowOf(preview).getNextStartedActivity();
        Class<? extends Activity> screen = pattern ? PatternLockActivity.class : PinLockActivity.class;
        return Robolectric.buildActivity(screen, setup).setup().get();
    }

    private String pref(String key) {
        // The rejection test expects null here for keys nothing has written.
        return SharePrefUtils.getString(app, key);
    }

    @Test
    public void newPinDownloadsTheThemeAsksTheQuestionAndStartsTheLock() {
        PinLockActivity pin = (PinLockActivity) openSetup(false);
        ThemeModel theme = pin.getThemeSelected();
        // First entry; after it the prompt is expected to switch to the confirm text, checked
        // next.
        LockInput.pin(pin, "1234");
        assertEquals(pin.getString(R.string.confirm_pin), ((TextView) pin.findViewById(R.id.tv_pr)).getText().toString());
        LockInput.pin(pin, "1234");
        // Downloads count as done only when their broadcasts are delivered on the main looper, so
        // the folder and the next screen are checked after this idle.
        shadowOf(Looper.getMainLooper()).idle(); // the download completions arrive

        File folder = new File(pref(K.getPathDownloadedTheme()));
        assertEquals(22, folder.listFiles().length); // background, thumbnail, 10 keys, 10 pressed keys
        // Started for result, so the PIN screen can continue once the question screen returns
        // RESULT_OK, which receiveResult below delivers.
        Intent question = shadowOf(pin).getNextStartedActivityForResult().intent;
        assertEquals(SecurityQuestionActivity.class.getName(), question.getComponent().getClassName());

        SecurityQuestionActivity sq = Robolectric.buildActivity(SecurityQuestionActivity.class, question).setup().get();
        sq.findViewById(R.id.btn_save_answer).performClick(); // no question chosen, no answer: nothing is saved
        assertFalse(sq.isFinishing());
        // Picking the second question stores its string resource id, checked later as
        // R.string.question_2.
        sq.findViewById(R.id.tv_question2).performClick();
        ((EditText) sq.findViewById(R.id.et_answer)).setText("Rex");
        sq.findViewById(R.id.btn_save_answer).performClick();
        assertTrue(sq.isFinishing());
        // Separately built activities don't pass results to each other here, so the RESULT_OK is
        // delivered to the PIN screen by hand.
        shadowOf(pin).receiveResult(question, Activity.RESULT_OK, null);
        // Advances the clock 300 ms so steps posted with a delay after the result can run before
        // the checks.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        // Robolectric records started activities for the whole application, so sq's shadow yields
        // the SuccessActivity started after the result, whichever screen started it.
        Intent success = shadowOf(sq).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("setTheme", success.getStringExtra("Success_Type"));
        assertEquals("1234", pref(K.getPASSWORD()));
        assertEquals("PIN", pref(K.getPASSWORD_TYPE()));
        // With the 0 default, a missing saved id fails the comparison for any theme whose id isn't
        // 0.
        assertEquals(theme.getId(), SharePrefUtils.getInteger(app, K.getTHEME_ID_SAVED(), 0));
        assertEquals(theme.getTextColor(), pref(K.getTHEME_TEXT_COLOR()));
        assertEquals("Rex", pref(K.getSECURITY_AWNSER()));
        assertEquals(R.string.question_2, SharePrefUtils.getInteger(app, K.getSECURITY_QUESTION(), 0));
        // Takes the first service start not yet consumed, so it must be LockScreenService rather
        // than any later one.
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(pin.isFinishing());
    }

    @Test
    public void newPatternWithQuestionAlreadySetGoesStraightToSuccess() {
        // A question and answer already saved make the flow skip SecurityQuestionActivity and go
        // straight to Success.
        SharePrefUtils.putInteger(app, K.getSECURITY_QUESTION(), R.string.question_1);
        SharePrefUtils.putString(app, K.getSECURITY_AWNSER(), "Rex");
        PatternLockActivity setup = (PatternLockActivity) openSetup(true);
        // Nodes 1, 2, 3, 6 trace the top row and then drop to the middle of the right column; the
        // saved password is expected to be the digits "1236".
        LockInput.pattern(setup, R.id.pattern_lock_view, 1, 2, 3, 6);
        assertEquals(setup.getString(R.string.confirm_pattern), ((TextView) setup.findViewById(R.id.tv_pr)).getText().toString());
        LockInput.pattern(setup, R.id.pattern_lock_view, 1, 2, 3, 6);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, new File(pref(K.getPathDownloadedTheme())).listFiles().length); // background, thumbnail, 4 nodes
        Intent success = shadowOf(setup).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("1236", pref(K.getPASSWORD()));
        assertEquals("PATTERN", pref(K.getPASSWORD_TYPE()));
        assertEquals(setup.getThemePattern().getId(), SharePrefUtils.getInteger(app, K.getTHEME_ID_SAVED(), 0));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Too short keeps Apply from moving on; a confirmation that differs shows the error and saves nothing. */
    @Test
    public void shortOrMismatchedEntriesAreRejected() {
        // Only the theme is taken from chooseTheme's Preview intent; Preview itself is never built
        // here.
        ThemeModel theme = (ThemeModel) LockInput.chooseTheme(false).getSerializableExtra(K.getPREVIEW_THEME());
        // chooseTheme left ChooseLock's and Preview's starts queued; clearing them makes the final
        // assertNull checks on started activities meaningful.
        shadowOf(app).clearNextStartedActivities();
        PinLockActivity pin = Robolectric.buildActivity(PinLockActivity.class,
                new Intent(app, PinLockActivity.class).putExtra(K.getAPPLY_THEME_DATA(), theme)).setup().get();
        // Three digits: the prompt still asks to set the PIN, showing Apply did not advance to
        // confirmation.
        LockInput.pin(pin, "123");
        assertEquals(pin.getString(R.string.set_your_pin), ((TextView) pin.findViewById(R.id.tv_pr)).getText().toString());
        // Tapping 4 after the rejected 123 completes a four-digit first entry, which the following
        // 1235 then fails to confirm.
        LockInput.pin(pin, "4");
        LockInput.pin(pin, "1235");
        assertEquals(View.VISIBLE, pin.findViewById(R.id.ll_error_pin).getVisibility());

        PatternLockActivity pattern = Robolectric.buildActivity(PatternLockActivity.class,
                new Intent(app, PatternLockActivity.class).putExtra(K.getAPPLY_THEME_DATA(), theme)).setup().get();
        LockInput.pattern(pattern, R.id.pattern_lock_view, 1, 2, 3, 6);
        // 1, 4, 7, 8 runs down the left column, unlike the first 1, 2, 3, 6, so the confirmation
        // fails.
        LockInput.pattern(pattern, R.id.pattern_lock_view, 1, 4, 7, 8);
        assertEquals(View.VISIBLE, pattern.findViewById(R.id.ll_error_pin).getVisibility());

        // Idling first lets any started work finish, so the null preferences below show nothing
        // was saved, not just nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pref(K.getPASSWORD()));
        assertNull(pref(K.getPathDownloadedTheme()));
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertNull(shadowOf(pattern).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** A theme whose key images repeat a URL still gets one file per key. */
    @Test
    public void repeatedKeyImageStillGivesEachKeyItsFile() {
        // blockingFirst waits for the first list the API call emits; entry 0 is the theme the last
        // test previews as a PIN theme.
        ThemeModel theme = ApiService.Companion.getApiService().callApi().blockingFirst().get(0);
        String key0 = new Gson().fromJson(theme.getButtonDefault(), String[].class)[0];
        // The two keys now share one URL; the check below expects Button1.png to exist even so.
        theme.setButtonDefault(new Gson().toJson(List.of(key0, key0)));
        // downloadTheme returns the folder path, used directly to look for the second key's file.
        File folder = new File(new LockViewModel().downloadTheme(theme, app));
        assertTrue(new File(folder, "Button1.png").exists());
    }

    /** Apply with a PIN already set: the success screen waits for all of this theme's downloads, and for no other. */
    @Test
    public void applyFromThePreviewCountsOnlyItsOwnDownloads() {
        SharePrefUtils.putString(app, K.getPASSWORD(), "1234");
        SharePrefUtils.putString(app, K.getPASSWORD_TYPE(), "PIN");
        List<ThemeModel> themes = ApiService.Companion.getApiService().callApi().blockingFirst();
        int[] done = {0}; // completions up to the one that opens the success screen (this receiver runs first)
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // peek leaves the started activity queued, so the count stops at the completion
                // that opens Success and the check on Success below can still consume it.
                if (shadowOf(app).peekNextStartedActivity() == null) done[0]++;
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, new Intent(app, PreviewActivity.class)
                .putExtra(K.getPREVIEW_TYPE(), "PIN").putExtra(K.getPREVIEW_THEME(), themes.get(0))).setup().get();
        // Started before Apply, so its 6 completions arrive first and would open Success early if
        // the screen counted every download.
        new LockViewModel().downloadTheme(themes.get(2), app); // a pattern theme's 6 downloads, started earlier
        preview.findViewById(R.id.btn_apply_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SuccessActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Had Success opened after any 22 completions, done would stop at 22; 28 shows it waited
        // through the 6 unrelated ones for all 22 of its own.
        assertEquals(6 + 22, done[0]); // then this theme's background, thumbnail, 10 keys and 10 pressed keys
    }
}
