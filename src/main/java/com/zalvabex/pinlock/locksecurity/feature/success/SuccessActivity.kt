/*
 * Shows a confirmation screen after a lock theme, wallpaper or password change, taking its message
 * and button label from the "Success_Type" intent extra. Each time the view is set up, a persisted
 * success counter goes up by one. A native ad is shown only when there is a network connection and
 * a stored flag allows it. The same type value then decides where the button leads.
 */
package com.zalvabex.pinlock.locksecurity.feature.success

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.amazic.ads.util.manager.native_ad.NativeBuilder
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivitySuccessBinding
import com.zalvabex.pinlock.locksecurity.feature.chooselock.ChooseLockActivity
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.feature.wallpaper.WallpaperActivity
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class SuccessActivity : BaseActivity<ActivitySuccessBinding>()  {
    /**
     * initView replaces this default with the intent extra, which can be null. A null or unmatched
     * value leaves the layout's texts unchanged and sends the button to the home branch.
     */
    var type: String? = "setTheme"


    override fun getSetViewBinding(): ActivitySuccessBinding =
        ActivitySuccessBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        // The counter persists across launches, so a stored 2 becomes 3 and is written back.
        val successCount = (SharePrefUtils.getInteger(this, Constant.KEY.SUCCESS_COUNT, 0) + 1)
        SharePrefUtils.putInteger(this, Constant.KEY.SUCCESS_COUNT, successCount)

        type = intent.getStringExtra("Success_Type")
        type?.let {
            // Matching is case-sensitive against "setTheme", "SetWallpaper" and "Changepass", and
            // any other value sets no text.
            when (it) {
                "setTheme" -> {
                    EventTrackingManager.logEvent(this, "lock_congrat_view")
                    binding.tvGonext.text = getString(R.string.explore_more_theme)
                    binding.tvSuccessMess.text = getString(R.string.your_lockscreen_has_been_set_successfully)
                }

                "SetWallpaper" -> {
                    EventTrackingManager.logEvent(this, "wallpaper_congrat_view")
                    binding.tvGonext.text = getString(R.string.explore_more_wallpaper)
                    binding.tvSuccessMess.text =
                        getString(R.string.success_set_wallpaper)
                }
                "Changepass" -> {
                    EventTrackingManager.logEvent(this, "change_pass_congrat")
                    binding.tvGonext.text = getString(R.string.back_to_home)
                    binding.tvSuccessMess.text =
                        getString(R.string.changpass_message)
                }
            }
        }
       loadNative()
    }
    private fun loadNative(){
        // Without a network connection, or with the NATIVE_SUCCESS flag false, the container is
        // hidden so it takes no space.
        if (haveNetworkConnection() && SharePrefUtils.getBoolean(this, Constant.AdsKey.NATIVE_SUCCESS)) {
            binding.adsContainer.visibility = View.VISIBLE
            val nativeBuilder = NativeBuilder(
                this,
                binding.adsContainer,
                R.layout.shimmer_native_lang,
                R.layout.layout_native_lang
            )

            // The same key serves both as the preference flag checked above and as the ad id list.
            nativeBuilder.setListIdAd(Constant.AdsKey.NATIVE_SUCCESS)

            // Creating the manager is what starts loading the ad into the container, and the
            // instance is not kept.
            NativeManager(this, this, nativeBuilder)
        } else binding.adsContainer.visibility = View.GONE
    }

    override fun viewListener() {

        binding.tvGonext.setOnClickListener {
            // This compares the field stored by initView, so a null or unknown type falls through
            // to the home branch.
            if (type == "setTheme") {
                EventTrackingManager.logEvent(this, "lock_congrat_more_themes")
                startActivity(Intent(this, ChooseLockActivity::class.java).apply {
                    putExtra("show_rate", true)
                })
                finish()
            } else if (type == "SetWallpaper"){
                EventTrackingManager.logEvent(this, "wallpaper_congrat_more_click")
                startActivity(Intent(this, WallpaperActivity::class.java).apply {
                    putExtra("show_rate", true)
                })
                finish()

            }
            else{
                EventTrackingManager.logEvent(this, "change_pass_back_to_home")
                startActivity(Intent(this, MainActivity::class.java).apply {
                    putExtra("show_rate", true)
                })
                // finishAffinity closes every activity of this task below this one, whereas the
                // other branches close only this screen.
                finishAffinity()
            }
        }


    }
    override fun dataObservable() {}

}
