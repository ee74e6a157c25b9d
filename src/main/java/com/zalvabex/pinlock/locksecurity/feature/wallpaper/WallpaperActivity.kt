/*
 * Shows a two-tab wallpaper gallery, one tab for all wallpapers and one for favorites, with both
 * tabs sharing a single wallpapers list that the adapter holds by reference. The view model
 * publishes either plain paths or stored favorite models. The observers in dataObservable clear
 * and refill the shared list, flag each entry's favorite and current-wallpaper state, toggle the
 * empty view and notify the adapter. onResume reloads whichever tab isFavoriteScreen selects, so
 * changes made on the preview screen appear on return.
 */
package com.zalvabex.pinlock.locksecurity.feature.wallpaper

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazic.ads.util.manager.banner.BannerBuilder
import com.amazic.ads.util.manager.banner.BannerManager
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.Utils.WallpaperFavoriteManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityWallpaperBinding
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.feature.wallpaper.adapters.WallpaperAdapter
import com.zalvabex.pinlock.locksecurity.model.WallpaperModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class WallpaperActivity : BaseActivity<ActivityWallpaperBinding>() {
    var adapter: WallpaperAdapter? = null
    /**
     * The adapter receives this exact instance in initView, so the observers must clear and add in
     * place; assigning a new list here would leave the adapter showing stale items.
     */
    var wallpapers = ArrayList<WallpaperModel>()
    var viewModel: WallpaperViewModel? = null
    /**
     * Decides which source onResume reloads and is passed to the preview screen as the favorite
     * flag.
     */
    var isFavoriteScreen: Boolean = false
    var bannerManager: BannerManager? = null

    override fun getSetViewBinding(): ActivityWallpaperBinding =
        ActivityWallpaperBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        isFavoriteScreen = false
        wallpapers.clear()
        viewModel = ViewModelProvider(this)[WallpaperViewModel::class.java]
        adapter = WallpaperAdapter(wallpapers, this)
        binding.rcvWallpaper.layoutManager =
            GridLayoutManager(this@WallpaperActivity, 2, LinearLayoutManager.VERTICAL, false)
        binding.rcvWallpaper.adapter = adapter
        // The banner is built only when there is a network and the BANNER_ALL preference is true;
        // in every other case the banner container is hidden.
        if (haveNetworkConnection()) {
            val isShowAdsBanner = SharePrefUtils.getBoolean(
                this@WallpaperActivity,
                Constant.AdsKey.BANNER_ALL
            )
            if (isShowAdsBanner) {
                binding.bannerMain.visibility = View.VISIBLE

                val builder = BannerBuilder(this, this)
                builder.isIdApi()
                bannerManager = BannerManager(builder)
            } else {
                binding.bannerMain.visibility = View.GONE
            }
        } else {
            binding.bannerMain.visibility = View.GONE
        }
        // Ask for a rating on every fourth success, unless already rated
        if (intent.getBooleanExtra("show_rate", false)) {
            // A missing count reads as 0, which passes the check. Counts of 4 and 8 also pass,
            // while 5 does not.
            if (SharePrefUtils.getInteger(
                    this@WallpaperActivity,
                    Constant.KEY.SUCCESS_COUNT,
                    0
                ) % 4 == 0
            ) {
                if (!SharePrefUtils.isRated(this@WallpaperActivity)) {
                    showRateDialog(false) {}
                    EventTrackingManager.logEvent(
                        this@WallpaperActivity,
                        "rate_show",
                        MainActivity::class.java.name,
                        ""
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The data is reloaded here and not only in initView, because a wallpaper may be
        // favorited, unfavorited or applied on the preview screen while this activity is in the
        // background.
        if (isFavoriteScreen) {
            viewModel?.getAllFavorite(this@WallpaperActivity)
        } else {
            viewModel?.loadAllWallpaper()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvWallpaper.setOnClickListener {
            // The selected tab gets the first colour and background pair, and the other tab gets
            // the second pair; the favorites listener below mirrors this swap.
            binding.tvWallpaper.setTextColor(Color.parseColor("#3538CD"))
            binding.tvFavoriteWallpaper.setTextColor(Color.parseColor("#F2E5D9"))
            binding.tvWallpaper.setBackgroundResource(R.drawable.bg_c64_fff)
            binding.tvFavoriteWallpaper.setBackgroundResource(R.drawable.bg_c10_ffe771_str_2b281b)
            isFavoriteScreen = false
            // The empty view is hidden right away so it does not flash during the reload; the
            // allWallpaper observer then sets it again from the result.
            binding.llEmpty.visibility = View.GONE
            viewModel?.loadAllWallpaper()
        }

        binding.tvFavoriteWallpaper.setOnClickListener {
            binding.tvFavoriteWallpaper.setTextColor(Color.parseColor("#3538CD"))
            binding.tvWallpaper.setTextColor(Color.parseColor("#F2E5D9"))
            binding.tvFavoriteWallpaper.setBackgroundResource(R.drawable.bg_c64_fff)
            binding.tvWallpaper.setBackgroundResource(R.drawable.bg_c10_ffe771_str_2b281b)
            isFavoriteScreen = true
            viewModel?.getAllFavorite(this)
            EventTrackingManager.logEvent(
                this@WallpaperActivity,
                "wallpaper_favorite_view"
            )
        }

        // The preview screen receives the tapped path and whether it was opened from the favorites
        // tab; the banner is also flagged to reload.
        adapter?.onWallpaperClick = {
            val intent = Intent(this@WallpaperActivity, PreviewWallpaperActivity::class.java)
            intent.putExtra(Constant.KEY.WALLPAPER_PREVIEW, it.path)
            intent.putExtra(Constant.KEY.WALLPAPER_PREVIEW_FAVORITE, isFavoriteScreen)
            startActivity(intent)
            bannerManager?.setReloadAds()
            EventTrackingManager.logEvent(this@WallpaperActivity, "wallpaper_preview_view")
        }

        // The model is flipped in place, so the shared list already reflects the new state before
        // anything is persisted. indexOf gives the item's position in the current list for event
        // labels, so the third item logs favor_2 and wall_2.
        adapter?.onFavoriteClick = {
            it.isFavorite = !it.isFavorite!!
            if (it.isFavorite!!) {
                EventTrackingManager.logEvent(
                    this@WallpaperActivity,
                    "wallpaper_favorite_click",
                    "favor_${wallpapers.indexOf(it)}",
                    "wall_${wallpapers.indexOf(it)}"
                )
                WallpaperFavoriteManager.saveToFavorite(this@WallpaperActivity, it)
            } else {
                EventTrackingManager.logEvent(
                    this@WallpaperActivity,
                    "wallpaper_un_favorite_click"
                )
                WallpaperFavoriteManager.removeFromFavorite(this@WallpaperActivity, it)
            }
            if (isFavoriteScreen) {
                viewModel?.getAllFavorite(this@WallpaperActivity)
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }


    override fun onBackPressed() {
        // When the screen was opened with show_rate, going back starts MainActivity and clears the
        // task with finishAffinity instead of returning to whatever lies beneath.
        if (intent.getBooleanExtra("show_rate", false)) {
            startActivity(Intent(this@WallpaperActivity, MainActivity::class.java))
            finishAffinity()
        } else {
            finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun dataObservable() {
        viewModel?.allWallpaper?.observe(this@WallpaperActivity) {
            wallpapers.clear()
            // Read once per emission so that each entry can be compared against the currently
            // applied wallpaper path.
            val wallpaperPathCurrent =
                SharePrefUtils.getString(this@WallpaperActivity, Constant.KEY.WALLPAPER_SAVED, "")
            // A null emission leaves the list empty, which makes the empty view appear.
            it?.let { listWallpaper ->
                listWallpaper.forEach { path ->
                    wallpapers.add(
                        WallpaperModel(
                            path,
                            WallpaperFavoriteManager.isFavorite(this@WallpaperActivity, path),
                            path == wallpaperPathCurrent
                        )
                    )
                }
            }
            // The empty state follows the rebuilt list: for example, zero paths shows llEmpty, and
            // one or more paths hides it.
            binding.llEmpty.visibility = if (wallpapers.isNotEmpty()) View.GONE else View.VISIBLE
            adapter?.notifyDataSetChanged()
        }

        viewModel?.allFavoriteWallpaper?.observe(this@WallpaperActivity) {
            wallpapers.clear()
            val wallpaperPathCurrent =
                SharePrefUtils.getString(this@WallpaperActivity, Constant.KEY.WALLPAPER_SAVED, "")
            it?.let { listWallpaper ->
                listWallpaper.forEach { wallpaperModel ->
                    wallpaperModel.isFavorite = true
                    wallpaperModel.isCurrent = wallpaperModel.path == wallpaperPathCurrent
                    wallpapers.add(wallpaperModel)
                }
            }

            binding.llEmpty.visibility = if (wallpapers.isNotEmpty()) View.GONE else View.VISIBLE
            adapter?.notifyDataSetChanged()
        }
    }
}
