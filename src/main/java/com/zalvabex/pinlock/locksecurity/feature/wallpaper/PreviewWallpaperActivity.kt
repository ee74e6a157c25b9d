/*
 * Shows a swipeable pager of wallpapers and applies the one on screen as the home, lock or both
 * wallpapers. An intent flag picks whether the pager holds the full set or only the favorites, and
 * the pager opens at the wallpaper named in the intent. The view model's LiveData fills
 * wallPaperItems, which the adapter draws, and each page change copies the shown item's path into
 * previewWallpaper. Tapping the set button opens a dialog whose choice picks setHome, setLock or
 * setBoth. Each of these loads the bitmap through Glide and writes it with WallpaperManager on a
 * worker thread. It then returns to the main thread to either open the success screen or hide the
 * loading view and show a toast.
 */
package com.zalvabex.pinlock.locksecurity.feature.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.amazic.ads.util.manager.banner.BannerBuilder
import com.amazic.ads.util.manager.banner.BannerManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityPreviewWallpaperBinding
import com.zalvabex.pinlock.locksecurity.dialog.SetWallpaperDialog
import com.zalvabex.pinlock.locksecurity.feature.success.SuccessActivity
import com.zalvabex.pinlock.locksecurity.feature.wallpaper.adapters.PreviewWallPaperAdapter
import com.zalvabex.pinlock.locksecurity.model.WallpaperModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import com.zalvabex.pinlock.locksecurity.view.HorizontalMarginItemDecoration
import java.io.IOException

class PreviewWallpaperActivity : BaseActivity<ActivityPreviewWallpaperBinding>() {

    /**
     * Observers clear and refill this list in place rather than replacing it, then notify the
     * adapter, and onPageSelected indexes into it, so page positions refer to its current
     * contents.
     */
    var wallPaperItems = arrayListOf<WallpaperModel>()
    var adapter: PreviewWallPaperAdapter? = null
    var viewModel: WallpaperViewModel? = null
    /**
     * Path of the wallpaper on screen. It is seeded from the intent extra and updated by every
     * page selection. It is used to find the starting page after data loads, and it is appended to
     * Constant.WallpaperPath when the wallpaper is applied. It is null if the extra is missing.
     */
    var previewWallpaper: String? = ""
    var wallpaperPath: String? = ""
    /**
     * Holds the dialog's last choice, which the when block in viewListener matches against "both",
     * "lock" and "home".
     */
    var wallpaperType = ""


    override fun getSetViewBinding(): ActivityPreviewWallpaperBinding {
        return ActivityPreviewWallpaperBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Created only when there is a network connection and the BANNER_ALL preference is on;
     * otherwise it stays null and the banner view is hidden.
     */
    var bannerManager: BannerManager? = null
    override fun initView() {
        EventTrackingManager.logEvent(this,"wallpaper_preview_view")
        previewWallpaper = intent.getStringExtra(Constant.KEY.WALLPAPER_PREVIEW)
        adapter = PreviewWallPaperAdapter(this, wallPaperItems)
        // Keeping one page built on each side of the current one gives the transformer
        // neighbouring pages to shift into view.
        binding.vpPreview.offscreenPageLimit = 1
        val nextItemVisibleOffset = resources.getDimension(R.dimen.viewpager_next_item_visible)
        val currentItemOffset = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // Total horizontal offset
        val totalOffset = nextItemVisibleOffset+currentItemOffset
        // Each page is shifted against its offset from the centre. With, say, a 20 px visible edge
        // and a 30 px margin, totalOffset is 50, so the page at position 1 moves 50 px left and
        // the one at -1 moves 50 px right, letting the neighbours peek in at the sides.
        val pageTransformer = ViewPager2.PageTransformer { page, position ->
            page.translationX = -totalOffset * position
        }
        // The decoration uses the same current-item margin dimension that feeds totalOffset, so
        // the spacing and the transformer's shift come from one value.
        val horizontalMarginItemDecoration = HorizontalMarginItemDecoration(this, R.dimen.viewpager_current_item_horizontal_margin)
        binding.vpPreview.setPageTransformer(pageTransformer)
        binding.vpPreview.addItemDecoration(horizontalMarginItemDecoration)
        binding.vpPreview.adapter = adapter
        binding.dotIndicator.attachToPager(binding.vpPreview)
        // ViewModelProvider scopes the view model to this activity, so it is kept across
        // configuration changes. dataObservable reaches it through safe calls and registers
        // nothing while viewModel is still null.
        viewModel = ViewModelProvider(this)[WallpaperViewModel::class.java]
        // The favorite flag decides which LiveData gets filled, and so which of the two observers
        // in dataObservable fills the pager.
        if (intent.getBooleanExtra(Constant.KEY.WALLPAPER_PREVIEW_FAVORITE,false)) {
            viewModel?.getAllFavorite(this)
        } else {
            viewModel?.loadAllWallpaper()
        }
        // The early return skips the line that hides the banner, so the banner view stays visible
        // only when both the network check and the preference pass.
        if (haveNetworkConnection()) {
            if (SharePrefUtils.getBoolean(this, Constant.AdsKey.BANNER_ALL)) {
                val bannerBuilder = BannerBuilder(this, this)
                bannerBuilder.isIdApi()
                bannerManager = BannerManager(bannerBuilder)
                return
            }
        }
        binding.bannerMain.visibility = View.GONE
    }



    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.vpPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps previewWallpaper in step with the visible page, so the set button applies
                // whatever the user swiped to rather than the wallpaper the activity opened with.
                previewWallpaper = wallPaperItems[position].path
            }
        })

        binding.tvSetWallpaper.setOnClickListener {
            var dialog = SetWallpaperDialog()
            // The loading view is shown and the path saved to preferences before the bitmap is
            // loaded, so the saved value is written whether or not setting later succeeds. A value
            // other than the three cases matches no branch, so no set call runs.
            dialog.setWallPaperListener = {
                wallpaperType = it
                binding.loadingView.visibility = View.VISIBLE
                dialog.dismiss()
                SharePrefUtils.putString(this, Constant.KEY.WALLPAPER_SAVED, previewWallpaper)
                when (wallpaperType) {
                    "both" -> {
                        setBoth(Constant.WallpaperPath + previewWallpaper)
                    }
                    "lock" -> {
                        setLock(Constant.WallpaperPath + previewWallpaper)
                    }
                    "home" -> {
                        setHome(Constant.WallpaperPath + previewWallpaper)
                    }
                }
            }

            // Cancelling does nothing; the loading view is only shown on the choice path, so there
            // is nothing to hide here.
            dialog.cancelListener = {

            }
            dialog.show(supportFragmentManager, "set_wallpaper")
        }
    }

    override fun dataObservable() {
        // Paths arrive as plain strings and are wrapped in WallpaperModel. The start page is found
        // with indexOf, which relies on WallpaperModel's equals and gives -1 when no item matches
        // previewWallpaper.
        viewModel?.allWallpaper?.observe(this) {
            wallPaperItems.clear()
            if (it != null) {
                for (path in it) {
                    wallPaperItems.add(WallpaperModel(path))
                }
            }
            adapter?.notifyDataSetChanged()
            binding.vpPreview.currentItem = wallPaperItems.indexOf(WallpaperModel(previewWallpaper))
        }

        // Favorites already arrive as WallpaperModel items, so the start page is found by
        // comparing path strings directly rather than by equality on the model.
        viewModel?.allFavoriteWallpaper?.observe(this) {
            wallPaperItems.clear()
            if (it != null) {
                for (model in it) {
                    wallPaperItems.add(model)
                }
            }
            adapter?.notifyDataSetChanged()
            binding.vpPreview.currentItem = wallPaperItems.indexOfFirst { item ->
                item.path == previewWallpaper
            }
        }

        viewModel?.wallpaperDownloaded?.observe(this){
            wallpaperPath =it
        }

    }

    /**
     * Sets the image at path as the home screen wallpaper. On API 24 and later, the FLAG_SYSTEM
     * overload targets only the home screen; its null crop hint means the whole image and true
     * allows backup. Before API 24, the single-argument setBitmap sets the system wallpaper. The
     * method returns once the Glide request is queued, and the outcome is reported later from the
     * callbacks.
     */
    fun setHome(path: String) {
        val mWallManager = WallpaperManager.getInstance(applicationContext)
        var bitmap: Bitmap? = null
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bitmap = resource
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // setBitmap runs on a worker thread, and so does its catch. The hand-offs
                        // to gotoSuccess and to the failure message go back through runOnUiThread,
                        // because they touch views and start an activity.
                        Thread {
                            try {
                                mWallManager.setBitmap(
                                    resource,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_SYSTEM
                                )
                                runOnUiThread {
                                    gotoSuccess()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                runOnUiThread {
                                    binding.loadingView.visibility = View.GONE
                                    Toast.makeText(
                                        applicationContext,
                                        "Home screen wallpaper setting failed!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }.start()
                    } else {
                        Thread {
                            try {
                                mWallManager.setBitmap(resource)
                                runOnUiThread {
                                    gotoSuccess()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                runOnUiThread {
                                    binding.loadingView.visibility = View.GONE
                                    Toast.makeText(
                                        applicationContext,
                                        "Home screen wallpaper setting failed!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }.start()
                    }
                }

                // Glide calls this when the request is cleared; no view holds the bitmap, so there
                // is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                // Reached when Glide cannot fetch or decode the path. Glide delivers it on the
                // main thread, so views are touched directly without runOnUiThread.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.loadingView.visibility = View.GONE
                    Toast.makeText(applicationContext,
                        "Home screen wallpaper setting failed!",
                        Toast.LENGTH_SHORT).show()
                }
            })
        // Logged as soon as the load is queued, before the bitmap arrives, so the event fires
        // whether the wallpaper ends up set or not.
        EventTrackingManager.logEvent(this,"wallpaper_congrat_view")

    }

    /**
     * Same flow as setHome, but targets the lock screen with FLAG_LOCK. That flag needs API 24, so
     * on older versions no worker thread starts; the loading view is hidden and the
     * DeviceNotSupport message is shown at once.
     */
    fun setLock(path: String) {
        val mWallManager = WallpaperManager.getInstance(applicationContext)
        var bitmap: Bitmap? = null
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bitmap = resource
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Thread {
                            try {
                                mWallManager.setBitmap(
                                    resource,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_LOCK
                                )
                                runOnUiThread {
                                    gotoSuccess()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                runOnUiThread {
                                    binding.loadingView.visibility = View.GONE
                                    Toast.makeText(
                                        applicationContext,
                                        "Home screen wallpaper setting failed!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }.start()
                    } else {
                        binding.loadingView.visibility = View.GONE
                        Toast.makeText(applicationContext,
                            getString(R.string.DeviceNotSupport),
                            Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.loadingView.visibility = View.GONE
                    Toast.makeText(applicationContext,
                        "Home screen wallpaper setting failed!",
                        Toast.LENGTH_SHORT).show()
                }
            })
        // Same timing as in setHome: the event is logged before the load completes.
        EventTrackingManager.logEvent(this,"wallpaper_congrat_view")
    }

    /**
     * Applies the same bitmap to the lock screen and then the home screen inside one try block. If
     * the second call throws, the lock screen has already changed even though the failure toast is
     * shown. Before API 24, only the single-argument setBitmap runs, so only the system wallpaper
     * is set.
     */
    fun setBoth(path: String) {
        val mWallManager = WallpaperManager.getInstance(applicationContext)
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Thread {
                            try {
                                mWallManager.setBitmap(
                                    resource,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_LOCK
                                )
                                // Runs only if the lock call returned, so a failure on the lock
                                // screen leaves the home screen unchanged.
                                mWallManager.setBitmap(
                                    resource,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_SYSTEM
                                )
                                runOnUiThread {
                                    gotoSuccess()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                runOnUiThread {
                                    binding.loadingView.visibility = View.GONE
                                    Toast.makeText(
                                        applicationContext,
                                        "Home screen wallpaper setting failed!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }.start()
                    } else {
                        // On the pre-24 path the Handler is bound to the calling thread's
                        // looper. 1000 ms later it starts the worker thread that runs setBitmap.
                        Handler().postDelayed({
                            Thread {
                                try {
                                    mWallManager.setBitmap(resource)
                                    runOnUiThread {
                                        gotoSuccess()
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    runOnUiThread {
                                        binding.loadingView.visibility = View.GONE
                                        Toast.makeText(
                                            applicationContext,
                                            "Home screen wallpaper setting failed!",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }.start()
                        }, 1000)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.loadingView.visibility = View.GONE
                    Toast.makeText(applicationContext,
                        "Home screen wallpaper setting failed!",
                        Toast.LENGTH_SHORT).show()
                }
            })
        // Like the other two setters, this logs the event before the bitmap has loaded.
        EventTrackingManager.logEvent(this,"wallpaper_congrat_view")
    }


    /**
     * Touches views, so it must run on the main thread; the worker threads reach it only through
     * runOnUiThread.
     */
    private fun gotoSuccess() {
        binding.loadingView.visibility = View.GONE
        val intent = Intent(this, SuccessActivity::class.java)
        intent.putExtra("Success_Type", "SetWallpaper")
        // Android delivers no result for a negative request code, so this acts as a plain start.
        // The finish call that follows closes the preview, so leaving the success screen does not
        // come back here.
        startActivityForResult(intent, -1, null)
        finish()
    }


}
