/*
 * Runs LockScreenService under Robolectric and checks the overlay windows it adds to the window
 * manager. saveLock writes a theme folder and the lock preferences as the apply flow would, and
 * startService creates and starts the service. screenOffOn sends the broadcasts that make the
 * service show the lock, and overlays() lists the windows it has attached. The tests type PINs or
 * draw patterns on that overlay and check the error states, and that only the saved secret removes
 * the overlay. They also cover lock-type and answer changes made after start, the forgot-PIN flow
 * that sets a new PIN, and locking with the theme folder deleted.
 */
package com.zalvabex.pinlock.locksecurity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.Utils.Constant;
import com.zalvabex.pinlock.locksecurity.databinding.ActivityLockScreenBinding;
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity;
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils;
import com.zalvabex.pinlock.locksecurity.view.IndicatorView;
import com.zalvabex.pinlock.locksecurity.view.PatternLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
    private static final Constant.KEY KEY = Constant.KEY.INSTANCE;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The theme folder, lock and security answer as the apply flow saves them. */
    private void saveLock(String type, String password, String theme, String buttonPrefix, int buttons) throws Exception {
        File dir = new File(app.getExternalCacheDir(), "ThemeSelected");
        dir.mkdirs();
        // Clears the folder first so files from an earlier saved theme, such as a PIN theme's
        // Animation images, do not linger after a switch to a pattern.
        for (File f : dir.listFiles()) f.delete();
        // The path is relative to the test's working directory. Server names are copied under the
        // saved names: background.png becomes BackGround.png, prefix plus i becomes Button i, and
        // for PIN themes press i becomes Animation i.
        File server = new File("stubs/server-data/app/lockscreen/theme", theme);
        copy(server, "background.png", dir, "BackGround.png");
        for (int i = 0; i < buttons; i++) {
            copy(server, buttonPrefix + i + ".png", dir, "Button" + i + ".png");
            if (type.equals("PIN")) copy(server, "press" + i + ".png", dir, "Animation" + i + ".png");
        }
        SharePrefUtils.putString(app, KEY.getPathDownloadedTheme(), dir.getAbsolutePath());
        SharePrefUtils.putString(app, KEY.getPASSWORD(), password);
        SharePrefUtils.putString(app, KEY.getPASSWORD_TYPE(), type);
        // Pure red in hex, which the PIN test reads back as Color.RED on the prompt text.
        SharePrefUtils.putString(app, KEY.getTHEME_TEXT_COLOR(), "#FF0000");
        // The saved question is question_2, so the forgot-PIN test expects question 1 to be
        // rejected.
        SharePrefUtils.putInteger(app, KEY.getSECURITY_QUESTION(), R.string.question_2);
        SharePrefUtils.putString(app, KEY.getSECURITY_AWNSER(), "Paris");
    }

    private static void copy(File from, String name, File to, String as) throws Exception {
        Files.copy(new File(from, name).toPath(), new File(to, as).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The service as the app starts it (startForegroundService with this intent). */
    private LockScreenService startService() {
        Intent intent = new Intent(app, LockScreenService.class).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // create() followed by onStartCommand with flags 0 and start id 1, the first start.
        return Robolectric.buildService(LockScreenService.class, intent).create().startCommand(0, 1).get();
    }

    /** The host: the screen goes off and on again. */
    private static void screenOffOn(Application app) {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Runs the queued broadcasts on the main looper so the receivers have acted before the
        // test looks at the overlays.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> overlays() {
        // The window manager shadow records the views added to it and drops the ones removed.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        return wm.getViews();
    }

    private static void type(View pad, String digits) {
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
        // c - '0' turns the digit into an index, so '5' taps key5; a non-digit would index outside
        // the array.
        for (char c : digits.toCharArray()) pad.findViewById(keys[c - '0']).performClick();
    }

    /** Draws nodes (1-9, row by row) with one finger, as laid out on a 1080x1920 screen. */
    private static void drawPattern(View root, PatternLockView view, int... nodes) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The grid is a centred square on the view's smaller side, split into three cells per row.
        float side = Math.min(view.getWidth(), view.getHeight()), cell = side / 3;
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < nodes.length; k++) {
            int n = nodes[k] - 1;
            // Zero-based node n sits in column n % 3 and row n / 3, at the cell centre. In a
            // 900x900 view, node 4 (n = 3) lands at (150, 450).
            float x = (view.getWidth() - side) / 2 + cell * (n % 3 + 0.5f), y = (view.getHeight() - side) / 2 + cell * (n / 3 + 0.5f);
            // All events share one timestamp: the first is DOWN, the rest are MOVE, and an UP at
            // the last node ends the stroke.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (k == nodes.length - 1) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    @Test
    public void screenOffShowsThemedPinLockThatOnlyTheSavedPinRemoves() throws Exception {
        saveLock("PIN", "1234", "pin_ocean", "key", 10);
        LockScreenService service = startService();
        // The foreground notification's tap intent must open Home.
        Intent tap = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        screenOffOn(app);
        ActivityLockScreenBinding lock = service.binding;
        // Screen on must leave exactly one overlay, the lock's root.
        assertEquals(List.of(lock.getRoot()), overlays());
        assertEquals(View.VISIBLE, lock.pinLockContainer.getVisibility());
        assertEquals(View.GONE, lock.patternLockContainer.getVisibility());
        assertEquals(Color.RED, lock.tvPr.getCurrentTextColor());
        assertNotNull(lock.ivBgLock.getDrawable());
        assertEquals(Color.TRANSPARENT, ((TextView) lock.pinView.findViewById(R.id.key5)).getCurrentTextColor());

        // One wrong digit must show the error row, the error text and an error indicator, with the
        // lock left in place.
        type(lock.pinView, "1235");
        assertEquals(View.VISIBLE, lock.llErrorPin.getVisibility());
        assertEquals("Incorrect PIN, try again", lock.tvError.getText().toString());
        IndicatorView slot = lock.pinView.findViewById(R.id.indicator_1);
        assertEquals(R.drawable.bg_indicator_error, shadowOf(slot.getBinding().ivIndicatorBg.getDrawable()).getCreatedFromResId());
        assertEquals(List.of(lock.getRoot()), overlays());

        lock.pinView.findViewById(R.id.back_left).performClick();
        type(lock.pinView, "1234");
        // The saved PIN removes the only overlay.
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void afterSwitchingToPatternTheLockIsAPatternThemedForIt() throws Exception {
        saveLock("PIN", "1234", "pin_ocean", "key", 10);
        LockScreenService service = startService();
        // The user applies a pattern theme while the service runs.
        saveLock("PATTERN", "1478", "pattern_forest", "node", 4);

        // The lock type and theme must follow the preferences as they stand at screen-on, not as
        // they were at service start.
        screenOffOn(app);
        ActivityLockScreenBinding lock = service.binding;
        assertEquals(View.VISIBLE, lock.patternLockContainer.getVisibility());
        assertEquals(View.GONE, lock.pinLockContainer.getVisibility());
        // Themed for the pattern, not for the previous PIN pad.
        assertNotEquals(Color.TRANSPARENT, ((TextView) lock.pinView.findViewById(R.id.key0)).getCurrentTextColor());

        // 1, 2, 3 is not the saved 1478, so the message shows and the overlay stays.
        drawPattern(lock.getRoot(), lock.patternView, 1, 2, 3);
        assertEquals(View.VISIBLE, lock.tvPrMess.getVisibility());
        assertEquals(List.of(lock.getRoot()), overlays());

        // Nodes 1, 4, 7, 8 spell the saved 1478: down the left column, then one step right.
        drawPattern(lock.getRoot(), lock.patternView, 1, 4, 7, 8);
        assertTrue(overlays().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the new-PIN view shows the background through ImageView.setImageURI (ImageDecoder)
    public void forgotPinAnswersTheQuestionAndSetsANewPin() throws Exception {
        saveLock("PIN", "1234", "pin_ocean", "key", 10);
        LockScreenService service = startService();
        SharePrefUtils.putString(app, KEY.getSECURITY_AWNSER(), "Lyon"); // changed while the service runs
        screenOffOn(app);
        // Forgot PIN adds the question window above the lock, which stays attached beneath it.
        service.binding.tvForgotPassPin.performClick();
        View question = service.securityBinding.getRoot();
        assertEquals(List.of(service.binding.getRoot(), question), overlays());

        service.securityBinding.tvQuestion1.performClick();
        service.securityBinding.etAnswer.setText("Lyon");
        service.securityBinding.btnSaveAnswer.performClick();
        assertEquals("Incorrect question", service.securityBinding.tvErrorSecurity.getText().toString());

        service.securityBinding.ivArrowdown.performClick();
        service.securityBinding.tvQuestion2.performClick();
        // The right question with a wrong answer gives the answer error.
        service.securityBinding.etAnswer.setText("London");
        service.securityBinding.btnSaveAnswer.performClick();
        assertEquals("Incorrect answer", service.securityBinding.tvErrorSecurity.getText().toString());
        assertEquals(View.VISIBLE, service.securityBinding.llErrorPin.getVisibility());
        service.securityBinding.etAnswer.setText("Lyon");
        service.securityBinding.etAnswer.setText(""); // a cleared field is no answer
        service.securityBinding.btnSaveAnswer.performClick();
        // An empty answer must leave both windows as they were.
        assertEquals(List.of(service.binding.getRoot(), question), overlays());

        service.securityBinding.etAnswer.setText("Lyon");
        // The answer changed after start, Lyon, is accepted, and the new-PIN window takes the
        // question window's place above the lock.
        service.securityBinding.btnSaveAnswer.performClick();
        View newPin = service.pinBinding.getRoot();
        assertEquals(List.of(service.binding.getRoot(), newPin), overlays());

        // Back from the confirm step, then Apply with nothing typed, saves no empty PIN.
        type(service.pinBinding.pinView, "5678");
        service.pinBinding.btnApplyTheme.performClick();
        service.pinBinding.ivBack.performClick();
        service.pinBinding.btnApplyTheme.performClick();
        // After the empty apply the password is still the original.
        assertEquals("1234", SharePrefUtils.getString(app, KEY.getPASSWORD()));
        assertEquals(List.of(service.binding.getRoot(), newPin), overlays());

        type(service.pinBinding.pinView, "5678");
        // 5678 is entered and then confirmed with the same digits.
        service.pinBinding.btnApplyTheme.performClick();
        type(service.pinBinding.pinView, "5678");
        service.pinBinding.btnApplyTheme.performClick();
        assertEquals("5678", SharePrefUtils.getString(app, KEY.getPASSWORD()));
        // Saving the new PIN removes every overlay, the lock included, and detaches the new-PIN
        // view.
        assertTrue(overlays().isEmpty());
        assertFalse(newPin.isAttachedToWindow());
    }

    @Test
    public void deletedThemeFolderStillLocks() throws Exception {
        saveLock("PIN", "1234", "pin_ocean", "key", 10);
        LockScreenService service = startService();
        File dir = new File(SharePrefUtils.getString(app, KEY.getPathDownloadedTheme()));
        for (File f : dir.listFiles()) f.delete();
        // The folder is emptied first because File.delete removes only an empty directory.
        dir.delete();

        screenOffOn(app);
        // The lock still appears and still unlocks with the saved PIN, even with no theme images
        // to load.
        assertEquals(List.of(service.binding.getRoot()), overlays());
        type(service.binding.pinView, "1234");
        assertTrue(overlays().isEmpty());
    }
}
