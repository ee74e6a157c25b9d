/*
 * Loads the wallpaper list from the API on an IO thread and publishes it through allWallpaper on
 * the main thread, posting null when the request fails; each subscription is kept in a
 * CompositeDisposable and released in onCleared.
 */
package com.zalvabex.pinlock.locksecurity.feature.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvabex.pinlock.locksecurity.api.ApiService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeViewModel : ViewModel() {
    val allWallpaper = MutableLiveData<List<String>>()
    // The requests still running are disposed when the view model is cleared.
    private val disposables = CompositeDisposable()

    fun getWallPaper() {
        ApiService.apiService.getAllWallpaper()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onNext(t: List<String>) {
                        Log.e("api_success", "onNext: $t")
                    allWallpaper.postValue(t)
                }

                override fun onSubscribe(d: Disposable) {
                    Log.e("api_success", "onsub:")
                    // Kept so that onCleared can cancel a request still in flight.
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    // Observers see null instead of a list, so they must treat null as a failed
                    // load.
                    allWallpaper.postValue(null)
                }

                override fun onComplete() {
                    Log.e("api_success", "onComplete:")
                }

            })
    }

    override fun onCleared() {
        // clear disposes the requests but leaves the container usable.
        disposables.clear()
    }
}
