/*
 * Fetches the list of wallpaper paths from the API, reads saved favorites and starts a wallpaper
 * download through the system DownloadManager. Each result is published through its own LiveData
 * for the UI to observe. The API call runs on the io scheduler and delivers on the main thread.
 * downloadWallPaper prepares a cache folder and hands off to downloadImage, which posts the target
 * file path and then enqueues the request.
 */
package com.zalvabex.pinlock.locksecurity.feature.wallpaper

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalvabex.pinlock.locksecurity.Utils.WallpaperFavoriteManager
import com.zalvabex.pinlock.locksecurity.api.ApiService
import com.zalvabex.pinlock.locksecurity.model.WallpaperModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

class WallpaperViewModel : ViewModel() {

    /**
     * Holds the path strings from the last fetch, or null after a failed one.
     */
    val allWallpaper = MutableLiveData<List<String>>()
    val allFavoriteWallpaper = MutableLiveData<ArrayList<WallpaperModel>>()
    val wallpaperDownloaded = MutableLiveData<String>()

    /**
     * Each call starts a new request, and its result replaces the previous value.
     */
    fun loadAllWallpaper() {
        ApiService.apiService.getAllWallpaper()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                    Log.e("api_success", "onsub:")
                }

                // Posting null lets observers tell a failure apart from an empty list.
                override fun onError(e: Throwable) {
                    allWallpaper.postValue(null)
                }

                override fun onComplete() {
                    Log.e("api_success", "onComplete:")
                }

                override fun onNext(t: List<String>) {
                    Log.e("api_success", "onNext: $t")
                    allWallpaper.postValue(t)
                }
            })
    }

    fun getAllFavorite(context: Context) {
        // Reads favorites on the calling thread; postValue then delivers the list on the main
        // thread.
        allFavoriteWallpaper.postValue(WallpaperFavoriteManager.getAllFavorite(context))
    }

    /**
     * Every download uses the same name, so the target is always
     * <externalCacheDir>/WallPaper/WallPaper_lock_screen_animation.png.
     */
    fun downloadWallPaper(path: String, context: Context) {
        val container =
            File(context.externalCacheDir?.absolutePath, "WallPaper")
        if (!container.exists()) {
            container.mkdirs()
        }
        downloadImage(path, "WallPaper_lock_screen_animation", container, context);
    }

    private fun downloadImage(url: String, fileName: String, container: File, context: Context) {
        val downloadRequest: DownloadManager.Request = DownloadManager.Request(
            Uri.parse(url)
        )
        // The two network flags are OR-ed into one bit mask, which allows both Wi-Fi and mobile
        // data.
        downloadRequest.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        )
            .setTitle("Charging down!")
            .setDescription("Download data...")
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
            .setNotificationVisibility(DownloadManager
                .Request
                .VISIBILITY_VISIBLE)
        val fileOut = File(
            container,
            "/$fileName.png"
        )
        // Removes the previous download so the new one is written to the same path.
        if (fileOut.exists()) fileOut.delete()
        downloadRequest.setDestinationUri(
            Uri.fromFile(fileOut)
        )
        // The path is posted before enqueue, so observers receive it while the file may still be
        // absent or incomplete.
        wallpaperDownloaded.postValue(fileOut.absolutePath);
        val mgDl = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        mgDl.enqueue(downloadRequest);
    }

}
