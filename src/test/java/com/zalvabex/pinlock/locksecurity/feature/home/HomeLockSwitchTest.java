/*
 * Drives HomeFragment's lock switch inside a real MainActivity and checks the effects through
 * Robolectric shadows: started and stopped services, the LOCK_SCREEN_STATUS preference, shown
 * dialogs and started activities. The first test sets every precondition: overlay permission,
 * password, security question and answer. It expects the switch to start the service and, once the
 * service is reported running, to stop it. The second test leaves preconditions missing one at a
 * time and expects the switch to stay off.
 */
package com.zalvabex.pinlock.locksecurity.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.zalvabex.pinlock.locksecurity.Utils.Constant;
import com.zalvabex.pinlock.locksecurity.dialog.PermissionDialog;
import com.zalvabex.pinlock.locksecurity.feature.chooselock.ChooseLockActivity;
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity;
import com.zalvabex.pinlock.locksecurity.service.LockScreenService;
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeLockSwitchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Constant.KEY is a Kotlin object, reached from Java through INSTANCE and its generated
     * getters.
     */
    private final Constant.KEY key = Constant.KEY.INSTANCE;

    /**
     * Clears the tutorial flag before MainActivity is built, then idles one second so the pager's
     * fragment is attached. "f0" is the tag that ViewPager2's FragmentStateAdapter gives the
     * fragment at position 0.
     */
    private HomeFragment home() {
        SharePrefUtils.putBoolean(app, key.getTUTORIAL_KEY(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void switchStartsAndStopsTheLockService() {
        ShadowSettings.setCanDrawOverlays(true);
        SharePrefUtils.putString(app, key.getPASSWORD(), "1234");
        SharePrefUtils.putInteger(app, key.getSECURITY_QUESTION(), 3);
        SharePrefUtils.putString(app, key.getSECURITY_AWNSER(), "blue");
        HomeFragment home = home();
        assertFalse(home.getBinding().swStatus.isChecked());

        home.getBinding().swStatus.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
        assertTrue(SharePrefUtils.getBoolean(app, key.getLOCK_SCREEN_STATUS()));

        // The host's part: the started service is now among the running ones.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LockScreenService.class);
        // Replaces the running-services list that the ActivityManager shadow reports with this
        // single entry.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));

        home.getBinding().swStatus.performClick();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(LockScreenService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(SharePrefUtils.getBoolean(app, key.getLOCK_SCREEN_STATUS()));
    }

    @Test
    public void switchStaysOffWithoutOverlayOrSecurityQuestion() {
        // Only a password is set; there is no overlay permission and no security question.
        SharePrefUtils.putString(app, key.getPASSWORD(), "1234");
        HomeFragment home = home();
        home.getBinding().swStatus.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        // Exactly one dialog was shown, so the tap showed the permission dialog once and nothing
        // else.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(home.getBinding().swStatus.isChecked());

        // The overlay is now granted but there is still no security question, so the tap is
        // expected to open ChooseLockActivity instead of starting the service.
        ShadowSettings.setCanDrawOverlays(true);
        home.getBinding().swStatus.performClick();
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(ChooseLockActivity.class.getName(), next.getComponent().getClassName());
        // A second read that returns null proves the activity was started only once.
        assertNull(shadowOf(home.requireActivity()).getNextStartedActivity()); // opened once
        assertFalse(home.getBinding().swStatus.isChecked());
        // Neither tap started a service.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
