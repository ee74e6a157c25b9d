/*
 * Shows the saved favorite lock-screen themes in a two-column grid, with one tab for PIN themes
 * and one for pattern themes. Each reload reads every theme from DataBaseManager, marks it
 * favorite and sorts it into the PIN list or the pattern list. The adapter holds listDataFavorite,
 * which is refilled from whichever list isPinTheme selects and then followed by
 * notifyDataSetChanged. Tapping a theme opens PreviewActivity, going through ChangeLockTypeDialog
 * first when a saved password uses the other lock type. Tapping the favorite toggle deletes the
 * theme and reloads the lists.
 */
package com.zalvabex.pinlock.locksecurity.feature.themefavorite

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.manager.banner.BannerManager
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.DataBaseManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityThemeFavoriteBinding
import com.zalvabex.pinlock.locksecurity.dialog.ChangeLockTypeDialog
import com.zalvabex.pinlock.locksecurity.extensions.tap
import com.zalvabex.pinlock.locksecurity.feature.preview.PreviewActivity
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class ThemeFavoriteActivity : BaseActivity<ActivityThemeFavoriteBinding>() {
    lateinit var themeFavoriteAdapter: ThemeFavoriteAdapter
    var listPinFavorite: ArrayList<ThemeModel> = ArrayList()
    var listPatterFavorite: ArrayList<ThemeModel> = ArrayList()
    /**
     * The adapter keeps a reference to this list, so it is only cleared and refilled in place;
     * assigning a new list here would leave the grid showing the old items.
     */
    var listDataFavorite: ArrayList<ThemeModel> = ArrayList()
    /**
     * Picks which source list refills listDataFavorite after every reload; it starts true because
     * initView first fills the grid with PIN themes.
     */
    var isPinTheme = true
    var bannerManager: BannerManager? = null
    override fun getSetViewBinding(): ActivityThemeFavoriteBinding {
        return ActivityThemeFavoriteBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        themeFavoriteAdapter = ThemeFavoriteAdapter(listDataFavorite, this)
        binding.rcvFavorite.adapter = themeFavoriteAdapter
        binding.rcvFavorite.layoutManager = GridLayoutManager(this, 2)
        // getAllTheme also empties listDataFavorite, so the PIN themes are copied in only after it
        // returns.
        getAllTheme()
        listPinFavorite?.let { listDataFavorite?.addAll(it) }
        themeFavoriteAdapter.notifyDataSetChanged()
        // The PIN list is tested because the PIN tab is the one shown when the screen opens.
        if (listPinFavorite.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }
        // The collapsible banner is requested only when a network connection exists and the stored
        // COLLAPSE_BANNER flag is true; otherwise its container is hidden.
        if (haveNetworkConnection() && SharePrefUtils.getBoolean(
                this@ThemeFavoriteActivity,
                Constant.AdsKey.COLLAPSE_BANNER
            )
        ) {
            binding.bannerMain.visibility = View.VISIBLE
            Admob.getInstance().loadCollapsibleBannerFloor(
                this@ThemeFavoriteActivity,
                AdmobApi.getInstance().getListIDByName(Constant.AdsKey.COLLAPSE_BANNER),
                "bottom"
            )
        } else {
           binding.bannerMain.visibility = View.GONE
        }
    }

    /**
     * Clears all three lists, including the one on screen, so every caller must refill
     * listDataFavorite and notify the adapter afterwards. For example, if the database returns
     * themes typed PIN, PATTERN and PIN, the PIN list gets two entries and the pattern list one.
     * Any type other than "PIN" lands in the pattern list.
     */
    private fun getAllTheme() {
        listDataFavorite?.clear()
        listPinFavorite?.clear()
        listPatterFavorite?.clear()
        DataBaseManager.getAllTheme()?.forEach {
            it.isFavorite = true
            if (it.themeType.equals("PIN")) {
                listPinFavorite?.add(it)
            } else {
                listPatterFavorite?.add(it)
            }
        }
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The PIN tab takes the highlighted text color and background while the pattern tab gets
        // the plain style, and then the grid shows the PIN list.
        binding.tvPinlockFavorite.tap {
            binding.tvPinlockFavorite.setTextColor(Color.parseColor("#3538CD"))
            binding.tvPatternlockFavorite.setTextColor(Color.parseColor("#F2E5D9"))
            binding.tvPinlockFavorite.setBackgroundResource(R.drawable.bg_c64_fff)
            binding.tvPatternlockFavorite.setBackgroundResource(R.drawable.bg_c10_ffe771_str_2b281b)
            isPinTheme = true
            listDataFavorite?.clear()
            listDataFavorite?.addAll(listPinFavorite)
            if (listDataFavorite.isEmpty()) binding.llEmpty.visibility = View.VISIBLE else binding.llEmpty.visibility = View.GONE
            themeFavoriteAdapter.notifyDataSetChanged()
        }
        // This mirrors the PIN tab: it swaps the two styles, clears isPinTheme and shows the
        // pattern list.
        binding.tvPatternlockFavorite.tap {
            binding.tvPatternlockFavorite.setTextColor(Color.parseColor("#3538CD"))
            binding.tvPinlockFavorite.setTextColor(Color.parseColor("#F2E5D9"))
            binding.tvPatternlockFavorite.setBackgroundResource(R.drawable.bg_c64_fff)
            binding.tvPinlockFavorite.setBackgroundResource(R.drawable.bg_c10_ffe771_str_2b281b)
            isPinTheme = false
            listDataFavorite?.clear()
            listDataFavorite?.addAll(listPatterFavorite)
            if (listDataFavorite.isEmpty()) binding.llEmpty.visibility = View.VISIBLE else binding.llEmpty.visibility = View.GONE
            themeFavoriteAdapter.notifyDataSetChanged()

        }

        // When a theme is tapped, it goes to the preview either directly or after a lock-type
        // dialog, depending on the saved password and its type.
        themeFavoriteAdapter.setThemeFavoriteClick(object : ThemeFavoriteAdapter.ThemeFavoriteClick {
            override fun onItemClick(data: ThemeModel) {
                // With no saved password, the preview opens at once, with no check on the lock
                // type.
                if (SharePrefUtils.getString(
                        this@ThemeFavoriteActivity,
                        Constant.KEY.PASSWORD
                    ).isNullOrEmpty()
                ) {
                    val previewIntent = Intent(this@ThemeFavoriteActivity, PreviewActivity::class.java).apply {
                        // A theme typed "PIN" previews as the PIN lock type and anything else
                        // previews as the pattern lock type.
                        putExtra(
                            Constant.KEY.PREVIEW_TYPE,
                            if (data.themeType == "PIN") Constant.LockType.PIN else Constant.LockType.PATTERN
                        )
                        putExtra(
                            Constant.KEY.PREVIEW_THEME,
                            data
                        )
                    }
                    // A negative request code makes this act like startActivity, so no result
                    // comes back to this activity.
                    startActivityForResult(previewIntent, -1, null)
                    bannerManager?.setReloadAds()
                } else {
                    // The saved password's lock type matches this theme's type, so the theme can
                    // be previewed without changing the lock type.
                    if (data.themeType.equals(
                            SharePrefUtils.getString(
                                this@ThemeFavoriteActivity,
                                Constant.KEY.PASSWORD_TYPE
                            )
                        )
                    ) {
                        val previewIntent =
                            Intent(this@ThemeFavoriteActivity, PreviewActivity::class.java).apply {
                                putExtra(
                                    Constant.KEY.PREVIEW_TYPE,
                                    if (data.themeType == "PIN") Constant.LockType.PIN else Constant.LockType.PATTERN
                                )
                                putExtra(
                                    Constant.KEY.PREVIEW_THEME,
                                    data
                                )
                            }
                        startActivityForResult(previewIntent, -1, null)
                        bannerManager?.setReloadAds()
                    } else {
                        // The types differ, so the preview opens only from the callback that the
                        // dialog is given.
                        ChangeLockTypeDialog(this@ThemeFavoriteActivity)
                        {
                            val previewIntent =
                                Intent(this@ThemeFavoriteActivity, PreviewActivity::class.java).apply {
                                    putExtra(
                                        Constant.KEY.PREVIEW_TYPE,
                                        if (data.themeType == "PIN") Constant.LockType.PIN else Constant.LockType.PATTERN
                                    )
                                    putExtra(
                                        Constant.KEY.PREVIEW_THEME,
                                        data
                                    )
                                }
                            startActivityForResult(previewIntent, -1, null)
                            bannerManager?.setReloadAds()
                        }.show()
                    }
                }
            }

            // This removes the theme from the database and rebuilds both lists from it. Because
            // getAllTheme has already emptied listDataFavorite, addAll puts back only the active
            // tab's themes.
            override fun onSaveFavoriteClick(data: ThemeModel) {
                data.isFavorite = false
                if (!data.isFavorite) {
                    DataBaseManager.deleteThemeDatabase(data = data)
                    getAllTheme()
                    listDataFavorite?.addAll(if (isPinTheme) listPinFavorite else listPatterFavorite)
                    if (listDataFavorite.isEmpty()) binding.llEmpty.visibility = View.VISIBLE else binding.llEmpty.visibility = View.GONE
                    themeFavoriteAdapter.notifyDataSetChanged()
                }

            }

        })
    }

    override fun dataObservable() {

    }

    /**
     * Runs again when the user returns from PreviewActivity, where the database may have changed,
     * so the lists are rebuilt from the database.
     */
    override fun onResume() {
        super.onResume()
        // A shown theme stays favorite only while the database still holds its background
        listDataFavorite?.forEach { favorite ->
            DataBaseManager.getAllTheme().lastOrNull { it.backGround == favorite.backGround }
                .also {
                    favorite.isFavorite = it != null
                }
        }
        listDataFavorite?.clear()
        getAllTheme()
        // The list is refilled for whichever tab was active before the screen was paused.
        listDataFavorite?.addAll(if (isPinTheme) listPinFavorite else listPatterFavorite)
        themeFavoriteAdapter.notifyDataSetChanged()
        // The empty-state view is shown whenever the active tab has no themes left.
        if (listDataFavorite.isEmpty()) binding.llEmpty.visibility = View.VISIBLE else binding.llEmpty.visibility = View.GONE
    }
}
