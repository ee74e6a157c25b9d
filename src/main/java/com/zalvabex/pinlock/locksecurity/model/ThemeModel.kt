/*
 * Serializable theme record with a fixed id, optional string fields for background, buttons, type,
 * text color and thumbnail, and mutable flags.
 */
package com.zalvabex.pinlock.locksecurity.model

import java.io.Serializable

data class ThemeModel(
    val id: Int,
    var backGround: String? = null,
    var buttonDefault: String? = null,
    var buttonAnimation: String? = null,
    var themeType: String? = null,
    var textColor: String? = null,
    var thumbNail: String? = null,
    var isFavorite: Boolean = false,
    var isCurrent: Boolean = false,
    var hasReward: Boolean= false,
) : Serializable
