/*
 * Runs the home screen of the lock app. It shows whether LockScreenService is running, the lock
 * type, and the counts of themes and wallpapers, and it links to the choose-lock, wallpaper,
 * favourite-theme and change-password screens. initView reads the stored lock status and password,
 * creates the view model and preloads an interstitial ad. onResume reads the same state again,
 * because the other screens can change it. The switch listener checks for overlay permission and a
 * stored security question before it starts or stops the service, then saves LOCK_SCREEN_STATUS.
 * interChoseLock is shared by loadInter and the explore button: it is loaded, shown once, then
 * cleared and loaded again.
 */
package com.zalvabex.pinlock.locksecurity.feature.home

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amazic.ads.callback.InterCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AppOpenManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Base.BaseFragment
import com.zalvabex.pinlock.locksecurity.Utils.CommonAds
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.DataBaseManager
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.Utils.PermissionManager
import com.zalvabex.pinlock.locksecurity.databinding.FragmentHomeBinding
import com.zalvabex.pinlock.locksecurity.dialog.PermissionDialog
import com.zalvabex.pinlock.locksecurity.extensions.isRunning
import com.zalvabex.pinlock.locksecurity.feature.chooselock.ChooseLockActivity
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.feature.recheckpass.ReCheckPasswordActivity
import com.zalvabex.pinlock.locksecurity.feature.themefavorite.ThemeFavoriteActivity
import com.zalvabex.pinlock.locksecurity.feature.wallpaper.WallpaperActivity
import com.zalvabex.pinlock.locksecurity.service.LockScreenService
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    lateinit var viewModel: HomeViewModel
    /**
     * Holds the lock state chosen on the switch. It starts from the stored LOCK_SCREEN_STATUS and
     * is saved back from the switch listener.
     */
    var isLock: Boolean = false
    /**
     * Interstitial ad cached for the explore button. It is null while none has loaded, and again
     * after one has been shown.
     */
    var interChoseLock: InterstitialAd? = null
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        isLock = SharePrefUtils.getBoolean(requireContext(), Constant.KEY.LOCK_SCREEN_STATUS)
        // The background below follows the stored flag, while the switch follows whether the
        // service is actually running, so the two come from different sources.
        binding.swStatus.isChecked = LockScreenService().isRunning(requireContext())
        binding.llLockstatus.background = ContextCompat.getDrawable(
            requireContext(),
            if (isLock) R.drawable.bg_c24_e0eaff else R.drawable.bg_c24_f5f5f5_str_e5e5e5
        )
        // dataObservable reads viewModel, so it must run after this assignment or the lateinit
        // access throws.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding.tvContent.isSelected = true
        binding.tvLockScreen.isSelected = true
        binding.tvLockscreenCount.text = getString(R.string.count_images, DataBaseManager.getAllTheme().size)
        // The default is "", so an empty value means no password has been saved. With no password,
        // the lock type is hidden and disableView is shown over the controls.
        val password = SharePrefUtils.getString(requireContext(), Constant.KEY.PASSWORD, "")

        binding.tvLockType.visibility = if (password.isNotEmpty()) View.VISIBLE else View.GONE
        binding.disableView.visibility = if (password.isEmpty()) View.VISIBLE else View.GONE

        // Any PASSWORD_TYPE other than exactly "PIN", including a missing one, shows the pattern
        // label.
        binding.tvLockType.text = getString(
            if (SharePrefUtils.getString(requireContext(), Constant.KEY.PASSWORD_TYPE) == "PIN") R.string.pin else R.string.pattern
        )

        EventTrackingManager.logEvent(requireContext(), "home_view")
        loadInter()
    }

    fun loadInter(){
        // Skips loading when offline or when an ad is already cached, so calling this again, as
        // onNextAction does, never starts a second load.
        if(!haveNetworkConnection() || interChoseLock != null) return
        // When the stored INTER_CHOSE_LOCK flag is false, no ad is requested and the explore
        // button always opens the screen directly.
        if(!SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.INTER_CHOSE_LOCK)) return
        Admob.getInstance().loadInterAdsFloor(requireContext(),
            AdmobApi.getInstance().getListIDByName(Constant.AdsKey.INTER_CHOSE_LOCK),
            object : InterCallback() {
                override fun onAdLoadSuccess(interstitialAd: InterstitialAd) {
                    super.onAdLoadSuccess(interstitialAd)
                    // Only a successful load fills the field. After a failure it stays null and
                    // the explore button skips the ad.
                    interChoseLock = interstitialAd
                }
            })
    }

    /**
     * Repeats the initView reads so that a password, themes or service state changed in another
     * activity show up on return.
     */
    override fun onResume() {
        super.onResume()
        binding.swStatus.isChecked = LockScreenService().isRunning(requireContext())
        // Asks the view model to reload wallpapers; the observer in dataObservable then updates
        // the wallpaper count.
        viewModel.getWallPaper()
        binding.tvLockscreenCount.text = getString(R.string.count_images, DataBaseManager.getAllTheme().size)
        val password = SharePrefUtils.getString(requireContext(), Constant.KEY.PASSWORD, "")
        binding.tvLockType.visibility = if (password.isNotEmpty()) View.VISIBLE else View.GONE
        binding.disableView.visibility = if (password.isEmpty()) View.VISIBLE else View.GONE

        binding.tvLockType.text = getString(
            if (SharePrefUtils.getString(requireContext(), Constant.KEY.PASSWORD_TYPE) == "PIN") R.string.pin else R.string.pattern
        )
    }

    override fun viewListener() {
        // The lambda parameter isLock shadows the property; this.isLock is the stored field.
        // Setting isChecked from outside this listener runs it with the new value; from inside it,
        // CompoundButton does not call it again.
        binding.swStatus.setOnCheckedChangeListener { _, isLock ->
            val hasSecurityQuestion =
                !SharePrefUtils.getString(requireContext(), Constant.KEY.SECURITY_AWNSER)
                    .isNullOrEmpty()
                        && SharePrefUtils.getInteger(requireContext(), Constant.KEY.SECURITY_QUESTION, 0) != 0
            // Without overlay permission nothing is saved and the permission dialog is shown
            // instead.
            if (PermissionManager.canDrawOverlay(requireActivity())) {
                // The new value is stored before the branches below, so both writes of
                // LOCK_SCREEN_STATUS save it.
                this.isLock = isLock
                binding.llLockstatus.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        if (this.isLock) R.drawable.bg_c24_e0eaff else R.drawable.bg_c24_f5f5f5_str_e5e5e5
                    )
                if (hasSecurityQuestion) {
                    // Starts only when turning on a service that is not already running, and stops
                    // only when turning off a running one, so repeated toggles don't double-start.
                    if (isLock && !LockScreenService().isRunning(requireContext())) {
                        val password = SharePrefUtils.getString(requireContext(), Constant.KEY.PASSWORD)
                        // When no password exists, ChooseLockActivity opens instead of the
                        // service. The status saved below is still the new value.
                        if (password.isNullOrEmpty()) {
                            Intent(requireActivity(), ChooseLockActivity::class.java).run {
                                // A negative request code means Android delivers no result back
                                // for this launch.
                                requireActivity().startActivityForResult(this, -1, null)
                            }
                        } else {
                            // From API 26, starting a service from the background needs
                            // startForegroundService; older versions use startService.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                requireActivity().startForegroundService(
                                    Intent(
                                        requireContext(),
                                        LockScreenService::class.java
                                    ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                )
                            } else {
                                requireActivity().startService(
                                    Intent(
                                        requireContext(),
                                        LockScreenService::class.java
                                    ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                )
                            }
                        }
                    } else if (!isLock && LockScreenService().isRunning(requireContext())) {
                        requireActivity().stopService(
                            Intent(
                                requireContext(),
                                LockScreenService::class.java
                            )
                        )
                    }
                    SharePrefUtils.putBoolean(
                        requireContext(),
                        Constant.KEY.LOCK_SCREEN_STATUS,
                        this.isLock
                    )
                    EventTrackingManager.logEvent(
                        requireContext(),
                        "home_lock_status_click",
                        "status",
                        this.isLock.toString()
                    )
                } else {
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            ChooseLockActivity::class.java
                        )
                    )
                    // Unchecking here does not run this listener again, and the switch stays off
                    // until a security question and answer exist.
                    binding.swStatus.isChecked = false
                }
                SharePrefUtils.putBoolean(
                    requireContext(),
                    Constant.KEY.LOCK_SCREEN_STATUS,
                    this.isLock
                )
            } else {
                showPermissionDialog()
            }
        }
        binding.tvExplore.setOnClickListener {
            if (PermissionManager.canDrawOverlay(requireContext())) {
                // The ad is considered only when online, when the flag is on, and when at least
                // interval_start seconds have passed since CommonAds.interval, measured in
                // milliseconds. For example, interval_start 30 needs 30000 ms to have passed.
                if (haveNetworkConnection() && (System.currentTimeMillis() - CommonAds.interval >= CommonAds.interval_start * 1000)
                    && SharePrefUtils.getBoolean(requireContext(), Constant.AdsKey.INTER_CHOSE_LOCK)
                ) {
                    // With no cached ad, control falls through to open ChooseLockActivity
                    // directly.
                    if (interChoseLock != null) {
                        Admob.getInstance().showInterAds(requireContext(), interChoseLock,
                            object : InterCallback() {
                                // The navigation waits until the ad flow hands back control. The
                                // cache is then cleared and refilled for the next tap.
                                override fun onNextAction() {
                                    super.onNextAction()
                                    requireContext().startActivity(
                                        Intent(
                                            requireContext(),
                                            ChooseLockActivity::class.java
                                        )
                                    )
                                    interChoseLock = null
                                    loadInter()
                                }
                            })
                        EventTrackingManager.logEvent(requireContext(), "home_explore_choose_lock")
                        return@setOnClickListener
                    }
                }
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        ChooseLockActivity::class.java
                    )
                )
            } else {
                showPermissionDialog()
            }
            // Logged on every path that does not return early, including when overlay permission
            // is missing.
            EventTrackingManager.logEvent(requireContext(), "home_explore_choose_lock")
        }
        // Swallows clicks so the controls underneath stay inactive
        binding.disableView.setOnClickListener { }
        binding.llWallpaper.setOnClickListener {
            // The request code is -1, so no result comes back from WallpaperActivity.
            requireActivity().startActivityForResult(
                Intent(
                    requireActivity(),
                    WallpaperActivity::class.java
                ), -1, null
            )
            EventTrackingManager.logEvent(requireContext(), "home_wallpaper_click")
        }
        binding.llMyLockscreen.setOnClickListener {
            startActivity(Intent(requireContext(), ThemeFavoriteActivity::class.java))
            EventTrackingManager.logEvent(requireContext(), "home_my_lockscreens_click")
        }
        binding.llChangePassword.setOnClickListener {
            // Does nothing but log the event when no password has been saved.
            if (!SharePrefUtils.getString(requireContext(), Constant.KEY.PASSWORD, "")
                    .isNullOrEmpty()
            ) {
                Intent(requireActivity(), ReCheckPasswordActivity::class.java).apply {
                    // Tells ReCheckPasswordActivity that this check is for changing the password.
                    putExtra(Constant.KEY.CHANGE_PASSWORD, true)
                    requireActivity().startActivityForResult(this, -1, null)
                }
            }
            EventTrackingManager.logEvent(requireContext(), "home_change_password_click")
        }
    }

    fun showPermissionDialog() {
        // The callback, run from the dialog, requests overlay permission and calls
        // disableAppResumeWithActivity for MainActivity.
        PermissionDialog("overlay", requireContext()) {
            PermissionManager.requestOverLayPermission(requireContext())
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
        }.show()
        // This runs whenever overlay permission is missing. If the switch was being turned on,
        // unchecking it from within the switch listener does not run that listener again.
        binding.swStatus.isChecked = false
    }

    override fun dataObservable() {
        viewModel.allWallpaper.observe(this, Observer {
            // The count is the size of the latest wallpaper list emitted by the view model.
            binding.tvWallpaperCount.text = getString(R.string.count_images, it?.size)
        })
    }
}
