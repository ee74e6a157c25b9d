/*
 * Shared input helpers for the lock-screen tests. pin() taps digit keys through KEYS and then
 * Apply. pattern() turns node numbers into touch points on a 3x3 grid and draws them as one
 * gesture before tapping Apply. waitFor() alternates advancing the main looper's clock with real
 * sleeps, so results from other threads, such as the theme list, can land. chooseTheme() combines
 * these to walk ChooseLockActivity up to the intent that opens PreviewActivity.
 */
package com.zalvabex.pinlock.locksecurity.feature.pin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.feature.chooselock.ChooseLockActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What a user does on the lock screens: taps keys, draws patterns, picks a theme. */
public final class LockInput {
    /**
     * Ordered by digit value, so KEYS[c - '0'] finds the key for c; a non-digit character gives an
     * out-of-range index and throws.
     */
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    private LockInput() {}

    /**
     * Grants the three media-read permissions in the shadow application, ahead of screens that
     * read or write theme images.
     */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** Taps the digits on the screen's keypad, then Apply (or Continue). */
    public static void pin(Activity screen, String digits) {
        for (char c : digits.toCharArray()) screen.findViewById(KEYS[c - '0']).performClick();
        screen.findViewById(R.id.btn_apply_theme).performClick();
    }

    /** Draws nodes (1-9, row by row) on a pattern view with one gesture, then taps Apply. */
    public static void pattern(Activity screen, int viewId, int... nodes) {
        View v = screen.findViewById(viewId);
        // A view not yet laid out has zero width; forcing a 780 by 780 layout gives the touch math
        // a real grid.
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(780, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(780, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 780, 780);
        }
        // The grid is the largest centred square; for 780 by 780, cell is 260, and node 6 has
        // column (6-1)%3 = 2 and row (6-1)/3 = 1, so x = 260 × 2.5 = 650 and y = 260 × 1.5 = 390.
        float side = Math.min(v.getWidth(), v.getHeight()), cell = side / 3;
        float left = (v.getWidth() - side) / 2, top = (v.getHeight() - side) / 2;
        for (int i = 0; i < nodes.length; i++) {
            float x = left + cell * ((nodes[i] - 1) % 3 + 0.5f), y = top + cell * ((nodes[i] - 1) / 3 + 0.5f);
            // Both events carry time 0 and pressure 0; the first node gets DOWN and each later one
            // MOVE, so a single node yields DOWN followed by UP.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == nodes.length - 1) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        screen.findViewById(R.id.btn_apply_theme).performClick();
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 250 rounds of 20 ms give at most 5 s of looper time; the real sleep lets threads outside
        // the looper deliver their results meanwhile.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Opens ChooseLockActivity, waits for the server's themes, taps the first of the PIN or pattern tab
     * (confirming the lock-type dialog if it shows) and returns the intent that opens PreviewActivity.
     */
    public static Intent chooseTheme(boolean pattern) {
        ChooseLockActivity choose = Robolectric.buildActivity(ChooseLockActivity.class).setup().get();
        RecyclerView list = choose.findViewById(R.id.rcv_chooselock);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        if (pattern) choose.findViewById(R.id.tv_choose_patternlock).performClick();
        // A row's view holder exists only once the list has laid it out, which can lag behind the
        // adapter's count, especially after a tab switch.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_img_chooseclock).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog may not appear, so it is confirmed only when showing; a dialog left over from
        // earlier but dismissed is skipped by the isShowing check.
        if (dialog != null && dialog.isShowing()) dialog.findViewById(R.id.tv_aplly).performClick();
        // Preview is started for result, so it is read from the for-result queue; the
        // ChangePassword test reads CHANGE_TYPE from this intent.
        return shadowOf(choose).getNextStartedActivityForResult().intent;
    }
}
