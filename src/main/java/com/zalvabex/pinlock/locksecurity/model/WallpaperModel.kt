/*
 * Wallpaper entry with a nullable path that defaults to empty, plus favorite and current flags.
 */
package com.zalvabex.pinlock.locksecurity.model

data class WallpaperModel(
    var path: String? = "",
    var isFavorite: Boolean? = false,
                     var isCurrent: Boolean = false,
)
