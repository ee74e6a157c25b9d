/*
 * Shows lock themes in a two-column grid, split into PIN and pattern lists, with blank placeholder
 * items reserved for native ads and some items gated behind a rewarded ad. Each onResume asks the
 * view model for all themes. The themes observer then rebuilds listPinLock and listPatterLock,
 * marks current, favorite and reward items, and copies the active tab into listData, which the
 * adapter displays. Tapping an item may pass through a reward dialog and ad, then a lock-type
 * change dialog, before PreviewActivity opens through previewLauncher. initView must run before
 * dataObservable and onResume because it assigns viewModel and chooseLockAdapter.
 */
package com.zalvabex.pinlock.locksecurity.feature.chooselock

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.amazic.ads.callback.RewardCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.manager.banner.BannerBuilder
import com.amazic.ads.util.manager.banner.BannerManager
import com.google.android.gms.ads.rewarded.RewardItem
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.CommonAds
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.DataBaseManager
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.Utils.WallpaperFavoriteManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityChooseLockBinding
import com.zalvabex.pinlock.locksecurity.dialog.ChangeLockTypeDialog
import com.zalvabex.pinlock.locksecurity.dialog.RewardDialog
import com.zalvabex.pinlock.locksecurity.extensions.tap
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.feature.main.viewmodel.MainViewModel
import com.zalvabex.pinlock.locksecurity.feature.preview.PreviewActivity
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class ChooseLockActivity : BaseActivity<ActivityChooseLockBinding>() {
    lateinit var viewModel: MainViewModel
    lateinit var chooseLockAdapter: ChooseLockAdapter

    /**
     * Full PIN list after placeholder insertion, kept so a tab switch can refill listData without
     * reloading.
     */
    var listPinLock: ArrayList<ThemeModel>? = arrayListOf()
    var listPatterLock: ArrayList<ThemeModel>? = arrayListOf()
    /**
     * The list handed to the adapter; this class only clears, fills and filters it in place,
     * calling notifyDataSetChanged after each change.
     */
    var listData: ArrayList<ThemeModel>? = arrayListOf()
    /**
     * Tells the themes observer which source list to copy into listData after each reload.
     */
    var isPinLock = true
    /**
     * Stays null when offline or when the BANNER_ALL flag is off, hence the safe call in
     * previewLauncher.
     */
    var bannerManager: BannerManager? = null

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. RESULT_OK from PreviewActivity drops the cached native ad and asks the
     * banner to reload.
     */
    val previewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadNative()
                bannerManager?.setReloadAds()
            }
        }

    override fun getSetViewBinding(): ActivityChooseLockBinding {
        return ActivityChooseLockBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // Preloads a rewarded ad with the first configured ID, but only when online, the REWARDED
        // flag is set and the ID list is not empty.
        if (haveNetworkConnection()) {
            if (SharePrefUtils.getBoolean(this, Constant.AdsKey.REWARDED)) {
                if (AdmobApi.getInstance().getListIDByName(
                        Constant.AdsKey.REWARDED
                    ).isNotEmpty()
                ) {
                    Admob.getInstance().initRewardAds(
                        this, AdmobApi.getInstance().getListIDByName(
                            Constant.AdsKey.REWARDED
                        ).first()
                    )
                }
            }
        }
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]


        // listData is still empty here; rows appear once the themes observer fills it.
        chooseLockAdapter = ChooseLockAdapter(listData, this, this)
        Log.d("aaaa", "listData:  ${listData?.size}")
        binding.rcvChooselock.adapter = chooseLockAdapter
        binding.rcvChooselock.layoutManager = GridLayoutManager(this, 2)

        chooseLockAdapter.setChooseItemClick(object : ChooseLockAdapter.ChooseItemClick {
            override fun onItemClick(data: ThemeModel) {
                // A reward item opens RewardDialog and returns only when online with the REWARDED
                // flag set; otherwise, offline included, it falls through to startPreview and
                // skips the reward gate.
                if (data.hasReward) {
                    if (haveNetworkConnection()) {
                        if (SharePrefUtils.getBoolean(
                                this@ChooseLockActivity,
                                Constant.AdsKey.REWARDED
                            )
                        ) {
                            RewardDialog(this@ChooseLockActivity) {
                                showRewardAds(data)
                            }.show()
                            return
                        }
                    }
                    startPreview(data)
                } else {
                    startPreview(data)
                }
            }


            override fun onSaveFavoriteClick(data: ThemeModel) {
                // The flag is flipped first, then the theme is stored or deleted to match the new
                // state.
                data.isFavorite = !data.isFavorite
                if (data.isFavorite) {
                    DataBaseManager.addDataTheme(
                        data
                    )
                } else {
                    DataBaseManager.deleteThemeDatabase(data)
                }
                chooseLockAdapter.notifyDataSetChanged()
                val bundle = Bundle()
                bundle.putString("favor", data.themeType)
                // Joins the type and the position in listData, e.g. "PIN_4" for the fifth visible
                // item; indexOf gives -1 if the item is absent.
                bundle.putString("favor_type", "${data.themeType}_${listData?.indexOf(data)}")
                EventTrackingManager.logEvent(
                    this@ChooseLockActivity,
                    "lock_favorite_click",
                    bundle
                )
            }

        })
        // A native ad already cached in CommonAds is reused; a load result arrives through the
        // nativeItem observer.
        if (CommonAds.nativeItemTheme == null && haveNetworkConnection()) {
            viewModel.loadNative(this)
        }
        if (haveNetworkConnection()) {
            if (SharePrefUtils.getBoolean(this, Constant.AdsKey.BANNER_ALL)) {
                binding.bannerTheme.visibility = View.VISIBLE
                bannerManager =
                    BannerManager(
                        BannerBuilder(
                            this,
                            this
                        ).apply { isIdApi() }
                    )
            } else {
                binding.bannerTheme.visibility = View.GONE
            }
        } else {
            binding.bannerTheme.visibility = View.GONE

        }
        // The rate dialog shows only when the caller passed show_rate, the stored success count is
        // a multiple of 4, and the app is not rated; a count of 0, the default, also qualifies.
        val showRate = intent.getBooleanExtra("show_rate", false)
        Log.e("RATE_COUNT", "$showRate")
        if (showRate) {
            val successCount = SharePrefUtils.getInteger(this, Constant.KEY.SUCCESS_COUNT, 0)
            Log.e("RATE_COUNT", "$successCount")
            if (successCount % 4 == 0 && !SharePrefUtils.isRated(this)) {
                showRateDialog(false) {
                }
                EventTrackingManager.logEvent(
                    this,
                    "rate_show",
                    MainActivity::class.java.name,
                    ""
                )
            }
        }

    }

    /**
     * The preview opens when the ad closes or fails to show, so closing without earning still
     * reaches startPreview; only onEarnedReward records the reward.
     */
    private fun showRewardAds(data: ThemeModel) {
        Admob.getInstance().showRewardAds(this, object : RewardCallback {
            override fun onEarnedReward(rewardItem: RewardItem) {
                WallpaperFavoriteManager.addToReward(data, this@ChooseLockActivity)
            }

            override fun onAdImpression() {
            }


            override fun onAdFailedToShow(codeError: Int) {
                startPreview(data)
            }

            override fun onAdClosed() {
                startPreview(data)
            }

        })
    }

    /**
     * With no saved password, or when themeType equals the saved PASSWORD_TYPE, the preview opens
     * with change flag false; otherwise ChangeLockTypeDialog must be confirmed first and the flag
     * is true.
     */
    private fun startPreview(data: ThemeModel) {
        if (SharePrefUtils.getString(this, Constant.KEY.PASSWORD, "").isNullOrEmpty()) {
            launchPreview(data, false)
        } else {
            val type = SharePrefUtils.getString(this, Constant.KEY.PASSWORD_TYPE)
            if (data.themeType.equals(type)) {
                launchPreview(data, false)
            } else {
                ChangeLockTypeDialog(this) {
                    launchPreview(data, true)
                }.show()
            }
        }
    }

    private fun launchPreview(data: ThemeModel, isChange: Boolean) {
        previewLauncher.launch(Intent(this@ChooseLockActivity, PreviewActivity::class.java).apply {
            putExtra(Constant.KEY.CHANGE_TYPE, isChange)
            putExtra(Constant.KEY.PREVIEW_TYPE, data.themeType)
            putExtra(Constant.KEY.PREVIEW_THEME, data)
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means returning from preview re-runs the themes observer and
        // rebuilds both lists.
        viewModel.getAllTheme()
    }

    /**
     * Drops the cached native ad and refreshes the grid. Online, a new load is requested and
     * handled by the nativeItem observer; offline, blank-background placeholders are stripped from
     * listData and both source lists.
     */
    fun reloadNative() {
        CommonAds.nativeItemTheme = null
        chooseLockAdapter.notifyDataSetChanged()
        if (CommonAds.nativeItemTheme == null && haveNetworkConnection()) {
            viewModel.loadNative(this)
        } else {
            if (CommonAds.nativeItemTheme == null) {
                var listRemove = arrayListOf<ThemeModel>()
                listData?.forEach {
                    if (it.backGround.equals("")) {
                        listRemove.add(it)
                    }
                }
                if (listRemove.isNotEmpty()) {
                    listData?.removeAll(listRemove)
                }
                listPinLock?.removeAll { it.backGround.equals("") }
                listPatterLock?.removeAll { it.backGround.equals("") }
            }
            chooseLockAdapter.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        // When opened with show_rate, back starts MainActivity and finishAffinity clears this
        // task; otherwise the activity just finishes.
        if (intent.getBooleanExtra("show_rate", false)) {
            launchActivity(MainActivity::class.java) {
            }
            finishAffinity()

        } else {
            finish()
        }
    }


    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Both tab handlers swap colors and backgrounds, set isPinLock and refill listData from
        // the chosen source list; only the pattern tab logs an event.
        binding.tvChoosePinlock.tap {
            binding.tvChoosePinlock.setTextColor(Color.parseColor("#3538CD"))
            binding.tvChoosePatternlock.setTextColor(Color.parseColor("#F2E5D9"))
            binding.tvChoosePinlock.setBackgroundResource(R.drawable.bg_c64_fff)
            binding.tvChoosePatternlock.setBackgroundResource(R.drawable.bg_c10_ffe771_str_2b281b)
            isPinLock = true
            listData?.clear()
            listData?.addAll(listPinLock!!)
            chooseLockAdapter.notifyDataSetChanged()
        }
        binding.tvChoosePatternlock.tap {
            binding.tvChoosePatternlock.setTextColor(Color.parseColor("#3538CD"))
            binding.tvChoosePinlock.setTextColor(Color.parseColor("#F2E5D9"))
            binding.tvChoosePatternlock.setBackgroundResource(R.drawable.bg_c64_fff)
            binding.tvChoosePinlock.setBackgroundResource(R.drawable.bg_c10_ffe771_str_2b281b)
            isPinLock = false
            listData?.clear()
            listData?.addAll(listPatterLock!!)
            chooseLockAdapter.notifyDataSetChanged()
            EventTrackingManager.logEvent(this, "lock_pattern_click")
        }
    }

    override fun dataObservable() {
        viewModel.themes.observe(this) { themes ->
            listData?.clear()
            listPinLock?.clear()
            listPatterLock?.clear()
            themes?.forEach {
                // Current means the id equals THEME_ID_SAVED, read with default 0.
                it.isCurrent =
                    (it.id == SharePrefUtils.getInteger(
                        this,
                        Constant.KEY.THEME_ID_SAVED,
                        0
                    ))
                it.backGround?.also { backGround ->
                    DataBaseManager.getOneTheme(backGround)?.also { data ->
                        it.isFavorite = data.isFavorite
                    }
                }
                // In both branches isFavorite ends up true when any stored theme has the same
                // backGround, which replaces the value just set from getOneTheme.
                if (it.themeType.equals("PIN")) {
                    it.isFavorite = DataBaseManager.getAllTheme().findLast { data ->
                        data.backGround == it.backGround
                    } != null
                    listPinLock?.add(it)
                } else {
                    it.isFavorite = DataBaseManager.getAllTheme().findLast { data ->
                        data.backGround == it.backGround
                    } != null
                    listPatterLock?.add(it)
                }
            }
            if (haveNetworkConnection()) {
                if (SharePrefUtils.getBoolean(this, Constant.AdsKey.NATIVE_ITEM)) {
                    // Empty items (blank background) mark the slots for native ads;
                    // the size is re-read on every pass because the list grows.
                    listPinLock?.let { list ->
                        var i = 0
                        // Example with six themes: at i=3 a placeholder goes in at 3; at i=7,
                        // (7+1)%4==0, so one goes in at 7, appended because the list then holds
                        // seven items; i=8 ends the loop. Later slots are 11, 15 and so on.
                        while (i <= list.size - 1) {
                            i++
                            if (i == 3) {
                                list.add(i, ThemeModel(0, ""))
                            } else if (i > 4 && (i + 1) % 4 == 0) {
                                Log.e("Adspost", "$i")
                                list.add(i, ThemeModel(0, ""))

                            }
                        }
                    }
                    listPatterLock?.let { list ->
                        var i = 0
                        while (i <= list.size - 1) {
                            i++
                            if (i == 3) {
                                list.add(i, ThemeModel(0, ""))

                            } else if (i > 4 && (i + 1) % 4 == 0) {
                                Log.e("Adspost", "$i")
                                list.add(i, ThemeModel(0, ""))

                            }
                        }
                    }
                }
            }
            // This runs after placeholder insertion, so indices include placeholders. count%4==0
            // picks indices 2, 6, 10 and so on, which never meet placeholder slots 3, 7, 11. Such
            // an item gets hasReward only if isReceiveReward also returns true.
            if (SharePrefUtils.getBoolean(this, Constant.AdsKey.REWARDED) && haveNetworkConnection()) {
                listPinLock?.forEachIndexed { index, data ->
                    val count = index + 2
                    data.hasReward = count % 4 == 0
                            && WallpaperFavoriteManager.isReceiveReward(
                        data,
                        this
                    )
                }

                listPatterLock?.forEachIndexed { index, data ->
                    val count = index + 2
                    data.hasReward = count % 4 == 0
                            && WallpaperFavoriteManager.isReceiveReward(
                        data,
                        this
                    )
                }
            }

            if (isPinLock) {
                listPinLock?.let { listData?.addAll(it) }
            } else {
                listPatterLock?.let { listData?.addAll(it) }
            }

            chooseLockAdapter.notifyDataSetChanged()
        }
        // Stores the result, possibly null, in CommonAds, where initView and reloadNative check
        // it.
        viewModel.nativeItem.observe(this) {
            CommonAds.nativeItemTheme = it
            // With no native ad, the placeholder items are removed from the displayed list and
            // from listPinLock and listPatterLock, so switching tabs brings none back.
            if (CommonAds.nativeItemTheme == null) {
                var listRemove = arrayListOf<ThemeModel>()
                listData?.forEach {
                    if (it.backGround.equals("")) {
                        listRemove.add(it)
                    }
                }
                if (listRemove.isNotEmpty()) {
                    listData?.removeAll(listRemove)
                }
                listPinLock?.removeAll { it.backGround.equals("") }
                listPatterLock?.removeAll { it.backGround.equals("") }
            }
            chooseLockAdapter.notifyDataSetChanged()
        }
    }
}
