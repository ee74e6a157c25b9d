/*
 * Asks the user to enter the current PIN or pattern again before moving on to a lock screen that
 * applies a theme or sets a new password. initView reads the stored lock type, password and
 * downloaded theme folder from SharePrefUtils. It shows and skins the matching input view. It also
 * decides which theme and password type to pass on: built from the current theme when
 * CHANGE_PASSWORD is set, otherwise taken from the launching intent. The input listeners keep the
 * latest entry in password, and the apply button compares it with oldPassword. On a match the
 * button opens PinLockActivity or PatternLockActivity; the forgot links open
 * SecurityQuestionActivity through launcher.
 */
package com.zalvabex.pinlock.locksecurity.feature.recheckpass

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.amazic.ads.util.manager.banner.BannerBuilder
import com.amazic.ads.util.manager.banner.BannerManager
import com.google.gson.Gson
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.Constant.AdsKey
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.APPLY_THEME_DATA
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.CHANGE_PASSWORD
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.FORGOT_PASSWORD
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.FORGOT_PASSWORD_THEME
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.FORGOT_PASSWORD_TYPE
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.PASSWORD
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.PASSWORD_TYPE
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.PREVIEW_TYPE
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.THEME_TEXT_COLOR
import com.zalvabex.pinlock.locksecurity.Utils.Constant.KEY.PathDownloadedTheme
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityRecheckPasswordBinding
import com.zalvabex.pinlock.locksecurity.feature.pattern.PatternLockActivity
import com.zalvabex.pinlock.locksecurity.feature.pin.PinLockActivity
import com.zalvabex.pinlock.locksecurity.feature.securityquestion.SecurityQuestionActivity
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import com.zalvabex.pinlock.locksecurity.view.KeyPadListerner
import java.io.File

class ReCheckPasswordActivity : BaseActivity<ActivityRecheckPasswordBinding>() {

    /**
     * Set from the CHANGE_PASSWORD extra in initView and forwarded unchanged to every screen this
     * one opens.
     */
    var isChangePassword = false
    /**
     * Theme handed to the next screen; stays null on the preview path when the intent carries no
     * ThemeModel.
     */
    var newTheme: ThemeModel? = null
    /**
     * Only "PATTERN" switches to the pattern view; any other value, including null, shows the PIN
     * pad.
     */
    var locktype: String? = "PIN"
    /**
     * Read once in initView, so a password saved elsewhere while this screen is open is not seen.
     */
    var oldPassword: String? = ""
    /**
     * Replaced whole on each keypad press or finished pattern, so it always holds the latest full
     * entry from the visible view.
     */
    var password: String? = ""
    var bannerManager: BannerManager? = null
    /**
     * Chooses the next lock screen: "PIN" opens PinLockActivity, and any other value, including
     * null from a missing PREVIEW_TYPE extra, opens PatternLockActivity.
     */
    var passwordType: String? = "PIN"
    /**
     * Starts true, so the PIN pad first shows the entered digits until ivViewPass toggles it.
     */
    var isShowPassword = true
    /**
     * Shared so that a new error can cancel the hide timer of the previous one.
     */
    private val errorHandler = Handler()


    override fun getSetViewBinding(): ActivityRecheckPasswordBinding {
        return ActivityRecheckPasswordBinding.inflate(LayoutInflater.from(this))
    }

    override fun dataObservable() {

    }


    override fun initView() {
        Log.d("zzzzz", "isShowPass onCreate $isShowPassword")
        locktype = SharePrefUtils.getString(this@ReCheckPasswordActivity, PASSWORD_TYPE)
        if (locktype == "PATTERN") {
            binding.pinContainer.visibility = View.GONE
            binding.patternContainer.visibility = View.VISIBLE
            binding.ivViewPass.visibility = View.GONE
            EventTrackingManager.logEvent(this, "change_pass_enter_current", "current_locktype", "pattern")
        } else {
            binding.pinContainer.visibility = View.VISIBLE
            binding.patternContainer.visibility = View.GONE
            binding.ivViewPass.visibility = View.VISIBLE
            EventTrackingManager.logEvent(this, "change_pass_enter_current", "current_locktype", "pin")
        }
        EventTrackingManager.logEvent(
            this,
            "change_pass_enter_current",
            "current_locktype",
            locktype.toString()
        )
        oldPassword = SharePrefUtils.getString(this, PASSWORD, "")

        val listButton = mutableListOf<String>()
        val listAnimation = mutableListOf<String>()

        var backgroundUri: Uri? = null
        // If the saved path is not a readable directory, listFiles() returns null, the block is
        // skipped, and the theme lists stay empty.
        File(SharePrefUtils.getString(this, PathDownloadedTheme)).listFiles()
            ?.let {
                if (it.isNotEmpty()) {
                    it.forEach { file ->
                        if (file.exists()) {
                            // Keys are checked in the order background, button, animation, so a
                            // name containing two keys only lands in the first matching branch;
                            // among several background files, the last one listed wins.
                            if (file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.BACKGROUND)) {
                                backgroundUri = Uri.fromFile(file)
                                binding.ivBg.setImageURI(Uri.fromFile(file))
                            } else if (file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.BUTTON)) {
                                listButton.add(file.absolutePath)
                            } else if (file.nameWithoutExtension.contains(Constant.ThemeSelectedKey.ANIMATION)) {
                                listAnimation.add(file.absolutePath)
                            }
                        }
                    }
                }
            }
        if (backgroundUri != null) {
            binding.ivBg.setImageURI(backgroundUri)
        }

        // theme frames are ordered by the last character of their file name
        if (locktype != "PATTERN") {
            binding.pinView.showPassword(isShowPassword)
            Log.d("zzzzz", "binding.pinView.showPassword $isShowPassword")
            // For example, button_2 and button_10 sort by '2' and '0', so button_10 comes first.
            binding.pinView.setLocalThemes(
                listButton.sortedBy {
                    File(it).nameWithoutExtension.last()
                },
                listAnimation.sortedBy {
                    File(it).nameWithoutExtension.last()
                },
            )
        } else {
            binding.patternView.setLocalTheme(
                listButton.sortedBy {
                    File(it).nameWithoutExtension.last()
                },
            )
        }

        val textColor = SharePrefUtils.getString(this, THEME_TEXT_COLOR)
        // The stored value must be a string Color.parseColor accepts, such as #FFFFFF, or this
        // call throws.
        binding.tvPr.setTextColor(Color.parseColor(textColor))
        binding.tvPrMess.setTextColor(Color.parseColor(textColor))

        isChangePassword = intent.getBooleanExtra(CHANGE_PASSWORD, false)

        if (isChangePassword) {
            // Rebuilds the current theme with id 0, the background path, the unsorted button and
            // animation paths as JSON arrays, the lock type and the text color; for example, one
            // button file gives the array ["/dir/button_1.png"].
            passwordType = locktype
            newTheme = ThemeModel(
                0,
                backgroundUri?.path,
                Gson().toJson(listButton),
                Gson().toJson(listAnimation),
                locktype,
                textColor
            )
        } else {
            // Preview path: on API 33 and above the typed getSerializableExtra is used, and below
            // it the as? cast yields null for a missing or wrongly typed extra.
            passwordType = intent.getStringExtra(PREVIEW_TYPE)
            newTheme =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        APPLY_THEME_DATA,
                        ThemeModel::class.java
                    )
                } else {
                    intent.getSerializableExtra(APPLY_THEME_DATA) as? ThemeModel
                }
        }
        // The banner is shown only when online and the BANNER_ALL flag is set; otherwise
        // bannerManager stays null and the later setReloadAds calls do nothing.
        if (haveNetworkConnection()) {
            val isEnableBannerAll = SharePrefUtils.getBoolean(this, AdsKey.BANNER_ALL)
            if (isEnableBannerAll) {
                binding.bannerMain.visibility = View.VISIBLE
                BannerBuilder(this, this).apply {
                    isIdApi()
                    bannerManager = BannerManager(this)
                }
            } else {
                binding.bannerMain.visibility = View.GONE
            }
        } else binding.bannerMain.visibility = View.GONE
        EventTrackingManager.logEvent(this, "change_pass_enter_current", "current_${passwordType}", passwordType)
    }


    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires; RESULT_OK from the security question flow also closes
     * this screen, and any other result leaves it open.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    override fun viewListener() {
        binding.ivBack.setOnClickListener {
            EventTrackingManager.logEvent(this, "change_pass_back_to_home")
            finish()
        }

        binding.pinView.setKeyPadListener(object : KeyPadListerner {
            override fun onKeyPadPressed(value: String?) {
                password = value
            }

            override fun onKeyBackPressed() {
                password = ""
            }

            override fun onClear() {
                password = ""
            }
        })

        // The pattern view reports the finished pattern as a string, which is compared with the
        // stored password just like a PIN.
        binding.patternView.setCallBack { pattern ->
            password = pattern.string
            1
        }

        binding.patternView.setOnNodeTouchListener { }

        binding.btnApplyTheme.setOnClickListener {
            // The next screen is chosen by passwordType, while the error text below is chosen by
            // locktype; "PIN" gets the PIN message and every other value, including null, gets the
            // pattern message.
            if (password == oldPassword) {
                if (passwordType == "PIN") {
                    val intent = Intent(this, PinLockActivity::class.java)
                    intent.putExtra(APPLY_THEME_DATA, newTheme)
                    intent.putExtra(CHANGE_PASSWORD, isChangePassword)
                    startActivityForResult(intent, Activity.RESULT_OK)
                    // Finishing right after the start means back from the next screen does not
                    // return here.
                    finish()
                } else {
                    val intent = Intent(this, PatternLockActivity::class.java)
                    intent.putExtra(APPLY_THEME_DATA, newTheme)
                    intent.putExtra(CHANGE_PASSWORD, isChangePassword)
                    startActivityForResult(intent, Activity.RESULT_OK)
                    finish()
                }
                // Runs after the navigation above, on both branches, so the banner is reloaded
                // whichever lock screen opened.
                bannerManager?.setReloadAds()
            } else {
                binding.tvError.text = getString(
                    if (locktype == "PIN") R.string.incorrect_pin_try_again
                    else R.string.incorrect_pattern_try_again
                )
                showErrorText()
            }
        }

        binding.ivCloseAlert.setOnClickListener {
            // Hides the alert at once; a pending timer from showErrorText still fires later but
            // only sets GONE again.
            if (binding.llErrorPin.visibility == View.VISIBLE) {
                binding.llErrorPin.visibility = View.GONE
            }
        }

        // This link and tvForgotPassPattern send the same extras, so the security question flow
        // behaves the same from either input mode.
        binding.tvForgotPass.setOnClickListener {
            val intent = Intent(this, SecurityQuestionActivity::class.java)
            intent.putExtra(CHANGE_PASSWORD, isChangePassword)
            intent.putExtra(FORGOT_PASSWORD, true)
            intent.putExtra(FORGOT_PASSWORD_TYPE, passwordType)
            intent.putExtra(FORGOT_PASSWORD_THEME, newTheme)
            Log.e(FORGOT_PASSWORD_TYPE, passwordType.toString())
            launcher.launch(intent)
            bannerManager?.setReloadAds()
            EventTrackingManager.logEvent(this, "change_pass_security_view")
        }

        binding.tvForgotPassPattern.setOnClickListener {
            val intent = Intent(this, SecurityQuestionActivity::class.java)
            intent.putExtra(CHANGE_PASSWORD, isChangePassword)
            intent.putExtra(FORGOT_PASSWORD, true)
            intent.putExtra(FORGOT_PASSWORD_TYPE, passwordType)
            intent.putExtra(FORGOT_PASSWORD_THEME, newTheme)
            Log.e(FORGOT_PASSWORD_TYPE, passwordType.toString())
            launcher.launch(intent)
            bannerManager?.setReloadAds()
            EventTrackingManager.logEvent(this, "change_pass_security_view")
        }

        binding.ivViewPass.setOnClickListener {
            // While digits are visible, the icon offers hiding them, and while they are hidden, it
            // offers viewing them.
            isShowPassword = !isShowPassword
            binding.ivViewPass.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (isShowPassword) R.drawable.ic_hide_password else R.drawable.ic_view_password
                )
            )
            binding.pinView.showPassword(isShowPassword)
        }
    }

    private fun showErrorText() {
        binding.llErrorPin.visibility = View.VISIBLE
        // Clearing pending posts gives each wrong attempt its full 2500 ms; for example, errors at
        // 0 ms and 2000 ms hide the alert at 4500 ms, not at 2500 ms.
        errorHandler.removeCallbacksAndMessages(null)
        errorHandler.postDelayed(
            {
                binding.llErrorPin.visibility = View.GONE
            },
            2500
        )
    }
}
