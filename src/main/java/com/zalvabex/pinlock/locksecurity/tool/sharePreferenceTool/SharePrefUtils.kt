/*
 * Thin wrappers over one private SharedPreferences file named by PREF_NAME. Every getter reads a
 * key with a default, and every setter writes one value with apply. isRated and forceRated manage
 * the RATED flag, which nothing here sets back to false.
 */
package com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool

import android.content.Context
import android.content.SharedPreferences

/**
 * One preferences file for the whole app. The Context arguments only locate that file, so any
 * context of the app reads and writes the same values.
 */
object SharePrefUtils {
    private const val PREF_NAME = "data"
    private const val RATED = "RATED"

    /**
     * Fetched on every call rather than kept in a field, so the object holds no Context.
     */
    private fun pref(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Loads the file once at start, so the first read on a screen does not wait for the disk.
     */
    @JvmStatic
    fun init(context: Context) {
        pref(context)
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(context: Context, key: String, default: Boolean = false): Boolean =
        pref(context).getBoolean(key, default)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight afterwards already sees the new value.
        pref(context).edit().putBoolean(key, value).apply()
    }

    /**
     * Returns null when the key was never written.
     */
    @JvmStatic
    fun getString(context: Context, key: String): String? = pref(context).getString(key, null)

    @JvmStatic
    fun getString(context: Context, key: String, default: String): String =
        pref(context).getString(key, default) ?: default

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        // A null value removes the key, so the next read returns the default again.
        pref(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getInteger(context: Context, key: String, default: Int): Int = pref(context).getInt(key, default)

    @JvmStatic
    fun putInteger(context: Context, key: String, value: Int) {
        pref(context).edit().putInt(key, value).apply()
    }

    /**
     * A key that was never written reads as 0.
     */
    @JvmStatic
    fun getLong(context: Context, key: String): Long = pref(context).getLong(key, 0L)

    @JvmStatic
    fun putlong(context: Context, key: String, value: Long) {
        pref(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun isRated(context: Context): Boolean = pref(context).getBoolean(RATED, false)

    @JvmStatic
    fun forceRated(context: Context) {
        pref(context).edit().putBoolean(RATED, true).apply()
    }
}
