/*
 * Holds data for a screen through LiveData: a theme list fetched from the API and an optional
 * native ad. getAllTheme runs the request on an IO thread and delivers results on the main thread.
 * On error it posts null, so observers must handle a null list. loadNative posts either the loaded
 * ad or null on failure. Each API subscription is kept in a CompositeDisposable that onCleared
 * clears.
 */
package com.zalvabex.pinlock.locksecurity.feature.main.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amazic.ads.callback.NativeCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.google.android.gms.ads.nativead.NativeAd
import com.zalvabex.pinlock.locksecurity.Utils.Constant.AdsKey
import com.zalvabex.pinlock.locksecurity.api.ApiService
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class MainViewModel : ViewModel() {
    val themes = MutableLiveData<List<ThemeModel>>()
    val nativeItem = MutableLiveData<NativeAd?>()
    // The requests still running are disposed when the view model is cleared.
    private val disposables = CompositeDisposable()
    fun getAllTheme() {
        ApiService.apiService.callApi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<ThemeModel>> {
                override fun onSubscribe(d: Disposable) {
                    Log.e("api_success", "onsub:")
                    // Registering the Disposable here lets onCleared cancel a request that is
                    // still running.
                    disposables.add(d)
                }

                override fun onNext(t: List<ThemeModel>) {
                    Log.e("api_success", "onNext: $t")
                    // This posts the list as one value. An observer sees only the latest list if
                    // several arrive before the main thread runs.
                    themes.postValue(t)
                }

                override fun onError(e: Throwable) {
                    // Null marks a failed fetch. Any list posted earlier is replaced, so observers
                    // cannot tell a failure from an empty screen unless they check for null.
                    themes.postValue(null)
                }

                override fun onComplete() {
                    Log.e("api_success", "onComplete:")
                }

            })
    }

    fun loadNative(context: Context) {
        // With the flag off, nothing is posted and nativeItem keeps whatever value it had, which
        // is no value at all if none was ever set.
        if (SharePrefUtils.getBoolean(context, AdsKey.NATIVE_ITEM)) {
            Admob.getInstance().loadNativeAd(
                context, AdmobApi.getInstance().getListIDByName(AdsKey.NATIVE_ITEM),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        nativeItem.postValue(nativeAd)
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        nativeItem.postValue(null)
                    }
                })
        }
    }

    override fun onCleared() {
        // clear disposes the collected subscriptions and leaves the container reusable.
        disposables.clear()
    }
}
