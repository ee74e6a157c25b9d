/*
 * Hides the window's navigation bar through WindowInsetsControllerCompat. hideNavigation tries
 * once and, only if no controller was available, repeats the attempt on each global layout of the
 * decor view; hideBottomNav hides the bar and hides it again after it reappears.
 */
package com.zalvabex.pinlock.locksecurity.extensions

import android.os.Build
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.Objects

fun Window.hideNavigation(){
    val noController = this.setFullScreenWallpaper()
    if (noController) return
    // The listener is never removed, so the bars are hidden again on every later layout pass, not
    // only on the first one where a controller exists.
    this.decorView.viewTreeObserver?.addOnGlobalLayoutListener {
        this.setFullScreenWallpaper()
    }
}

// Returns true when no insets controller is available, false after the bars were hidden.
private fun Window.setFullScreenWallpaper(): Boolean{
    // From API level 30 the controller is looked up from the decor view and may be null; below
    // that it is built directly, so it is never null.
    val insetsController = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        ViewCompat.getWindowInsetsController(this.decorView)
    }else WindowInsetsControllerCompat(this, decorView)

    insetsController?.let {
        this.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Bars swiped into view show only briefly and then hide again.
        it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        it.hide(WindowInsetsCompat.Type.navigationBars())
        it.hide(WindowInsetsCompat.Type.systemGestures())
    } ?: return true

    return false
}

fun Window.hideBottomNav(view: View){
    val insetsController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ViewCompat.getWindowInsetsController(this.decorView)
    } else {
        WindowInsetsControllerCompat(this, view)
    }
    insetsController?.let {
        it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        it.hide(WindowInsetsCompat.Type.navigationBars())

        this.decorView.setOnSystemUiVisibilityChangeListener {
            if (it == View.SYSTEM_UI_FLAG_VISIBLE) {
                // Hide the navigation bar again a few seconds after it became visible
                Handler().postDelayed({
                    // The controller is fetched again because inside the listener `it` holds the
                    // visibility flags, not the controller.
                    Objects.requireNonNull<WindowInsetsControllerCompat?>(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ViewCompat.getWindowInsetsController(this.decorView)
                        } else {
                            WindowInsetsControllerCompat(this, view)
                        }
                    )?.hide(WindowInsetsCompat.Type.navigationBars())
                }, 3000)
            }
        }
    }

}
