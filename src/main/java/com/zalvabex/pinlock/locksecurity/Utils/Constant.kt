/*
 * Gathers the app's fixed string keys, the lock types and the wallpaper server paths in nested
 * objects, so other code can refer to them by name instead of by literal strings. Only SERVER is
 * read at runtime: it comes from a system property with a fallback, and the two wallpaper paths
 * are built from it.
 */
package com.zalvabex.pinlock.locksecurity.Utils

object Constant {
    /**
     * Some of these values differ from their names. PASSWORD maps to "LOCK_SCREEN_PASSWORD" and
     * THEME_ID_SAVED to "THEM_ID_SAVED", so search the code by value rather than by name.
     */
    object KEY {
        val SCREEN: String = "SCREEN"
        val SPLASH_ACTIVITY: String = "SPLASH_ACTIVITY"
        val LOCK_SCREEN_STATUS: String = "LOCK_SCREEN_STATUS"
        val PREVIEW_TYPE: String = "PREVIEW_TYPE"
        val PREVIEW_THEME: String = "PREVIEW_THEME"
        val TUTORIAL_KEY: String = "TUTORIAL_KEY"
        val APPLY_THEME_DATA: String = "APPLY_THEME_DATA"
        val PASSWORD: String = "LOCK_SCREEN_PASSWORD"
        val PASSWORD_TYPE: String = "LOCK_SCREEN_PASSWORD_TYPE"
        val THEME_TEXT_COLOR: String = "THEME_TEXT_COLOR"
        val PathDownloadedTheme: String = "PathDownloadedTheme"
        val SHOW_PERMISSION: String = "SHOW_PERMISSION"
        val WALLPAPER_PREVIEW: String = "WALLPAPER_PREVIEW"
        val WALLPAPER_PREVIEW_FAVORITE: String = "WALLPAPER_PREVIEW_FAVORITE"
        val SECURITY_QUESTION: String = "SECURITY_QUESTION"
        val SECURITY_AWNSER: String = "SECURITY_AWNSER"
        val CHANGE_PASSWORD: String = "CHANGE_PASSWORD"
        val CHANGE_TYPE: String = "CHANGE_TYPE"
        val FORGOT_PASSWORD: String = "FORGOT_PASSWORD"
        val FORGOT_PASSWORD_TYPE: String = "FORGOT_PASSWORD_TYPE"
        val FORGOT_PASSWORD_THEME: String = "FORGOT_PASSWORD_THEME"
        val THEME_ID_SAVED: String = "THEM_ID_SAVED"
        val SUCCESS_COUNT: String = "SUCCESS_COUNT"
        val WALLPAPER_SAVED: String = "WALLPAPER_SAVED"
    }


    /**
     * There are exactly two lock kinds, and any code that branches on this enum has only these two
     * cases to handle.
     */
    enum class LockType {
        PIN, PATTERN
    }

    /**
     * These values are mixed case, unlike the upper-case KEY values, so comparisons must match
     * their case exactly.
     */
    object ThemeSelectedKey {
        val BACKGROUND: String = "BackGround"
        val THUMBNAIL: String = "ThumbNail"
        val BUTTON: String = "Button"
        val ANIMATION: String = "Animation"
    }


    /**
     * INTER_CHOSE_LOCK holds "inter_choose_lock", which is spelled differently from its name.
     */
    object AdsKey {
        val BANNER_SPLASH: String = "banner_splash"
        val OPEN_SPLASH: String = "open_splash"
        val INTER_SPLASH: String = "inter_splash"
        val NATIVE_LANG: String = "native_lang"
        val NATIVE_PER: String = "native_per"
        val NATIVE_INTRO: String = "native_intro"
        val INTER_INTRO: String = "inter_intro"
        val APPOPEN_RESUME: String = "appopen_resume"
        val BANNER_ALL: String = "banner_all"
        val COLLAPSE_BANNER: String = "collapse_banner"
        val INTER_CHOSE_LOCK: String = "inter_choose_lock"
        val NATIVE_ITEM: String = "native_item"
        val REWARDED: String = "rewarded"
        val NATIVE_SUCCESS: String = "native_success"
        val INTERVAL_BETWEEN: String = "interval_between_interstitial"
        val INTERVAL_START: String = "interval_interstitial_from_start"
        val RATE_AOA: String = "rate_aoa_inter_splash"
    }

    /**
     * The theme and wallpaper server, with no trailing "/". The Java system property
     * "pinlock.server" overrides it.
     */
    val SERVER: String = System.getProperty("pinlock.server") ?: "http://203.0.113.10"

    /**
     * SERVER has no trailing slash, so this segment supplies both the leading and the trailing
     * "/", leaving only a file name to append. Both paths are computed once, when Constant is
     * first initialized, so setting the property after that has no effect.
     */
    val WallpaperPath: String = "$SERVER/app/wallpaper_app/wallpaper/"
    val WallpaperThumbPath: String = "$SERVER/app/wallpaper_app/wallpaperThumbnail/"

}
