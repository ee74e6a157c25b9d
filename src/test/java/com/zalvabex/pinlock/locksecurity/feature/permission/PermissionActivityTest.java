/*
 * Checks that PermissionActivity's two switches mirror what the host grants. answer() plays the
 * host's reply to the app's last request: it insists the request was for POST_NOTIFICATIONS alone.
 * When the result is a grant, it also grants the permission in the shadow application, so later
 * checks agree. It then hands the result to the activity and lets the looper pass the tap guard.
 * The single test walks the overlay switch through the settings round-trip, and the notification
 * switch through a denial and then a grant.
 */
package com.zalvabex.pinlock.locksecurity.feature.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.zalvabex.pinlock.locksecurity.databinding.ActivityPermissionBinding;
import com.zalvabex.pinlock.locksecurity.dialog.PermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /** The host's answer to the app's last permission request. */
    private static void answer(PermissionActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow matters because the activity may query the permission again
            // instead of trusting the result array; a denial leaves the shadow unchanged.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Robolectric shows no system permission prompt, so the callback is called directly, with
        // the request code the activity itself chose.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the switches' 500 ms tap guard
    }

    @Test
    public void switchesShowTheHostsGrantsAndAnswers() {
        ActivityController<PermissionActivity> controller =
                Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        ActivityPermissionBinding b = activity.getBinding();
        assertFalse(b.swOverlay.isChecked());
        assertFalse(b.swNotification.isChecked());

        // Overlay: the switch opens the host's setting; granted there, the switch shows it on return.
        b.swOverlay.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        // Changing the shadowed overlay flag alone updates nothing; the pause and resume that
        // follow make the activity re-read it, as a return from the settings screen would.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertTrue(b.swOverlay.isChecked());
        // Once granted, the switch is expected to stop taking taps, so it cannot be switched back
        // off from this screen.
        assertFalse(b.swOverlay.isClickable());

        // Notification denied: the switch goes back off, and the settings dialog is offered.
        b.swNotification.performClick();
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertFalse(b.swNotification.isChecked());
        // getLatestDialog returns the most recent dialog shown in the process, so checking its
        // type proves the denial opened PermissionDialog and not some other dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);

        // Asked again and granted: on, and no longer tappable.
        b.swNotification.performClick();
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(b.swNotification.isChecked());
        assertFalse(b.swNotification.isClickable());
    }
}
