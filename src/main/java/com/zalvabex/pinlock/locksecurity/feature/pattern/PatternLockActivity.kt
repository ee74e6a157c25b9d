/*
 * Lets the user draw, confirm and save a pattern lock styled with a chosen theme, or replace the
 * saved pattern with a new one. initView applies the theme from the intent, registers a
 * download-complete receiver and sets up the banner. The pattern view's callback writes the first
 * drawing into password or the second into confirmPassword, depending on isCreatePassword, and the
 * apply button moves between these two steps. On a match, a new lock starts theme downloads
 * through LockViewModel, and downloadBroadcast counts completions against fileCount, which comes
 * from dataObservable. A password change saves straight away, and the receiver registered in
 * initView is unregistered in onDestroy.
 */
package com.zalvabex.pinlock.locksecurity.feature.pattern

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.amazic.ads.util.AppOpenManager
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
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.Utils.PermissionManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityPatternBinding
import com.zalvabex.pinlock.locksecurity.dialog.PermissionDialog
import com.zalvabex.pinlock.locksecurity.extensions.isRunning
import com.zalvabex.pinlock.locksecurity.feature.pin.LockViewModel
import com.zalvabex.pinlock.locksecurity.feature.securityquestion.SecurityQuestionActivity
import com.zalvabex.pinlock.locksecurity.feature.success.SuccessActivity
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.service.LockScreenService
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import com.zalvabex.pinlock.locksecurity.view.PatternLockView
import java.io.File

class PatternLockActivity : BaseActivity<ActivityPatternBinding>() {
    /**
     * Stays null when the intent has no theme extra. In that case no theme is applied and no
     * download is started when a new lock is confirmed.
     */
    var themePattern: ThemeModel? = null
    /**
     * Read from the intent. It selects the button label, how node images are ordered, and whether
     * confirming downloads a theme or only overwrites the saved password.
     */
    var isChangePassword = false
    /**
     * False while the first pattern is drawn, true during the confirm step. Back, the apply button
     * and a cancelled security-question result all switch it.
     */
    var isCreatePassword = false
    var viewModel: LockViewModel? = null
    var password = ""
    var confirmPassword = ""
    /**
     * Number of files the current theme download expects, pushed from the view model's
     * downloadFileCount in dataObservable.
     */
    var fileCount = 0
    /**
     * Count of this screen's finished downloads. It is reset to 0 before each download starts and
     * compared with fileCount in the receiver.
     */
    var downloadStatus = 0
    var bannerManager: BannerManager? = null
    override fun getSetViewBinding(): ActivityPatternBinding =
        ActivityPatternBinding.inflate(LayoutInflater.from(this))

    /**
     * Persists the pattern, the type "PATTERN", the theme text color and the theme id, falling
     * back to id 0 without a theme. It runs only on the new-lock path, not when changing the
     * password.
     */
    private fun saveLock() {
        SharePrefUtils.putString(this, Constant.KEY.PASSWORD, password)
        SharePrefUtils.putString(this, Constant.KEY.PASSWORD_TYPE, "PATTERN")
        SharePrefUtils.putString(this, Constant.KEY.THEME_TEXT_COLOR, themePattern?.textColor)
        SharePrefUtils.putInteger(this, Constant.KEY.THEME_ID_SAVED, themePattern?.id ?: 0)
    }

    /**
     * Settings are opened from goSetting after app resume was disabled there, and this turns it
     * back on whatever the result.
     */
    val gotSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            AppOpenManager.getInstance().enableAppResume()
        }

    /**
     * The service is started only when isRunning reports it stopped. From Android O on,
     * startForegroundService is required for a background-capable start.
     */
    private fun startLockService() {
        val mService = LockScreenService()
        if (mService.isRunning(this).not()) {
            val mServiceIntent = Intent(this, LockScreenService::class.java).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mServiceIntent)
            } else {
                startService(mServiceIntent)
            }
        }
    }


    override fun initView() {
        // Done before any permission request that the apply button can make later.
        PermissionManager.initLauncher(this)
        viewModel = ViewModelProvider(this)[LockViewModel::class.java]
        isChangePassword = intent.getBooleanExtra(Constant.KEY.CHANGE_PASSWORD, false)
        // Android 13 and later use the typed overload. Older versions cast with as?, which gives
        // null for a missing or differently typed extra.
        themePattern = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                Constant.KEY.APPLY_THEME_DATA,
                ThemeModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(Constant.KEY.APPLY_THEME_DATA) as? ThemeModel
        }
        themePattern?.apply {
            val buttonsJson = this.buttonDefault
            // The TypeToken keeps the List<String> generic type, so Gson parses buttonDefault as a
            // JSON array of image paths.
            val listType = object : TypeToken<List<String>>() {}.type
            var themes: List<String> = emptyList()
            if (!buttonsJson.isNullOrEmpty()) {
                // fromJson can return null, for example for JSON null, and that falls back to an
                // empty list.
                themes = Gson().fromJson(buttonsJson, listType) ?: emptyList()
                Log.e("Theme", "themes: $themes")
                // node images are ordered by the last character of their file name
                if (isChangePassword)
                    // sortedBy is stable and compares one character. For example, names ending in
                    // 2 and 1 come out 1 then 2, while names ending in 10 and 0 tie and keep their
                    // parsed order.
                    binding.patternLockView.setLocalTheme(themes.sortedBy { File(it).nameWithoutExtension.last()})
                else
                    binding.patternLockView.setTheme(themes)
            }
            // A value containing "http" is loaded from the network with Glide. Anything else is
            // read as a local file path, and decodeFile yields null for an unreadable file, which
            // leaves ivBg empty.
            if (backGround != null && backGround!!.contains("http")) {
                Glide.with(this@PatternLockActivity).asBitmap().load(themePattern?.backGround)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            binding.ivBg.setImageBitmap(resource)
                        }

                        // Nothing to release, because the bitmap is held only by ivBg.
                        override fun onLoadCleared(placeholder: Drawable?) {}

                    })
            } else {
                val bitmap = BitmapFactory.decodeFile(backGround)
                binding.ivBg.setImageBitmap(bitmap)
            }
            // Requires textColor to be non-null and in a form Color.parseColor accepts, such as
            // #RRGGBB. Otherwise it throws here.
            binding.tvPr.setTextColor(Color.parseColor(textColor!!))
            binding.tvPrMess.setTextColor(Color.parseColor(textColor!!))
        }
        binding.btnApplyTheme.text = getString(
            if (isChangePassword) R.string.continue_
            else R.string.apply_theme
        )
        val filter = IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        }
        // From Android 13 an export flag can be passed. RECEIVER_EXPORTED lets DownloadManager's
        // system broadcast reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(downloadBroadcast, filter, RECEIVER_EXPORTED)
        else registerReceiver(downloadBroadcast, filter)
        // The banner is shown only when there is a network connection and the BANNER_ALL
        // preference is true. Otherwise it is hidden and bannerManager stays null.
        if (haveNetworkConnection() && SharePrefUtils.getBoolean(this, Constant.AdsKey.BANNER_ALL)) {
            with(binding.bannerMain) {
                visibility = VISIBLE
                val builder = BannerBuilder(this@PatternLockActivity, this@PatternLockActivity)
                builder.isIdApi()
                bannerManager = BannerManager(builder)
            }
        } else
            binding.bannerMain.visibility = GONE
    }

    private val downloadBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // Only the completions of this screen's own downloads count.
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                && viewModel?.downloadIds?.remove(intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) == true) {
                downloadStatus++
                var currentActivity =
                    SharePrefUtils.getString(this@PatternLockActivity, "DOWNLOAD_AT_ACTIVITY", "")
                // With fileCount 3, only the third counted completion proceeds. The "PATTERN"
                // marker written by the apply button keeps downloads started from other lock
                // screens from finishing here.
                if (fileCount == downloadStatus && currentActivity == "PATTERN") {
                    binding.loadingView.visibility = GONE
                    Log.e("completeCount", "success")
                    // With no security answer saved, the question screen opens through launcher,
                    // and saving happens in its result. Otherwise this screen saves, starts the
                    // service and closes at once.
                    if (SharePrefUtils.getString(
                            this@PatternLockActivity,
                            Constant.KEY.SECURITY_AWNSER,
                            ""
                        ) == ""
                    ) {
                        val intent =
                            Intent(this@PatternLockActivity, SecurityQuestionActivity::class.java)
                        intent.putExtra("Success_Type", "setTheme")
                        launcher.launch(intent)
                    } else {
                        val intent = Intent(this@PatternLockActivity, SuccessActivity::class.java)
                        intent.putExtra("Success_Type", "setTheme")
                        startActivity(intent)
                        startLockService()
                        saveLock()
                        finish()
                    }
                    Log.e("completeCount", "Pattern")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registerReceiver call in initView.
        unregisterReceiver(downloadBroadcast)
    }

    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            startLockService()
            saveLock()
            finish()
        } else {
            bannerManager?.setReloadAds()
            // On any other result, the confirm step is dropped and the user draws the first
            // pattern again.
            if (isCreatePassword) {
                isCreatePassword = false
                binding.tvPr.text = getString(R.string.set_your_pattern)
                password = ""
                confirmPassword=""
                binding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
            }
        }
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            // During the confirm step, back returns to the first step with both patterns cleared
            // instead of leaving the screen.
            if (isCreatePassword){
                isCreatePassword=false
                binding.tvPr.text = getString(R.string.set_your_pattern)
                password = ""
                confirmPassword=""
                binding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
            } else
                onBackPressed()
        }
        binding.ivCloseAlert.setOnClickListener {
            binding.llErrorPin.visibility = GONE
        }
        binding.patternLockView.setCallBack(object : PatternLockView.CallBack {
            // A pattern with more than 3 nodes is stored for the current step and returns 1. A
            // shorter one or null shows the error and returns 2, and these codes go back to
            // PatternLockView.
            override fun onFinish(pass: PatternLockView.Password?): Int {
                if (pass != null && pass.list.size > 3) {
                    if (!isCreatePassword)
                        password = pass.string!!
                    else confirmPassword = pass.string!!
                    binding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_3538cd)
                    return 1
                } else {
                    showErrorText()
                    binding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
                    return 2
                }
            }
        })
        binding.patternLockView.setOnNodeTouchListener {
        }
        binding.btnApplyTheme.setOnClickListener {
            // Presses do nothing until a first pattern longer than 3 characters has been stored.
            if (password.length > 3) {
                EventTrackingManager.logEvent(this@PatternLockActivity, "lock_apply_theme_click")
                if (!isCreatePassword) {
                    // The first valid press enters the confirm step and dims the button until a
                    // confirming pattern is drawn.
                    isCreatePassword = true
                    binding.tvPr.text = getString(R.string.confirm_pattern)
                    binding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
                } else if (confirmPassword != "" && confirmPassword == password) {
                    // External storage permission is needed before either the theme download or
                    // the password change.
                    if(PermissionManager.isExternalPermission(this)) {
                        binding.loadingView.visibility = VISIBLE
                        if (!isChangePassword) {
                            themePattern?.let {
                                downloadStatus = 0
                                // downloadTheme returns the theme path, which is saved under
                                // PathDownloadedTheme. The receiver handles completion.
                                val pathTheme = viewModel?.downloadTheme(it, this@PatternLockActivity)
                                SharePrefUtils.putString(
                                    this@PatternLockActivity,
                                    Constant.KEY.PathDownloadedTheme,
                                    pathTheme
                                )
                                // Marks this screen as the owner of the pending download, which
                                // the receiver checks.
                                SharePrefUtils.putString(
                                    this@PatternLockActivity,
                                    "DOWNLOAD_AT_ACTIVITY",
                                    "PATTERN"
                                )
                            }
                            EventTrackingManager.logEvent(this@PatternLockActivity, "lock_confirm", "confirm_type", "type_pattern")
                        } else {
                            // A change stores only PASSWORD, leaving the saved type and theme as
                            // they were.
                            binding.loadingView.visibility = GONE
                            SharePrefUtils.putString(this@PatternLockActivity, Constant.KEY.PASSWORD, password)
                            startLockService()
                            finish()
                            val intent = Intent(this@PatternLockActivity, SuccessActivity::class.java)
                            intent.putExtra("Success_Type", "Changepass")
                            startActivity(intent)
                            EventTrackingManager.logEvent(this@PatternLockActivity, "change_pass_confirm", "confirm_PATTERN", "PATTERN")
                        }
                    }else {
                        // Without permission, the dialog's callback asks for it, and the listener
                        // can send the user to this app's details page in system settings.
                        PermissionDialog("external", this,
                            callback = {
                                PermissionManager.requestExternalPermission(this@PatternLockActivity,
                                    object : PermissionManager.PermissionResultListener {

                                        override fun goSetting() {
                                            super.goSetting()
                                            val myAppSettings = Intent(
                                                ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:$packageName")
                                            )
                                            AppOpenManager.getInstance().disableAppResume()
                                            gotSettingLauncher.launch(myAppSettings)
                                            // The no-argument Handler uses the current thread's
                                            // looper. It reloads the banner one second after
                                            // settings are opened.
                                            val handler = Handler()
                                            handler.postDelayed({
                                                bannerManager?.setReloadAds()
                                            }, 1000)
                                        }
                                    })
                            }).show()
                    }
                } else {
                    // A missing or different confirm pattern shows the error and keeps the user in
                    // the confirm step.
                    showErrorText()
                    binding.btnApplyTheme.background = getDrawable(R.drawable.bg_c64_b2ccff)
                }
            }
        }
    }

    private fun showErrorText() {
        binding.llErrorPin.visibility = VISIBLE
        // Hides the error after 2500 ms. Each call schedules its own hide, so an earlier timer can
        // hide a newer error early.
        Handler().postDelayed({ binding.llErrorPin.visibility = GONE }, 2500)
    }

    override fun dataObservable() {
        // data!! requires the LiveData never to emit null.
        viewModel?.downloadFileCount?.observe(this) { data ->
            fileCount = data!!
        }
    }
}
