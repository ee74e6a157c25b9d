/*
 * Runs the app's first screen. It prepares the database and the two ad callbacks, checks the
 * network, asks for ad consent, copies remote ad flags into shared preferences, then loads an
 * optional banner and a splash ad before moving on to the language screen. The ad paths finish in
 * startLang, either directly or through the callbacks' onNextAction. Without a connection,
 * NoInternetActivity opens instead. The steps share adsSplash, openCallBack and interCallback, and
 * initView must assign both callbacks before any ad call uses them.
 */
package com.zalvabex.pinlock.locksecurity.feature.splash

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import com.amazic.ads.callback.AdCallback
import com.amazic.ads.callback.ApiCallBack
import com.amazic.ads.callback.BannerCallBack
import com.amazic.ads.callback.InterCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AdsConsentManager
import com.amazic.ads.util.AdsSplash
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.detect_test_ad.DetectTestAd
import com.google.android.gms.ads.LoadAdError
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.CommonAds
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.DataBaseManager
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivitySplashBinding
import com.zalvabex.pinlock.locksecurity.feature.languageStart.LanguageStartActivity
import com.zalvabex.pinlock.locksecurity.feature.noInternet.NoInternetActivity
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

import java.io.File

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun getSetViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // Launched again from the launcher while the task is already running: just close this instance
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(Intent.ACTION_MAIN, ignoreCase = false)) {
            finish()
            return
        }
        // This runs before the network check, so the database is initialised on both the online
        // and the offline route.
        DataBaseManager.initDatabase(this)
        // Stamps the current time in milliseconds into CommonAds.interval each time this screen
        // starts.
        CommonAds.interval = System.currentTimeMillis()
        // Both callbacks lead to the same exit. They are handed to adsSplash in callApi and
        // onResume, and callApi also calls openCallBack directly when its setup throws.
        openCallBack = object : AdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                startLang()
            }
        }
        interCallback = object : InterCallback() {
            override fun onNextAction() {
                super.onNextAction()
                startLang()
            }
        }
        // This makes sure a folder named ThemeSelected exists in the public Downloads directory.
        // The result of mkdirs is not checked.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ThemeSelected")
        if (!file.exists()) {
            file.mkdirs()
        }
        // Only a connected device goes on to consent and ads. Otherwise the extras carry SCREEN
        // set to SPLASH_ACTIVITY into NoInternetActivity.
        if (haveNetworkConnection()) {
            setupUMP()
        } else {
            val extras = Bundle()
            extras.putString(Constant.KEY.SCREEN, Constant.KEY.SPLASH_ACTIVITY)
            showActivity(NoInternetActivity::class.java, extras)
        }
        // The event is logged on both branches, after the navigation call has been made.
        EventTrackingManager.logEvent(this, "splash_open")
    }

    /**
     * The consent lambda picks the path. With consent, Admob and AppOpenManager are set up and
     * remote config is fetched. Without it, the app waits 3500 ms and then leaves for the language
     * screen with no ads. The resume ad is disabled for this activity first, on both branches.
     */
    private fun setupUMP() {
        val adsConsentManager = AdsConsentManager(this)
        adsConsentManager.requestUMP { canRequestAds: Boolean ->
            AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
            if (canRequestAds) {
                Admob.getInstance().initAdmod(baseContext)
                AppOpenManager.getInstance().initApi(application)
                initRemoteConfig()
            } else {
                // The delay is posted on the main looper, so startLang runs on the UI thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    startLang()
                }, 3500)
            }
        }
    }

    private fun initRemoteConfig() {
        if (haveNetworkConnection()) {
            CommonAds.initRemoteConfig { task ->
                if (task.isSuccessful) {
                    // Remote values are copied into preferences only when the task's result is
                    // true. Otherwise the reads below use whatever preferences already hold.
                    if (task.result) {
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.BANNER_SPLASH, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.BANNER_SPLASH))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.OPEN_SPLASH, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.OPEN_SPLASH))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.INTER_SPLASH, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.INTER_SPLASH))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.NATIVE_LANG, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.NATIVE_LANG))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.NATIVE_PER, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.NATIVE_PER))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.NATIVE_INTRO, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.NATIVE_INTRO))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.INTER_INTRO, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.INTER_INTRO))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.APPOPEN_RESUME, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.APPOPEN_RESUME))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.BANNER_ALL, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.BANNER_ALL))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.COLLAPSE_BANNER, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.COLLAPSE_BANNER))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.INTER_CHOSE_LOCK, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.INTER_CHOSE_LOCK))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.NATIVE_ITEM, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.NATIVE_ITEM))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.REWARDED, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.REWARDED))
                        SharePrefUtils.putBoolean(this, Constant.AdsKey.NATIVE_SUCCESS, CommonAds.getRemoteConfigBoolean(Constant.AdsKey.NATIVE_SUCCESS))
                        // The two intervals are stored as longs and RATE_AOA as a string. All the
                        // other keys are booleans.
                        SharePrefUtils.putlong(this, Constant.AdsKey.INTERVAL_BETWEEN, CommonAds.getRemoteConfigLong(Constant.AdsKey.INTERVAL_BETWEEN))
                        SharePrefUtils.putlong(this, Constant.AdsKey.INTERVAL_START, CommonAds.getRemoteConfigLong(Constant.AdsKey.INTERVAL_START))
                        SharePrefUtils.putString(this, Constant.AdsKey.RATE_AOA, CommonAds.getRemoteConfigString(Constant.AdsKey.RATE_AOA))
                    }
                    // From here on, every setting is read back from preferences, not from remote
                    // config.
                    binding.frAds.visibility = if (SharePrefUtils.getBoolean(this, Constant.AdsKey.BANNER_SPLASH)) View.VISIBLE else View.GONE
                    CommonAds.interval_start = SharePrefUtils.getLong(this, Constant.AdsKey.INTERVAL_START)
                    // INTERVAL_BETWEEN is multiplied by 1000 before it is passed on, so a stored
                    // 30 becomes 30000.
                    Admob.getInstance().setTimeInterval(SharePrefUtils.getLong(this, Constant.AdsKey.INTERVAL_BETWEEN) * 1000)
                    // adsSplash is built from the inter flag, the open flag and the RATE_AOA
                    // string. It stays null on every other route, which is why later uses go
                    // through ?.
                    adsSplash =
                        AdsSplash.init(SharePrefUtils.getBoolean(this, Constant.AdsKey.INTER_SPLASH), SharePrefUtils.getBoolean(this, Constant.AdsKey.OPEN_SPLASH), SharePrefUtils.getString(this, Constant.AdsKey.RATE_AOA))
                    callApi()
                } else {
                    // A failed fetch (a flaky connection, a server error) still moves on, with no ads.
                    startLang()
                }
            }
        }
    }

    /**
     * This initialises AdmobApi with the server link and app id from resources. onReady then
     * either shows the splash banner first or goes straight to the splash ad. An exception thrown
     * while setting up the call goes to openCallBack, which opens the language screen.
     */
    private fun callApi() {
        try {
            AdmobApi.getInstance().init(this, getString(R.string.link_server), getString(R.string.app_id), object : ApiCallBack() {
                override fun onReady() {
                    super.onReady()
                    // Only when the app-open resume ID list is non-empty is AppOpenManager set up
                    // again and this activity excluded again.
                    if (!AdmobApi.getInstance().getListIDAppOpenResume().isEmpty()) {
                        AppOpenManager.getInstance().initApi(application)
                        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
                    }
                    // The banner needs both the remote BANNER_SPLASH flag and the stored consent
                    // result. If either is false, the container is cleared and hidden and the
                    // splash ad is shown at once.
                    if (SharePrefUtils.getBoolean(this@SplashActivity, Constant.AdsKey.BANNER_SPLASH) && AdsConsentManager.getConsentResult(this@SplashActivity)) {
                        binding.frAds.visibility = View.VISIBLE
                        // The banner loads from the ID list stored under the BANNER_SPLASH name.
                        Admob.getInstance().loadBannerFloor(this@SplashActivity, AdmobApi.getInstance().getListIDByName(Constant.AdsKey.BANNER_SPLASH), object : BannerCallBack() {
                            override fun onAdImpression() {
                                super.onAdImpression()
                                val handler = Handler(Looper.getMainLooper())
                                // Scan the shown banner; if it turns out to be a test ad, disable the other ads and skip the splash ad
                                handler.postDelayed({
                                    // This check runs 200 ms after the impression. If isTestAd is
                                    // already true here, the scan is skipped and the splash ad is
                                    // shown. Otherwise the banner container is captured as a
                                    // bitmap and passed to imageToText, and isTestAd is asked
                                    // again in its callback.
                                    if (!DetectTestAd.getInstance().isTestAd(this@SplashActivity)) {
                                        val bitmap = DetectTestAd.getInstance().getBitmapFromView(binding.frAds)
                                        DetectTestAd.getInstance().imageToText(bitmap, this@SplashActivity) {
                                            if (DetectTestAd.getInstance().isTestAd(this@SplashActivity)) {
                                                resetRemoteConfig()
                                                startLang()
                                            } else {
                                                adsSplash?.showAdsSplashApi(this@SplashActivity, openCallBack, interCallback)
                                            }
                                        }
                                    } else {
                                        adsSplash?.showAdsSplashApi(this@SplashActivity, openCallBack, interCallback)
                                    }
                                }, 200)
                            }

                            // A banner that fails to load still leads to the splash ad, so the
                            // flow carries on.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                adsSplash?.showAdsSplashApi(this@SplashActivity, openCallBack, interCallback)
                            }
                        })
                    } else {
                        binding.frAds.removeAllViews()
                        binding.frAds.visibility = View.GONE
                        adsSplash?.showAdsSplashApi(this@SplashActivity, openCallBack, interCallback)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            openCallBack.onNextAction()
        }
    }

    /**
     * This sets eight flags to false. It leaves the three splash flags, NATIVE_LANG, INTER_INTRO
     * and BANNER_ALL unchanged, and it changes only preferences, not the values already applied in
     * initRemoteConfig.
     */
    fun resetRemoteConfig() {
        SharePrefUtils.putBoolean(this, Constant.AdsKey.NATIVE_PER, false)
        SharePrefUtils.putBoolean(this, Constant.AdsKey.NATIVE_INTRO, false)
        SharePrefUtils.putBoolean(this, Constant.AdsKey.APPOPEN_RESUME, false)
        SharePrefUtils.putBoolean(this, Constant.AdsKey.COLLAPSE_BANNER, false)
        SharePrefUtils.putBoolean(this, Constant.AdsKey.INTER_CHOSE_LOCK, false)
        SharePrefUtils.putBoolean(this, Constant.AdsKey.NATIVE_ITEM, false)
        SharePrefUtils.putBoolean(this, Constant.AdsKey.REWARDED, false)
        SharePrefUtils.putBoolean(this, Constant.AdsKey.NATIVE_SUCCESS, false)
    }

    /**
     * Each time this screen resumes, adsSplash is asked to check a splash ad that failed, using
     * the same two callbacks. This is skipped while adsSplash is still null, before remote config
     * has built it. The resume ad is disabled again for this activity every time.
     */
    override fun onResume() {
        super.onResume()
        if (adsSplash != null) {
            adsSplash?.onCheckShowSplashWhenFail(this, openCallBack, interCallback)
        }
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
    }

    /**
     * Several callbacks can reach this method. It opens LanguageStartActivity and finishes this
     * screen, so pressing back does not return here.
     */
    fun startLang() {
        startActivity(Intent(this, LanguageStartActivity::class.java))
        finish()
    }

    /**
     * This stays null until the remote config task succeeds.
     */
    var adsSplash: AdsSplash? = null
    /**
     * initView assigns both callbacks; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openCallBack: AdCallback
    lateinit var interCallback: InterCallback
    /**
     * No observers or listeners are set up; initView and the callbacks it starts drive the whole
     * flow.
     */
    override fun dataObservable() {

    }

    override fun viewListener() {

    }

    /**
     * This only passes the press on to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
