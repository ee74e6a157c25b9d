/*
 * Keeps process-wide ad timing and a cached native ad, and wraps Firebase Remote Config: callers
 * start one fetch with a listener, then read values by key.
 */
package com.zalvabex.pinlock.locksecurity.Utils

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalvabex.pinlock.locksecurity.R

/**
 * Process-wide ad state and the Remote Config values that switch each ad on or off.
 */
object CommonAds {
    /**
     * When the splash started, in milliseconds; interstitial intervals count from it.
     */
    var interval: Long = 0

    /**
     * Seconds after the splash before the first interstitial may show.
     */
    var interval_start: Long = 0

    /**
     * The native ad shown in the theme list rows, read from Java as a static field.
     */
    @JvmField
    var nativeItemTheme: NativeAd? = null

    /**
     * Sets the app's defaults, then fetches and activates; the listener gets the fetch task, whose
     * result is true when new values were activated.
     */
    fun initRemoteConfig(listener: OnCompleteListener<Boolean>) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Both calls return at once; the listener runs later, on completion, and a failed fetch
        // still reaches it with the task marked unsuccessful.
        remoteConfig.fetchAndActivate().addOnCompleteListener(listener)
    }

    /**
     * Each getter reads the active value, falling back to the defaults set above, or to false, 0
     * or an empty string for keys found in neither.
     */
    fun getRemoteConfigBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    fun getRemoteConfigLong(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)

    fun getRemoteConfigString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
}
