/*
 * Declares the Retrofit endpoints for themes and wallpapers and builds one shared client. Each
 * call returns a cold RxJava Observable, whose JSON body Gson maps to the declared result type.
 */
package com.zalvabex.pinlock.locksecurity.api

import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The theme and wallpaper server at Constant.SERVER.
 */
interface ApiService {

    /**
     * Every lock theme; buttonDefault and buttonAnimation are JSON lists of image URLs.
     */
    @GET("app/lockscreen/themes")
    fun callApi(): Observable<List<ThemeModel>>

    /**
     * Wallpaper file names, to append to Constant.WallpaperPath or WallpaperThumbPath.
     */
    @GET("app/wallpaper_app/list")
    fun getAllWallpaper(): Observable<List<String>>

    companion object {
        // Built once, when the companion is first used; the trailing slash lets Retrofit resolve
        // the relative paths above beneath the server's base path.
        val apiService: ApiService = Retrofit.Builder()
            .baseUrl("${Constant.SERVER}/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
