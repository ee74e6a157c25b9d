/*
 * Keeps two lists in shared preferences as Gson JSON: favourite wallpapers and reward themes. Each
 * change reads the whole stored list, edits it in memory and writes all of it back. Each read
 * rebuilds the list from the stored string, and a missing entry gives an empty list.
 */
package com.zalvabex.pinlock.locksecurity.Utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.model.WallpaperModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import java.lang.reflect.Type

object WallpaperFavoriteManager {
    private val FAVORITE_WALLPAPER = "FAVORITE_WALLPAPER"
    private val THEME_REWARD = "THEME_REWARD"

    fun saveToFavorite(context: Context, data: WallpaperModel) {
        // This is a read-modify-write with no duplicate check, so saving the same wallpaper twice
        // stores two entries.
        val result = this.getAllFavorite(context)
        result.add(data)
        val json: String = Gson().toJson(result)
        SharePrefUtils.putString(context, FAVORITE_WALLPAPER, json)
    }

    fun getAllFavorite(context: Context): ArrayList<WallpaperModel> {
        val json: String = SharePrefUtils.getString(context, FAVORITE_WALLPAPER, "")
        val type: Type = object : TypeToken<ArrayList<WallpaperModel>?>() {}.type
        // Gson returns null for an empty string, which is the default when nothing has been saved;
        // the branch below turns that into an empty list.
        var favorites: ArrayList<WallpaperModel>? = Gson().fromJson<ArrayList<WallpaperModel>>(json, type)
        if (favorites == null) {
            favorites = ArrayList()
        }
        return favorites
    }

    fun removeFromFavorite(context: Context, data: WallpaperModel) {
        val result: ArrayList<WallpaperModel> = this.getAllFavorite(context)
        // Matching is by path only, and just the last match is removed, so duplicates left by
        // saveToFavorite survive a single call.
        val wallpaper: WallpaperModel? = result.findLast { t -> t!!.path == data.path }
        if (wallpaper != null) {
            result.remove(wallpaper)
        }
        val json: String = Gson().toJson(result)
        SharePrefUtils.putString(context, FAVORITE_WALLPAPER, json)
    }

    fun isFavorite(context: Context, path: String): Boolean {
        val result: ArrayList<WallpaperModel> = this.getAllFavorite(context)
        val wallpaper: WallpaperModel? = result.findLast { t -> t!!.path == path }
        return wallpaper != null
    }

    // True when no stored reward theme has the same background
    fun isReceiveReward(theme: ThemeModel, context: Context): Boolean {
        val result: ArrayList<ThemeModel> = this.getAllRewardThemes(context)
        // This compares only backGround, not the whole theme.
        val storedTheme: ThemeModel? = result.findLast { t -> t!!.backGround == theme.backGround }
        return storedTheme == null
    }

    fun addToReward(theme: ThemeModel, context: Context) {
        val result: java.util.ArrayList<ThemeModel> = this.getAllRewardThemes(context)
        // This uses ThemeModel equality, unlike the background match in isReceiveReward, so a
        // theme with the same background but other differing fields is still added.
        if (!result.contains(theme)) {
            result.add(theme)
        }
        val json: String = Gson().toJson(result)
        SharePrefUtils.putString(context, THEME_REWARD, json)
    }

    fun getAllRewardThemes(context: Context): ArrayList<ThemeModel> {
        val json: String = SharePrefUtils.getString(context, THEME_REWARD, "")
        val type: Type = object : TypeToken<ArrayList<ThemeModel>?>() {}.type
        // An empty string is handled the same way as in getAllFavorite.
        var rewardThemes: ArrayList<ThemeModel>? = Gson().fromJson<ArrayList<ThemeModel>>(json, type)
        if (rewardThemes == null) {
            rewardThemes = ArrayList()
        }
        return rewardThemes
    }

}
