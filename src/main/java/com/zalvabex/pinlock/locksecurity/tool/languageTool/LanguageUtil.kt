/*
 * Stores the code in SharePrefUtils under one key and turns it into a Locale for a context.
 * getPreLanguage is the only reader, so saveLocale and setLocale always work from the same code.
 */
package com.zalvabex.pinlock.locksecurity.tool.languageTool

import android.content.Context
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import java.util.Locale

/**
 * Keeps the chosen language code (such as "en", "fr", "in") and applies it to a context's
 * resources. Until a code is saved the device language stays in force.
 */
object LanguageUtil {
    private const val KEY_LANGUAGE = "KEY_LANGUAGE"

    /**
     * Returns the saved code, or the device's language when none was saved yet.
     */
    fun getPreLanguage(context: Context): String =
        SharePrefUtils.getString(context, KEY_LANGUAGE, "").ifEmpty { Locale.getDefault().language }

    /**
     * Stores first and then applies, because setLocale reads the code back through getPreLanguage.
     */
    fun saveLocale(context: Context, code: String) {
        SharePrefUtils.putString(context, KEY_LANGUAGE, code)
        setLocale(context)
    }

    /**
     * Must run before the context inflates anything, so the views pick up the saved language.
     * A null context leaves everything as it is.
     */
    fun setLocale(context: Context?) {
        if (context == null) return
        val locale = Locale(getPreLanguage(context))
        val resources = context.resources
        val config = resources.configuration
        // The configuration is changed in place and then pushed back, so this context's resources
        // resolve strings in the new locale from here on.
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
