/*
 * Hosts the main screen as a two-page pager that users cannot swipe, so pages change only through
 * the home and settings tab views. initView reads preference flags to decide whether to show a
 * first-run guide dialog, a collapsible bottom banner and a rating prompt, and then preloads a
 * native ad. The ad is stored in the shared CommonAds.nativeItemTheme for other code to read. Back
 * presses close the whole task instead of returning to earlier screens.
 */
package com.zalvabex.pinlock.locksecurity.feature.main

import android.view.LayoutInflater
import android.view.View
import com.amazic.ads.callback.NativeCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.google.android.gms.ads.nativead.NativeAd
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.Utils.CommonAds
import com.zalvabex.pinlock.locksecurity.Utils.Constant.AdsKey
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.SUCCESS_COUNT
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.TUTORIAL_KEY
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityMainBinding
import com.zalvabex.pinlock.locksecurity.dialog.GuideDialog
import com.zalvabex.pinlock.locksecurity.extensions.tap
import com.zalvabex.pinlock.locksecurity.feature.main.adapters.MainAdapter
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class MainActivity : BaseActivity<ActivityMainBinding>() {
    lateinit var mainAdapter: MainAdapter

    override fun getSetViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // With swiping off, the pager can only move through the tab taps, which keeps the selected
        // and unselected tab views in step with the visible page.
        binding.vpMain.isUserInputEnabled = false
        mainAdapter = MainAdapter(this)
        binding.vpMain.adapter = mainAdapter
        // The tutorial flag defaults to true, so the guide appears on each launch until a dialog
        // is dismissed. Only that dismissal writes false.
        SharePrefUtils.getBoolean(this, TUTORIAL_KEY, true).apply {
            if (this) {
                val dialog = GuideDialog(this@MainActivity)
                dialog.show()
                dialog.setOnDismissListener {
                    SharePrefUtils.putBoolean(this@MainActivity, TUTORIAL_KEY, false)
                }
            }
        }

        // The banner is loaded only when there is a connection and the collapse-banner flag is
        // set. Otherwise it is set to GONE in both branches, so it takes no layout space.
        if (haveNetworkConnection()) {
            if (SharePrefUtils.getBoolean(this, AdsKey.COLLAPSE_BANNER)) {
                binding.bannerMain.visibility = View.VISIBLE
                Admob.getInstance().loadCollapsibleBannerFloor(
                    this,
                    AdmobApi.getInstance()
                        .getListIDByName(AdsKey.COLLAPSE_BANNER), "bottom"
                )
            } else {
                binding.bannerMain.visibility = View.GONE
            }
        } else {
            binding.bannerMain.visibility = View.GONE
        }

        // Ask for a rating on every fourth success until the user has rated
        if (intent.getBooleanExtra("show_rate", false)) {
            // Example: a stored count of 8 gives 8 % 4 == 0, so the dialog shows, while 5 does
            // not. A missing count defaults to 0, which also passes.
            val count = SharePrefUtils.getInteger(this, SUCCESS_COUNT, 0)
            if (count % 4 == 0 && !SharePrefUtils.isRated(this)) {
                showRateDialog(false) {}
                EventTrackingManager.logEvent(
                    this, "rate_show", MainActivity::class.java.name, ""
                )
            }
        }

        loadNative()
    }

    /**
     * When the native-item flag is off, nothing is requested and any ad already in
     * CommonAds.nativeItemTheme is left as it was. A failed load sets it to null so an earlier ad
     * is not kept.
     */
    fun loadNative() {
        if (SharePrefUtils.getBoolean(this, AdsKey.NATIVE_ITEM)) {
            Admob.getInstance().loadNativeAd(
                this,
                AdmobApi.getInstance().getListIDByName(AdsKey.NATIVE_ITEM),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        CommonAds.nativeItemTheme = nativeAd
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        CommonAds.nativeItemTheme = null
                    }
                })
        }
    }

    override fun viewListener() {
        // Each tap moves the pager and swaps visibility so only one view per tab shows. The
        // unselected view of the current tab is hidden, so it cannot be tapped again until the
        // other tab is chosen.
        binding.vHomeUnselect.tap {
            binding.vpMain.setCurrentItem(0)
            binding.vHomeUnselect.visibility = View.GONE
            binding.vHomeSelected.visibility = View.VISIBLE
            binding.vSettingUnselect.visibility = View.VISIBLE
            binding.vSettingSelected.visibility = View.GONE
        }
        binding.vSettingUnselect.tap {
            binding.vpMain.setCurrentItem(1)
            binding.vHomeUnselect.visibility = View.VISIBLE
            binding.vHomeSelected.visibility = View.GONE
            binding.vSettingUnselect.visibility = View.GONE
            binding.vSettingSelected.visibility = View.VISIBLE
        }

    }

    override fun dataObservable() {

    }

    /**
     * Calling finishAffinity closes this activity and the ones below it in the task, so back
     * leaves the app.
     */
    override fun onBackPressed() {
        finishAffinity()
    }
}
