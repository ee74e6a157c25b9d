/*
 * Shows a touch-free preview of a lock theme, in PIN or pattern form, using the ThemeModel passed
 * in the intent for button images, background and text colour. initView builds the preview,
 * registers a receiver for DownloadManager completions and sets up the banner. viewListener wires
 * the back, favourite and apply buttons. dataObservable copies the view model's expected file
 * count into fileCount, which the receiver compares with its count of finished downloads before
 * opening the success screen. Applying a theme goes to lock setup or a password recheck and
 * finishes, or, when a lock of the same type exists, saves the theme settings and starts its
 * downloads.
 */
package com.zalvabex.pinlock.locksecurity.feature.preview

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.amazic.ads.util.manager.banner.BannerBuilder
import com.amazic.ads.util.manager.banner.BannerManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.DataBaseManager
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityPreviewBinding
import com.zalvabex.pinlock.locksecurity.feature.pattern.PatternLockActivity
import com.zalvabex.pinlock.locksecurity.feature.pin.LockViewModel
import com.zalvabex.pinlock.locksecurity.feature.pin.PinLockActivity
import com.zalvabex.pinlock.locksecurity.feature.recheckpass.ReCheckPasswordActivity
import com.zalvabex.pinlock.locksecurity.feature.success.SuccessActivity
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class PreviewActivity : BaseActivity<ActivityPreviewBinding>() {
    /**
     * Starts from the theme's own isFavorite flag in initView; each tap on the favourite button
     * flips it and adds the theme to DataBaseManager or deletes it there.
     */
    var isFavorite: Boolean = false
    var viewModel: LockViewModel? = null
    /**
     * "PATTERN" shows the pattern layout and any other value shows the PIN layout, but
     * setLockByType sends only an exact "PIN" to PIN setup.
     */
    lateinit var locktype: String
    var themeModel: ThemeModel? = null
    var bannerManager: BannerManager? = null
    /**
     * Number of files expected for the current apply, set only by the downloadFileCount observer
     * in dataObservable.
     */
    var fileCount = 0
    /**
     * Counts the completion broadcasts matched for the current apply, and is reset to 0 in
     * initView and before each new download.
     */
    var downloadStatus = 0

    // Opens the success screen once every theme file started from this screen has finished downloading.
    var downloadBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val downloadActivity = SharePrefUtils.getString(this@PreviewActivity, "DOWNLOAD_AT_ACTIVITY", "")
            // Completions only count while DOWNLOAD_AT_ACTIVITY is "Preview", and only for the
            // downloads of this screen's latest Apply, so other downloads are ignored.
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE && downloadActivity == "Preview"
                && viewModel?.downloadIds?.remove(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) == true) {
                downloadStatus++
                val currentDownloadActivity = SharePrefUtils.getString(this@PreviewActivity, "DOWNLOAD_AT_ACTIVITY", "")
                // The success screen opens only when the number of completion broadcasts equals
                // fileCount, which the downloadFileCount observer supplies. For example, a theme
                // with 3 files opens it on the third broadcast.
                if (fileCount == downloadStatus && currentDownloadActivity == "Preview") {
                    startActivity(Intent(this@PreviewActivity, SuccessActivity::class.java).apply {
                        putExtra("Success_Type", "setTheme")
                    })
                    // RESULT_OK is set before finish so the calling screen receives it.
                    setResult(RESULT_OK)
                    finish()
                    Log.e("completeCount","preview")
                }
            }
        }
    }

    override fun getSetViewBinding(): ActivityPreviewBinding = ActivityPreviewBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        downloadStatus = 0
        viewModel = ViewModelProvider(this)[LockViewModel::class.java]
        // Any Serializable extra is turned into text with toString, and a missing extra falls back
        // to "PIN".
        locktype = intent.getSerializableExtra(Constant.KEY.PREVIEW_TYPE)?.toString() ?: "PIN"
        if (locktype == "PATTERN") {
            binding.clPatternContainer.visibility = View.VISIBLE
            binding.clPinContainer.visibility = View.GONE
            // Touch is turned off so the pattern only displays the theme and takes no input.
            binding.patternView.setTouchEnabled(false)
        } else {
            binding.clPatternContainer.visibility = View.GONE
            binding.clPinContainer.visibility = View.VISIBLE
        }
        // Uses the typed overload on Android 13 and later. On older versions the safe cast gives
        // null for a wrong type, and null skips all theme setup below.
        themeModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(Constant.KEY.PREVIEW_THEME, ThemeModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(Constant.KEY.PREVIEW_THEME) as? ThemeModel
        }
        themeModel?.let { theme ->
            val buttonDefault = theme.buttonDefault
            val buttonAnimation = theme.buttonAnimation
            // Gson needs this TypeToken to keep the List<String> element type when parsing the two
            // JSON string arrays.
            val listType = object : TypeToken<List<String>>() {}.type
            if (!buttonDefault.isNullOrEmpty()) {
                // A null result from Gson becomes an empty list. buttonAnimation is parsed only
                // when buttonDefault is non-empty.
                var themes: List<String> = Gson().fromJson(buttonDefault, listType) ?: listOf()
                var anim: List<String> = Gson().fromJson(buttonAnimation, listType) ?: listOf()
                Log.e("Theme", "themes: $themes")
                if (locktype != "PATTERN") {
                    // The PIN view takes both the button images and their animations, while the
                    // pattern view takes only the button list.
                    binding.pinView.setThemes(themes, anim)
                } else {
                    binding.patternView.setTheme(themes)
                }
            }
            isFavorite = themeModel?.isFavorite ?: false
            if (themeModel?.isFavorite == true) {
                binding.ivAdPavorite.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_add_to_favorite_true)
                )
            } else {
                binding.ivAdPavorite.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_add_to_favorite)
                )
            }
            // Loads the background as a Bitmap and sets it when ready. onLoadCleared does nothing,
            // so the last bitmap stays on screen.
            Glide.with(this).asBitmap()
                .load(themeModel?.backGround)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        binding.ivBg.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            // textColor has to be a string Color.parseColor accepts, such as "#FFFFFF".
            binding.tvPr.setTextColor(Color.parseColor(themeModel?.textColor))
            binding.tvPrMess.setTextColor(Color.parseColor(themeModel?.textColor))
        }
        // The receiver registered here is unregistered in onDestroy, so the two calls have to stay
        // paired.
        val filter = IntentFilter()
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.registerReceiver(downloadBroadcast, filter, RECEIVER_NOT_EXPORTED)
        } else this.registerReceiver(downloadBroadcast, filter)
        EventTrackingManager.logEvent(this, "lock_preview_view")
        // The banner is built only when there is a network connection and the BANNER_ALL
        // preference is true; otherwise the banner view is hidden.
        if (haveNetworkConnection() && SharePrefUtils.getBoolean(this, Constant.AdsKey.BANNER_ALL)) {
            binding.bannerMain.visibility = View.VISIBLE
            val bannerBuilderMain = BannerBuilder(this, this)
            bannerBuilderMain.isIdApi()
            bannerManager = BannerManager(bannerBuilderMain)
        }else{
            binding.bannerMain.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerReceiver call in initView.
        this.unregisterReceiver(downloadBroadcast)
    }

    override fun onBackPressed() {
        // Going back also reports RESULT_OK, the same result as every finishing path here.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivAdPavorite.setOnClickListener {
            // Each toggle writes to the database at once, with no separate save step.
            isFavorite = !isFavorite
            if (isFavorite) {
                binding.ivAdPavorite.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_add_to_favorite_true)
                )
                themeModel?.let { DataBaseManager.addDataTheme(it) }
            } else {
                binding.ivAdPavorite.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_add_to_favorite)
                )
                themeModel?.let { DataBaseManager.deleteThemeDatabase(it) }
            }
        }

        binding.btnApplyTheme.setOnClickListener {
            // An empty saved password means no lock has been set yet, so the previewed type is set
            // up from scratch.
            val password = SharePrefUtils.getString(this, Constant.KEY.PASSWORD, "")
            // The theme is read again from the intent instead of from the themeModel field.
            val themeData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(Constant.KEY.PREVIEW_THEME, ThemeModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(Constant.KEY.PREVIEW_THEME) as? ThemeModel
            }
            if (password == "") {
                setLockByType(themeData)
            } else {
                val savedPasswordType = SharePrefUtils.getString(this, Constant.KEY.PASSWORD_TYPE)
                // If the lock type matches the saved one, the theme is applied by downloading its
                // files here. If it differs, the user goes to ReCheckPasswordActivity first.
                if (locktype == savedPasswordType) {
                    binding.loadingView.visibility = View.VISIBLE
                    themeData?.let { theme ->
                        SharePrefUtils.putInteger(this, Constant.KEY.THEME_ID_SAVED, theme.id)
                        SharePrefUtils.putString(this, Constant.KEY.THEME_TEXT_COLOR, theme.textColor)
                        // Resetting here keeps completions from an earlier apply from counting
                        // toward this one's fileCount.
                        downloadStatus = 0
                        val themePath =
                            viewModel?.downloadTheme(theme, this@PreviewActivity)
                        SharePrefUtils.putString(this, Constant.KEY.PathDownloadedTheme, themePath)
                        // Setting "Preview" here lets the receiver start counting this screen's
                        // downloads.
                        SharePrefUtils.putString(this, "DOWNLOAD_AT_ACTIVITY", "Preview")
                    }
                } else {
                    // Passes on this screen's CHANGE_TYPE flag, marks the flow as not a password
                    // change, and forwards both the theme and the lock type.
                    startActivity(Intent(this, ReCheckPasswordActivity::class.java).apply {
                        putExtra(
                            Constant.KEY.CHANGE_TYPE,
                            intent.getBooleanExtra(Constant.KEY.CHANGE_TYPE, false)
                        )
                        putExtra(Constant.KEY.CHANGE_PASSWORD, false)
                        putExtra(Constant.KEY.APPLY_THEME_DATA, themeData)
                        putExtra(Constant.KEY.PREVIEW_TYPE, locktype)
                    })
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun setLockByType(data: ThemeModel?) {
        // For example, a locktype of "pin" or "PATTERN" both open PatternLockActivity. Both
        // branches pass the theme on, report RESULT_OK and finish.
        if (locktype == "PIN") {
            startActivity(Intent(this, PinLockActivity::class.java).apply {
                putExtra(Constant.KEY.APPLY_THEME_DATA, data)
            })
            setResult(RESULT_OK)
            finish()
        } else {
            startActivity(Intent(this, PatternLockActivity::class.java).apply {
                putExtra(Constant.KEY.APPLY_THEME_DATA, data)
            })
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The observer is tied to this activity's lifecycle, so fileCount only updates while the
     * screen exists.
     */
    override fun dataObservable() {
        viewModel?.downloadFileCount?.observe(this) {
            fileCount = it
        }
    }
}
