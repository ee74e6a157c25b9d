/*
 * Collects a new PIN twice, first as an entry and then as a confirmation, on a screen styled by
 * the ThemeModel passed in the intent, and finishes the lock setup once the two entries match. In
 * normal setup, a confirmed PIN starts theme downloads through LockViewModel. The DownloadManager
 * receiver counts completions of those downloads until downloadStatus equals fileCount, which
 * dataObservable fills from the view model. Then the screen opens the security question or success
 * screen, saves the lock settings and starts LockScreenService. In change-password mode the
 * downloads are skipped and the password is written at once. The receiver registered in initView
 * must be unregistered in onDestroy.
 */
package com.zalvabex.pinlock.locksecurity.feature.pin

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
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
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
import com.zalvabex.pinlock.locksecurity.databinding.ActivityPinLockBinding
import com.zalvabex.pinlock.locksecurity.dialog.PermissionDialog
import com.zalvabex.pinlock.locksecurity.extensions.isRunning
import com.zalvabex.pinlock.locksecurity.feature.securityquestion.SecurityQuestionActivity
import com.zalvabex.pinlock.locksecurity.feature.success.SuccessActivity
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.service.LockScreenService
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import com.zalvabex.pinlock.locksecurity.view.KeyPadListerner

import java.io.File

class PinLockActivity : BaseActivity<ActivityPinLockBinding>() {
    /**
     * Holds the first PIN entry, while confirmPassword holds the second; which one a key press
     * writes to depends on isCreatePassword.
     */
    var password: String? = null
    var confirmPassword: String? = null
    /**
     * False while the first PIN is entered and true during confirmation; the back button and a
     * cancelled security question reset it to false.
     */
    var isCreatePassword: Boolean = false
    /**
     * Counts completed downloads of the current batch and is reset to 0 before each new batch, so
     * only a count equal to fileCount ends the setup.
     */
    var downloadStatus = 0
    var fileCount: Int = 0
    var viewModel: LockViewModel? = null
    var themeSelected: ThemeModel? = null
    var bannerManager: BannerManager? = null

    override fun getSetViewBinding(): ActivityPinLockBinding =
        ActivityPinLockBinding.inflate(LayoutInflater.from(this))

    /**
     * Read from the intent; when true, the screen skips theme downloads, shows "continue" on the
     * button and sorts local theme files.
     */
    var isChangePass = false
    override fun initView() {
        PermissionManager.initLauncher(this)
        viewModel = ViewModelProvider(this)[LockViewModel::class.java]
        isChangePass = intent.getBooleanExtra(Constant.KEY.CHANGE_PASSWORD, false)
        // isShowPassword is a property initialised to true when the activity is constructed, so
        // the PIN starts out visible.
        binding.pinView.showPassword(isShowPassword)
        // On Android 13+ the typed getSerializableExtra is used; older versions use the untyped
        // call with a safe cast, so a missing or wrong-typed extra gives null and skips all theme
        // styling.
        themeSelected =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                Constant.KEY.APPLY_THEME_DATA, ThemeModel::class.java
            ) else intent.getSerializableExtra(Constant.KEY.APPLY_THEME_DATA) as? ThemeModel
        if (themeSelected != null) {
            val buttonsJson = themeSelected?.buttonDefault
            val animationsJson = themeSelected?.buttonAnimation
            // The TypeToken keeps the generic List<String> type so Gson can parse the JSON arrays
            // of paths or URLs.
            val listType = object : TypeToken<List<String>>() {}.type
            if (!buttonsJson.isNullOrEmpty()) {
                // Gson returns null for a null or empty JSON string, and the elvis turns that into
                // an empty list, so missing animations do not stop the buttons from loading.
                val buttons: List<String> = Gson().fromJson(buttonsJson, listType) ?: emptyList()
                val animations: List<String> = Gson().fromJson(animationsJson, listType) ?: emptyList()
                Log.e("Theme", "themes: $buttons")
                if (isChangePass){
                    // Local theme files are ordered by the last character of their file name
                    binding.pinView.setLocalThemes(
                        buttons.sortedBy {
                            // Each file is sorted by one character, for example "key_3.png" by '3'
                            // and "key_1.png" by '1', so the order becomes key_1 then key_3.
                            File(it).nameWithoutExtension.last()
                        },
                        animations.sortedBy{File(it).nameWithoutExtension.last()}
                    )
                }else {
                    // In setup mode the lists are passed on in the order the theme JSON gives
                    // them.
                    binding.pinView.setThemes(buttons, animations)
                }
            }
            // A background containing "http" is fetched asynchronously by Glide; any other value
            // is treated as a local file path and decoded on the main thread.
            if (themeSelected?.backGround != null && themeSelected?.backGround!!.contains("http")) {
                Glide.with(this)
                    .asBitmap()
                    .load(themeSelected?.backGround)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            binding.ivBg.setImageBitmap(resource)
                        }

                        // Nothing is done on clear, so the last loaded bitmap stays on the
                        // ImageView.
                        override fun onLoadCleared(placeholder: Drawable?) {}

                    })
            } else {
                val bitmap = BitmapFactory.decodeFile(themeSelected?.backGround)
                binding.ivBg.setImageBitmap(bitmap)
            }
            // The theme's textColor must be in a form Color.parseColor accepts, such as "#RRGGBB"
            // or "#AARRGGBB".
            binding.tvPr.setTextColor(Color.parseColor(themeSelected?.textColor))
            binding.tvPrMess.setTextColor(Color.parseColor(themeSelected?.textColor))
        }
        // The filter matches every download completion on the device; onReceive keeps only the ids
        // this screen started.
        val filter = IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        }
        // Android 13+ needs an explicit export flag for a runtime receiver, and the exported flag
        // lets the download completion broadcast from outside this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadBroadcast,filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(downloadBroadcast, filter)
        }

        binding.btnApplyTheme.text =
            if (isChangePass) this.getString(R.string.continue_) else this.getString(
                R.string.apply_theme
            );

        EventTrackingManager.logEvent(
            this, "lock_set_your_pin_view"
        )

        // The banner is shown only when there is a network connection and the BANNER_ALL
        // preference is on; otherwise bannerManager stays null and the later reload calls do
        // nothing.
        if (haveNetworkConnection()
            && SharePrefUtils.getBoolean(this, Constant.AdsKey.BANNER_ALL)) {
            binding.bannerMain.visibility = View.VISIBLE
            bannerManager = BannerManager(
                BannerBuilder(this, this)
                    .apply { isIdApi() }
            )
        } else binding.bannerMain.visibility = View.GONE
    }

    // Finishes the lock setup once every theme file has been downloaded
    private val downloadBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // Only the completions of this screen's own downloads count.
            if (action == DownloadManager.ACTION_DOWNLOAD_COMPLETE
                && viewModel?.downloadIds?.remove(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) == true) {
                downloadStatus += 1
                val type =
                    SharePrefUtils.getString(this@PinLockActivity, "DOWNLOAD_AT_ACTIVITY", "")
                // For example, with fileCount 3, the third matching completion ends the setup, but
                // only if the pending download was started from this PIN screen.
                if (downloadStatus == fileCount && type == "PIN") {
                    binding.loadingView.visibility = View.GONE
                    // With no saved security answer, the user must set one first; saving the lock
                    // waits for recurityLauncher to return RESULT_OK.
                    if (SharePrefUtils.getString(this@PinLockActivity, Constant.KEY.SECURITY_AWNSER, "") == "") {
                        recurityLauncher.launch(
                            Intent(
                                this@PinLockActivity,
                                SecurityQuestionActivity::class.java
                            ).apply {
                                putExtra("Success_Type", "setTheme")
                            })
                        Log.e("setupService","start")
                    } else {
                        // A negative request code makes this behave like a plain startActivity, so
                        // no result comes back; the lock is saved and the service started right
                        // away.
                        startActivityForResult(
                            Intent(this@PinLockActivity, SuccessActivity::class.java).apply {
                                putExtra("Success_Type", "setTheme")

                            }, -1, null
                        )
                        saveLock()
                        startLockService()
                    }
                    Log.e("completeCount", "Pin")
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so the receiver lives only as long as the
        // activity.
        unregisterReceiver(downloadBroadcast)
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            // During confirmation, back returns to the first-entry step and clears both stored
            // entries instead of leaving the screen.
            if (isCreatePassword) {
                isCreatePassword = false
                password = ""
                confirmPassword = ""
                binding.btnApplyTheme.setBackground(
                    ContextCompat.getDrawable(
                        this, R.drawable.bg_c64_b2ccff
                    )
                )
                binding.tvPr.text =
                    this.getString(R.string.set_your_pin)
                binding.pinView.clearAll()
            } else onBackPressed()
        }
        binding.pinView.setKeyPadListener(object : KeyPadListerner {
            // value is the whole current entry and not a single digit; the button turns active
            // once it reaches 4 characters and stays dimmed below that or on null.
            override fun onKeyPadPressed(value: String?) {
                if (isCreatePassword) {
                    confirmPassword = value
                } else {
                    password = value
                }
                if (value != null) {
                    if (value.length >= 4) {
                        binding.btnApplyTheme.setBackground(
                            ContextCompat.getDrawable(
                                this@PinLockActivity, R.drawable.bg_c64_3538cd
                            )
                        )
                    } else binding.btnApplyTheme.setBackground(
                        ContextCompat.getDrawable(
                            this@PinLockActivity, R.drawable.bg_c64_b2ccff
                        )
                    )
                } else binding.btnApplyTheme.setBackground(
                    ContextCompat.getDrawable(
                        this@PinLockActivity, R.drawable.bg_c64_b2ccff
                    )
                )
            }

            // Any deletion dims the button; the next key press checks the length again.
            override fun onKeyBackPressed() {
                binding.btnApplyTheme.setBackground(
                    ContextCompat.getDrawable(
                        this@PinLockActivity, R.drawable.bg_c64_b2ccff
                    )
                )
            }

            override fun onClear() {
                binding.btnApplyTheme.setBackground(
                    ContextCompat.getDrawable(
                        this@PinLockActivity, R.drawable.bg_c64_b2ccff
                    )
                )
            }
        })
        binding.ivViewPass.setOnClickListener {
            // Flips the mask state, swaps the eye icon to match, and logs the new state.
            isShowPassword = !isShowPassword
            binding.ivViewPass.setImageDrawable(
                ContextCompat.getDrawable(
                    this, if (isShowPassword) R.drawable.ic_hide_password
                    else R.drawable.ic_view_password
                )
            )
            binding.pinView.showPassword(isShowPassword)
            EventTrackingManager.logEvent(this, "lock_hiden_click","view",if(isShowPassword) "unhiden" else "hiden" )
        }
        binding.btnApplyTheme.setOnClickListener {
            // An empty first entry ignores the tap completely.
            if (!password.isNullOrEmpty()) {
                EventTrackingManager.logEvent(this,"lock_apply_theme_click")
                // A first entry of 4 or more digits moves to confirmation. A shorter one falls to
                // the comparison below, which fails because confirmPassword is null, empty or
                // different, and shows the error.
                if (password!!.length >= 4 && !isCreatePassword) {
                    isCreatePassword = true
                    binding.tvPr.text = this.getString(R.string.confirm_pin)
                    binding.pinView.clearAll()
                    binding.btnApplyTheme.setBackground(
                        ContextCompat.getDrawable(
                            this, R.drawable.bg_c64_b2ccff
                        )
                    )
                } else {
                    // Both entries must match and be non-empty, for example "1234" and "1234";
                    // "1234" against "1243" shows the error and marks the indicators.
                    if (confirmPassword != "" && confirmPassword.equals(password)) {
                        // External storage permission is required on both paths, because the theme
                        // files are written to storage.
                        if (PermissionManager.isExternalPermission(this)) {
                            binding.loadingView.visibility = View.VISIBLE
                            if (!isChangePass) {
                                if (themeSelected != null) {
                                    // The counter is reset before the new downloads start; the
                                    // stored DOWNLOAD_AT_ACTIVITY value lets the receiver see that
                                    // this batch belongs to the PIN screen.
                                    downloadStatus = 0
                                    SharePrefUtils.putString(
                                        this,
                                        Constant.KEY.PathDownloadedTheme,
                                        viewModel?.downloadTheme(themeSelected!!, this)
                                    )
                                    SharePrefUtils.putString(this, "DOWNLOAD_AT_ACTIVITY", "PIN")
                                }
                                EventTrackingManager.logEvent(this, "lock_confirm","confirm_type","type_pin")
                            } else {
                                // Change-password mode writes only the password and restarts the
                                // service if needed; theme settings stay as they were.
                                binding.loadingView.visibility = View.GONE
                                SharePrefUtils.putString(this, Constant.KEY.PASSWORD, password)
                                startLockService()
                                finish()
                                startActivityForResult(
                                    Intent(this, SuccessActivity::class.java).apply {
                                        putExtra("Success_Type", "Changepass")
                                    },
                                    -1,
                                    null
                                )
                                EventTrackingManager.logEvent(this,"change_pass_confirm","confirm_PIN","PIN")
                            }
                        } else {
                            PermissionDialog("external", this) {
                                PermissionManager.requestExternalPermission(this@PinLockActivity,
                                    object : PermissionManager.PermissionResultListener {
                                        override fun goSetting() {
                                            super.goSetting()
                                            val packageName = this@PinLockActivity.packageName
                                            val intent =
                                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            intent.setData(Uri.parse("package:$packageName"))
                                            // App-resume ads are turned off while the user is in
                                            // system settings and turned back on in
                                            // gotSettingLauncher's callback.
                                            AppOpenManager.getInstance().disableAppResume()
                                            gotSettingLauncher.launch(intent)
                                            // The banner reload is delayed by one second after
                                            // settings open.
                                            Handler().postDelayed({ bannerManager?.setReloadAds() }, 1000)
                                        }
                                    })
                            }.show()
                        }
                    } else {
                        showErrorText()
                        binding.pinView.setErrorIndicators(true)
                    }
                }
            }
        }
        binding.ivCloseAlert.setOnClickListener {
            // Lets the user close the error bar before the 2.5-second auto-hide in showErrorText.
            if (binding.llErrorPin.visibility == View.VISIBLE) {
                binding.llErrorPin.visibility = View.GONE
            }
        }
    }

    /**
     * Called when the user returns from app settings, whatever the result, so app-resume ads
     * always come back on.
     */
    val gotSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        AppOpenManager.getInstance().enableAppResume()
    }

    private fun startLockService() {
        // The service is started only when it is not already running; on Android 8+ it must be
        // started as a foreground service.
        if (!LockScreenService().isRunning(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(
                Intent(
                    this, LockScreenService::class.java
                ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            ) else startService(
                Intent(
                    this, LockScreenService::class.java
                ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        }
    }

    val recurityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        Log.e("setupService","pin")
        // RESULT_OK means a security answer now exists, so the lock is saved, the service started
        // and the screen closed.
        if (it.resultCode == RESULT_OK) {
            Log.e("setupService","pin")
            saveLock()
            startLockService()
            finish()
        } else {
            // On cancel, the banner reloads, and if the user was confirming, the flow goes back to
            // the first-entry step so the PIN is entered again.
            bannerManager?.setReloadAds()
            if (isCreatePassword) {
                isCreatePassword = false
                password = ""
                confirmPassword = ""
                binding.btnApplyTheme.setBackground(
                    ContextCompat.getDrawable(
                        this, R.drawable.bg_c64_b2ccff
                    )
                )
                binding.tvPr.text =
                    this.getString(R.string.set_your_pin)
                binding.pinView.clearAll()
            }
        }
    }

    var isShowPassword = true

    /**
     * Saves the password, marks the lock type as "PIN", and stores the theme id (0 when no theme
     * was passed) and the theme text color.
     */
    private fun saveLock() {
        SharePrefUtils.putString(this, Constant.KEY.PASSWORD, password)
        SharePrefUtils.putString(this, Constant.KEY.PASSWORD_TYPE, "PIN")
        SharePrefUtils.putInteger(this, Constant.KEY.THEME_ID_SAVED, themeSelected?.id ?: 0)
        SharePrefUtils.putString(this, Constant.KEY.THEME_TEXT_COLOR, themeSelected?.textColor)
    }

    private fun showErrorText() {
        binding.llErrorPin.visibility = View.VISIBLE
        // The error bar hides itself 2500 ms after it appears.
        Handler().postDelayed({
            binding.llErrorPin.visibility = View.GONE
        }, 2500)
    }

    override fun dataObservable() {
        // fileCount follows the view model's LiveData; the non-null assertion expects the view
        // model never to post null.
        viewModel?.downloadFileCount?.observe(this) {
            fileCount = it!!
        }
    }
}
