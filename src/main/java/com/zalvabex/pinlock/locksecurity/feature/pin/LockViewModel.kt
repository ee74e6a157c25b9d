/*
 * Downloads a theme's images into a folder in the app's external cache through the system
 * DownloadManager, then tells observers how many downloads it started. downloadTheme creates the
 * folder and clears downloadIds. It then sends the background, the thumbnail and each button and
 * animation URL to downloadImage. downloadImage enqueues one request per image and records its id.
 * The count of started downloads is posted to downloadFileCount, and the folder path is returned
 * so the caller knows where the files will land.
 */
package com.zalvabex.pinlock.locksecurity.feature.pin

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import java.io.File

class LockViewModel : ViewModel() {
    /**
     * Gets the number of downloads that downloadTheme enqueued; postValue lets the update come
     * from any thread.
     */
    var downloadFileCount: MutableLiveData<Int> = MutableLiveData<Int>()
    // The ids of the latest downloadTheme call's downloads, so a screen can count only those.
    val downloadIds = mutableSetOf<Long>()
    fun downloadTheme(themeModel: ThemeModel, context: Context): String {
        val root = File(context.externalCacheDir?.absolutePath, "ThemeSelected")
        root.deleteOnExit()
        if (!root.exists()) root.mkdirs()

        var countImages = 0
        // Cleared first so ids from an earlier theme are not counted for this one.
        downloadIds.clear()
        //Download Background
        themeModel.backGround?.let {
            downloadImage(it, Constant.ThemeSelectedKey.BACKGROUND, root, context)
            countImages++
        }

        //Download ThumbNail
        themeModel.thumbNail?.let {
            countImages++
            downloadImage(it, Constant.ThemeSelectedKey.THUMBNAIL, root, context)
        }

        // Download Buttons
        val buttonsDefaultString = themeModel.buttonDefault
        val buttonsAnimationString = themeModel.buttonAnimation
        val typeToken = object : TypeToken<List<String>>() {}.type
        // Animations are parsed only inside this branch, so a theme with animations but an empty
        // button string downloads no animations.
        if (!buttonsDefaultString.isNullOrEmpty()) {
            // If Gson yields null, the elvis falls back to an empty list, which adds zero to the
            // count.
            val buttons: List<String> = Gson().fromJson(buttonsDefaultString, typeToken) ?: listOf()
            val animations: List<String> = Gson().fromJson(buttonsAnimationString, typeToken) ?: listOf()
            countImages += buttons.size
            buttons.forEachIndexed { index, url ->
                // Each position has its own file, even when a URL repeats.
                val key = Constant.ThemeSelectedKey.BUTTON + index
                downloadImage(url, key, root, context)
            }
            if (animations.isNotEmpty()) {
                countImages += animations.size
                animations.forEachIndexed { index, url ->
                    val key = Constant.ThemeSelectedKey.ANIMATION + index
                    downloadImage(url, key, root, context)
                }
            }
        }
        // Equals the number of downloadImage calls made, e.g. background, thumbnail, 3 buttons and
        // 2 animations give 7.
        downloadFileCount.postValue(countImages)
        return root.absolutePath
    }

    private fun downloadImage(url: String, name: String, root: File, context: Context) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle("Charging down!")
        request.setDescription("Download data...")
        request.setAllowedOverMetered(true)
        request.setAllowedOverRoaming(true)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        // The file is named from the key, e.g. BUTTON plus index, with ".png" added, inside root.
        val file = File(root, "$name.png")
        // Any file left from an earlier download of the same key is removed before the new request
        // targets that path.
        if (file.exists()) file.delete()
        request.setDestinationUri(Uri.fromFile(file))
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns the download's id, which is kept so completions can be matched to this
        // theme.
        downloadIds.add(downloadManager.enqueue(request))
    }
}
