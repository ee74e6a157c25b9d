/*
 * Runs a three-page onboarding pager that updates a title, a message and a dot indicator for the
 * selected page, then sends the user onward after the last page. initView fills the string and dot
 * arrays before the first changeContent call, and starts loading a native ad and an interstitial.
 * Each ad loads only when there is a network connection and its stored flag is set. The load
 * callback keeps the interstitial in interIntro, and the last-page button shows it if it has
 * arrived. goToHome runs either after the ad closes or directly, picks the permission or main
 * screen, and finishes this activity.
 */
package com.zalvabex.pinlock.locksecurity.feature.intro

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.amazic.ads.callback.InterCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.manager.native_ad.NativeBuilder
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.Utils.CommonAds
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityIntroBinding
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.feature.permission.PermissionActivity
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class IntroActivity : BaseActivity<ActivityIntroBinding>() {
    /**
     * dots, title and message are filled in initView and indexed 0..2 by changeContent, so each
     * must hold exactly three entries, one per page.
     */
    var dots: Array<ImageView>? = null
    var title: Array<String>? = null
    var message: Array<String>? = null
    var images: Array<Int?>? = null
    /**
     * Set only by the load callback in loadInterIntro and cleared after the ad is shown; while it
     * is null, the last-page button goes straight to goToHome.
     */
    var interIntro: InterstitialAd? = null

    var positionPage = 0
    override fun getSetViewBinding(): ActivityIntroBinding {
        return ActivityIntroBinding.inflate(LayoutInflater.from(this))
    }

    override fun dataObservable() {

    }

    override fun initView() {
        dots = arrayOf<ImageView>(
            findViewById(R.id.cricle_1),
            findViewById(R.id.cricle_2),
            findViewById(R.id.cricle_3)
        )
        title = arrayOf(
            getString(R.string.title1),
            getString(R.string.title2),
            getString(R.string.title3)
        )
        message = arrayOf(
            getString(R.string.message1),
            getString(R.string.message2),
            getString(R.string.message3)
        )
        binding.viewPager2.adapter = SlideAdapter(this)

        // Page 0 is prepared here because the page-change listener only reacts to later
        // selections, which is also why the first view event is logged here.
        changeContent(0)
        EventTrackingManager.logEvent(this, "Onboarding1_view")
        loadNativeIntro()
        loadInterIntro()
    }

    /**
     * The container is shown only when online and the NATIVE_INTRO flag is true, so no empty ad
     * space is left on screen otherwise.
     */
    private fun loadNativeIntro(){
        if(haveNetworkConnection()){
            if (SharePrefUtils.getBoolean(
                    this@IntroActivity,
                    Constant.AdsKey.NATIVE_INTRO
                )) {

                binding.nativeContainer.visibility = View.VISIBLE
                val nativeBuilder: NativeBuilder =
                    NativeBuilder(this@IntroActivity, binding.nativeContainer,
                        R.layout.shimmer_native_intro,
                        R.layout.layout_native_intro)
                nativeBuilder.setListIdAd(Constant.AdsKey.NATIVE_INTRO)
                // The NativeManager is not stored; the builder gives it the container, the shimmer
                // layout shown while loading and the ad layout.
                NativeManager(this@IntroActivity, this@IntroActivity, nativeBuilder)
            }
            else{
                binding.nativeContainer.visibility = View.GONE
            }
        }
        else{
            binding.nativeContainer.visibility = View.GONE
        }
    }

    override fun viewListener() {
        binding.viewPager2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                positionPage = position
            }

            // The locale is applied again before text is set. Pages 0 and 1 show the next label
            // and page 2 shows get started, and each page logs its own view event.
            override fun onPageSelected(position: Int) {
                LanguageUtil.setLocale(this@IntroActivity)
                changeContent(position)
                if (position == 0 || position == 1) {
                    binding.btnNext.text = resources.getString(R.string.next)
                    if (position == 0) {
                        EventTrackingManager.logEvent(this@IntroActivity, "Onboarding1_view")
                    } else {
                        EventTrackingManager.logEvent(this@IntroActivity, "Onboarding2_view")
                    }
                } else {
                    binding.btnNext.text = resources.getString(R.string.get_started)
                    EventTrackingManager.logEvent(this@IntroActivity, "Onboarding3_view")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.btnNext.setOnClickListener {
            // For example, tapping on page 1 gives currentItem 1 < 2, so the pager moves to page
            // 2; a tap on page 2 ends onboarding.
            if (binding.viewPager2.currentItem < 2) {
                binding.viewPager2.setCurrentItem(binding.viewPager2.currentItem + 1)

            } else {
                if (haveNetworkConnection()) {
                    // Only show the interstitial once the start interval has elapsed
                    if (System.currentTimeMillis() - CommonAds.interval >= CommonAds.interval_start*1000) {
                        if (SharePrefUtils.getBoolean(this@IntroActivity, Constant.AdsKey.INTER_INTRO)){
                            Log.e("showAds","show")
                            Log.e("showAds",interIntro.toString())
                            // If the interstitial has not finished loading, the user moves on
                            // without waiting for it.
                            if (interIntro == null) {
                                goToHome()
                            } else {
                                Admob.getInstance().showInterAds(
                                    this@IntroActivity,
                                    interIntro,
                                    object : InterCallback() {
                                        override fun onNextAction() {
                                            super.onNextAction()
                                            // Navigation waits for the ad to be closed, and the
                                            // used ad is dropped so it is not shown again.
                                            goToHome()
                                            interIntro = null
                                        }
                                    })
                            }
                        }
                        else{
                            goToHome()
                        }
                    } else {
                        goToHome()
                    }

                } else {
                    goToHome()
                }

                // This runs after every branch above, so the click event is logged even though
                // goToHome has already started the next screen.
                EventTrackingManager.logEvent(this, "onboarding3_next_click")
            }
        }
    }
    private fun goToHome(){
        // SHOW_PERMISSION defaults to true, so the permission screen opens when the flag has never
        // been stored.
        if (SharePrefUtils.getBoolean(this@IntroActivity, Constant.KEY.SHOW_PERMISSION, true)) {
            startActivity(Intent(this@IntroActivity,PermissionActivity::class.java))
        } else {
            startActivity(Intent(this@IntroActivity,MainActivity::class.java))
        }
        // Finishing here keeps the back button from returning to onboarding.
        finish()
    }

    fun loadInterIntro(){
        if(haveNetworkConnection()){
            // Skipping the load while an ad is held keeps a repeated call from replacing an ad
            // that is already loaded.
            if(interIntro == null){
                if (SharePrefUtils.getBoolean(this@IntroActivity, Constant.AdsKey.INTER_INTRO)){
                    Log.e("showAds","load")
                    // Ad unit ids are looked up by name. Only a successful load is stored, so
                    // after a failure interIntro stays null and the button navigates directly.
                    Admob.getInstance().loadInterAdsFloor(this,AdmobApi.getInstance().getListIDByName(Constant.AdsKey.INTER_INTRO),object : InterCallback(){
                        override fun onAdLoadSuccess(interstitialAd: InterstitialAd?) {
                            super.onAdLoadSuccess(interstitialAd)
                            interIntro = interstitialAd
                        }
                    })
                }
            }
        }
    }

    private fun changeContent(position: Int) {
        binding.tvTitle.text = title!![position]
        binding.tvMessssage.text = message!![position]
        // The range is fixed at three to match the dots, and position must be 0..2 or the array
        // lookups above throw.
        for (j in 0..2) {
            if (j == position) {
                dots!![j].setImageResource(R.drawable.ic_dot_selected)
            } else {
                dots!![j].setImageResource(R.drawable.ic_dot_not_select)
            }
        }
    }

    /**
     * finishAffinity closes this activity and those beneath it in the task, so back leaves the app
     * instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }
}
