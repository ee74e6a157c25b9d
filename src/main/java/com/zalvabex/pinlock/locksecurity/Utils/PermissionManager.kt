/*
 * Asks for runtime permissions through one launcher and one pending listener, both held in this
 * object. initLauncher registers the launcher against a screen, and request stores the listener
 * and launches. The result callback takes the listener, clears it, and reports onAllow, or
 * onDenied followed by goSetting when no denied permission would get a rationale. Each later
 * initLauncher or request replaces the stored value, so only the last registered screen and the
 * last request are served.
 */
package com.zalvabex.pinlock.locksecurity.Utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions through Activity Result launchers. initLauncher must run in the screen's
 * onCreate; the requests then answer on that screen's listener.
 */
object PermissionManager {

    /**
     * The request outcome. A denial the system will no longer ask about also calls goSetting, where
     * the screen can send the user to the app's settings page.
     */
    interface PermissionResultListener {
        fun onAllow() {}
        fun onDenied() {}
        fun goSetting() {}
    }

    private var listener: PermissionResultListener? = null
    private var launcher: ActivityResultLauncher<Array<String>>? = null

    private val externalPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            /**
             * From Android 13 (TIRAMISU) storage access is asked per media type; below it, the two
             * storage permissions are asked.
             */
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    fun initLauncher(activity: ComponentActivity) {
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val current = listener ?: return@registerForActivityResult
            listener = null
            // An empty result map also counts as all granted.
            if (result.values.all { it }) {
                current.onAllow()
            } else {
                current.onDenied()
                if (result.filterValues { !it }.keys.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                    current.goSetting()
                }
            }
        }
    }

    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isExternalPermission(context: Context): Boolean = externalPermissions.all { isPermissionGranted(context, it) }

    fun requestExternalPermission(activity: Activity, listener: PermissionResultListener) {
        request(externalPermissions, listener)
    }

    fun requestPermission(permission: String, listener: PermissionResultListener) {
        request(arrayOf(permission), listener)
    }

    private fun request(permissions: Array<String>, listener: PermissionResultListener) {
        this.listener = listener
        // If initLauncher has not run, nothing launches and the stored listener is never called.
        launcher?.launch(permissions)
    }

    /**
     * Below Android 6 (M), overlay access needs no runtime grant, so it counts as granted.
     */
    fun canDrawOverlay(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /**
     * Opens the system screen where the user allows drawing over other apps.
     */
    fun requestOverLayPermission(context: Context) {
        context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}")))
    }
}
