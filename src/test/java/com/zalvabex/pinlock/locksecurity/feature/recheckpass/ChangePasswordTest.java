/*
 * Tests changing the password or lock type through ReCheckPasswordActivity. savedLock fakes an
 * earlier setup with five 8x8 PNGs in a ThemeSelected folder under the external cache. It also
 * stores the password, type, text colour, question and answer preferences. recheck() opens the
 * screen with the change-password extra, and next() asserts which screen was started and builds it
 * from that intent. assertChanged checks the saved password and type, that LockScreenService
 * started and that the setup screen finished. Tests cover a PIN change from Home, a pattern
 * change, a wrong PIN followed by the forgot route, and switching from PIN to a pattern theme.
 */
package com.zalvabex.pinlock.locksecurity.feature.recheckpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.Utils.Constant;
import com.zalvabex.pinlock.locksecurity.Utils.DataBaseManager;
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity;
import com.zalvabex.pinlock.locksecurity.feature.pattern.PatternLockActivity;
import com.zalvabex.pinlock.locksecurity.feature.pin.LockInput;
import com.zalvabex.pinlock.locksecurity.feature.pin.PinLockActivity;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Job 7: change the password or the lock type through ReCheckPasswordActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ReCheck shows the saved background with ImageView.setImageURI (ImageDecoder)
public class ChangePasswordTest {
    private static final Constant.KEY K = Constant.KEY.INSTANCE;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DataBaseManager.INSTANCE.initDatabase(app);
        LockInput.grantStorage();
    }

    /** What an earlier setup left: the password, its type, the security question and a theme folder. */
    private void savedLock(String type, String password) throws IOException {
        File folder = new File(app.getExternalCacheDir(), "ThemeSelected");
        // mkdirs just returns false if the folder already exists, so repeated setups don't fail
        // here.
        folder.mkdirs();
        for (String name : new String[] {"BackGround", "Button0", "Button1", "Button2", "Button3"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
                // Real PNG bytes are needed because native graphics mode actually decodes the
                // saved background; PNG is lossless, so the quality argument has no effect.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        SharePrefUtils.putString(app, K.getPASSWORD(), password);
        SharePrefUtils.putString(app, K.getPASSWORD_TYPE(), type);
        // Pointing the theme path at this folder lets ReCheck find the background and button
        // images it shows.
        SharePrefUtils.putString(app, K.getPathDownloadedTheme(), folder.getAbsolutePath());
        SharePrefUtils.putString(app, K.getTHEME_TEXT_COLOR(), "#FFFFFF");
        SharePrefUtils.putInteger(app, K.getSECURITY_QUESTION(), R.string.question_3);
        SharePrefUtils.putString(app, K.getSECURITY_AWNSER(), "Rex");
    }

    /** ReCheckPasswordActivity as Home's change-password row opens it. */
    private ReCheckPasswordActivity recheck() {
        // The CHANGE_PASSWORD flag marks a change of an existing lock, which the tests expect to
        // end with the change-password success message.
        Intent fromHome = new Intent(app, ReCheckPasswordActivity.class).putExtra(K.getCHANGE_PASSWORD(), true);
        return Robolectric.buildActivity(ReCheckPasswordActivity.class, fromHome).setup().get();
    }

    private <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent, meaning nothing was started, throws here and fails the test.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void assertChanged(Activity setup, String password, String type) {
        assertEquals(password, SharePrefUtils.getString(app, K.getPASSWORD()));
        assertEquals(type, SharePrefUtils.getString(app, K.getPASSWORD_TYPE()));
        // Consumes the first service start, so each test expects LockScreenService to be the first
        // service started since it began.
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void changePinFromHome() throws IOException {
        savedLock("PIN", "1234");
        // Stores false under the tutorial key before Home is built.
        SharePrefUtils.putBoolean(app, K.getTUTORIAL_KEY(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The change-password row may not be found right after setup, so the test pumps the looper
        // until it exists before tapping it.
        LockInput.waitFor(() -> main.findViewById(R.id.ll_change_password) != null);
        main.findViewById(R.id.ll_change_password).performClick();

        ReCheckPasswordActivity recheck = next(main, ReCheckPasswordActivity.class);
        // The PIN container being visible shows ReCheck chose the input matching the saved type
        // "PIN".
        assertEquals(View.VISIBLE, recheck.findViewById(R.id.pin_container).getVisibility());
        LockInput.pin(recheck, "1234");
        PinLockActivity setup = next(recheck, PinLockActivity.class);
        // In the change flow the setup screen's button is expected to read Continue, not Apply.
        assertEquals(setup.getString(R.string.continue_), ((TextView) setup.findViewById(R.id.btn_apply_theme)).getText().toString());
        LockInput.pin(setup, "5678");
        LockInput.pin(setup, "5678");
        assertChanged(setup, "5678", "PIN");

        SuccessActivity success = next(setup, SuccessActivity.class);
        assertEquals(success.getString(R.string.changpass_message), ((TextView) success.findViewById(R.id.tv_success_mess)).getText().toString());
        success.findViewById(R.id.tv_gonext).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changedPatternIsSaved() throws IOException {
        savedLock("PATTERN", "1236");
        ReCheckPasswordActivity recheck = recheck();
        assertEquals(View.VISIBLE, recheck.findViewById(R.id.pattern_container).getVisibility());
        // ReCheck's pattern view has its own id, pattern_view, unlike the setup screen's
        // pattern_lock_view.
        LockInput.pattern(recheck, R.id.pattern_view, 1, 2, 3, 6);
        PatternLockActivity setup = next(recheck, PatternLockActivity.class);
        // 7, 8, 9 run along the bottom row and 6 climbs to the middle right, giving the saved
        // digits "7896".
        LockInput.pattern(setup, R.id.pattern_lock_view, 7, 8, 9, 6);
        LockInput.pattern(setup, R.id.pattern_lock_view, 7, 8, 9, 6);
        assertChanged(setup, "7896", "PATTERN");
        assertEquals("Changepass", shadowOf(setup).getNextStartedActivity().getStringExtra("Success_Type"));
    }

    /** A wrong current PIN shows the error and goes nowhere; "forgot" with the right answer leads to a new PIN. */
    @Test
    public void wrongCurrentPinShowsTheErrorAndForgotLeadsToANewOne() throws IOException {
        savedLock("PIN", "1234");
        ReCheckPasswordActivity recheck = recheck();
        // 9999 differs from the saved 1234, so the screen must show the error and start nothing.
        LockInput.pin(recheck, "9999");
        assertEquals(View.VISIBLE, recheck.findViewById(R.id.ll_error_pin).getVisibility());
        assertEquals(recheck.getString(R.string.incorrect_pin_try_again), ((TextView) recheck.findViewById(R.id.tv_error)).getText().toString());
        assertNull(shadowOf(recheck).getNextStartedActivity());

        recheck.findViewById(R.id.tv_forgot_pass).performClick();
        SecurityQuestionActivity question = next(recheck, SecurityQuestionActivity.class);
        // Question 3 and "Rex" match what savedLock stored, so the answer is accepted.
        question.findViewById(R.id.tv_question3).performClick();
        ((EditText) question.findViewById(R.id.et_answer)).setText("Rex");
        question.findViewById(R.id.btn_save_answer).performClick();
        Intent newPin = shadowOf(question).getNextStartedActivity();
        assertEquals(PinLockActivity.class.getName(), newPin.getComponent().getClassName());
        // The new PIN screen carries the change-password flag, so it saves as a change of the
        // existing lock.
        assertTrue(newPin.getBooleanExtra(K.getCHANGE_PASSWORD(), false));
    }

    @Test
    public void themeOfTheOtherTypeChangesTheLockTypeAfterTheRecheck() throws IOException {
        savedLock("PIN", "1234");
        // The saved type is PIN, so picking a pattern theme goes through the dialog chooseTheme
        // confirms, and Preview's intent carries CHANGE_TYPE.
        Intent toPreview = LockInput.chooseTheme(true); // through ChangeLockTypeDialog
        assertTrue(toPreview.getBooleanExtra(K.getCHANGE_TYPE(), false));
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        // Clears the queued starts of ChooseLock and Preview, so next() sees only what Apply
        // starts.
        shadowOf(app).clearNextStartedActivities();
        preview.findViewById(R.id.btn_apply_theme).performClick();

        ReCheckPasswordActivity recheck = next(preview, ReCheckPasswordActivity.class);
        // The saved password is still the PIN, so the recheck takes 1234 even though a pattern
        // theme was chosen.
        LockInput.pin(recheck, "1234");
        PatternLockActivity setup = next(recheck, PatternLockActivity.class);
        // 1, 5, 9 is the diagonal and 8 steps left along the bottom row, giving "1598".
        LockInput.pattern(setup, R.id.pattern_lock_view, 1, 5, 9, 8);
        LockInput.pattern(setup, R.id.pattern_lock_view, 1, 5, 9, 8);
        shadowOf(Looper.getMainLooper()).idle(); // the new theme's downloads complete
        assertChanged(setup, "1598", "PATTERN");
        ThemeModel theme = (ThemeModel) toPreview.getSerializableExtra(K.getPREVIEW_THEME());
        assertEquals(theme.getId(), SharePrefUtils.getInteger(app, K.getTHEME_ID_SAVED(), 0));
        // The success type is "setTheme" rather than "Changepass", because this change applied a
        // new theme as well.
        assertEquals("setTheme", shadowOf(setup).getNextStartedActivity().getStringExtra("Success_Type"));
    }
}
