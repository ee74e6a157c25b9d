/*
 * Lets the user grant overlay, storage and notification permissions through three switches, then
 * go on to MainActivity. initView registers the permission launcher, picks the storage permissions
 * for the running Android version and loads an optional native ad. onResume re-reads each grant,
 * so the switches match whatever the user changed in system settings. Each switch listener
 * disables itself for half a second and requests its permission only when switched on while still
 * missing. It falls back to app settings through PermissionDialog when PermissionManager reports
 * that route, turning off the resume ad for this screen and asking the native ad to reload.
 */
package com.zalvabex.pinlock.locksecurity.feature.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.manager.native_ad.NativeBuilder
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.Utils.PermissionManager
import com.zalvabex.pinlock.locksecurity.databinding.ActivityPermissionBinding
import com.zalvabex.pinlock.locksecurity.dialog.PermissionDialog
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    /**
     * Stays null when the native ad flag is off, so every reload call goes through a safe call and
     * then does nothing.
     */
    var nativeManager: NativeManager? =null
    override fun getSetViewBinding(): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(LayoutInflater.from(this))
    }
    var externalPermisison: Array<String> = arrayOf()
    override fun initView() {
        // Runs in initView, ahead of every switch listener that requests a permission through
        // PermissionManager.
        PermissionManager.initLauncher(this)
        // API 33 and above gets the three media read permissions, API 26 to 32 gets write and read
        // external storage, and anything older gets an empty array.
        externalPermisison= if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.READ_MEDIA_IMAGES)
        else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
        else  arrayOf()
        // The notification row is shown only on API 33 and above, where POST_NOTIFICATIONS is a
        // runtime permission.
        binding.llNotification.isVisible=Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        EventTrackingManager.logEvent(this, "permission_open")
        loadNative()

    }

    private fun loadNative() {
        // The NATIVE_PER preference works as an on/off switch for this ad, and the same constant
        // also serves as the ad id list key below.
        if(SharePrefUtils.getBoolean(this,Constant.AdsKey.NATIVE_PER)){
            binding.adsContainer.isVisible=true
            val nativeBuilder =
                NativeBuilder(this, binding.adsContainer, R.layout.shimmer_native_lang, R.layout.layout_native_lang)
            nativeBuilder.setListIdAd(Constant.AdsKey.NATIVE_PER)
            nativeManager=NativeManager(this,this,nativeBuilder)
        }else binding.adsContainer.isGone=true
    }
    override fun onResume() {
        super.onResume()
        // Below API 23 overlay drawing needs no runtime grant, so the switch shows checked and
        // stays locked; from API 23 it mirrors canDrawOverlays and is clickable only while the
        // grant is missing.
        binding.swOverlay.isChecked=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)Settings.canDrawOverlays(this)
        else true
        binding.swOverlay.isClickable=Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&!Settings.canDrawOverlays(this)
        // These isChecked writes also fire the listeners set in viewListener when the state
        // changes, which then just lock the switch because the permission is already held.
        binding.swExternal.isChecked=PermissionManager.isExternalPermission(this)
        binding.swExternal.isClickable=!PermissionManager.isExternalPermission(this)
        binding.swNotification.isChecked=PermissionManager.isPermissionGranted(this,Manifest.permission.POST_NOTIFICATIONS)
        binding.swNotification.isClickable=!PermissionManager.isPermissionGranted(this,Manifest.permission.POST_NOTIFICATIONS)
    }


    override fun viewListener() {
        binding.swOverlay.setOnCheckedChangeListener { compoundButton, isChecked ->
            // block repeated toggling for a short moment
            binding.swOverlay.isEnabled=false
            // Handler() binds to the current thread's looper, the main thread here, so the switch
            // is re-enabled on the UI thread after 500 ms.
            Handler().postDelayed({ binding.swOverlay.isEnabled=true }, 500L)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // A request starts only when the switch turns on while the permission is missing;
                // unchecking, or a check made by onResume after the grant, just makes the switch
                // non-clickable.
                if (isChecked  && !Settings.canDrawOverlays(this)) {
                    // No result comes back here; onResume reads the new grant when the user
                    // returns from the overlay settings screen.
                    PermissionManager.requestOverLayPermission(this)
                    EventTrackingManager.logEvent(this, "permission_allow_click")
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionActivity::class.java)
                    nativeManager?.setReloadAds()
                }else{
                    binding.swOverlay.isClickable=false
                }
            }

        }
        binding.swExternal.setOnCheckedChangeListener { compoundButton, isChecked ->
            binding.swExternal.isEnabled=false
            Handler().postDelayed({ binding.swExternal.isEnabled=true }, 500L)
            if (isChecked && !PermissionManager.isExternalPermission(this)) {
                PermissionManager.requestExternalPermission(this,object : PermissionManager.PermissionResultListener{
                    override fun onAllow() {
                        super.onAllow()
                        // Locks the switch once granted, matching the state onResume would set.
                        binding.swExternal.isChecked=true
                        binding.swExternal.isClickable=false
                    }

                    override fun onDenied() {
                        super.onDenied()
                        // On denial the switch goes back to off, so a later tap can ask again.
                        binding.swExternal.isChecked=false
                    }
                    override fun goSetting() {
                        super.goSetting()
                        // For the settings route reported by PermissionManager, the dialog's block
                        // opens this app's details page, where the grant can be changed by hand.
                        PermissionDialog("external",this@PermissionActivity){
                            val packageName = this@PermissionActivity.getPackageName()
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The package URI selects this app's own entry on the application
                            // details screen.
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                            nativeManager?.setReloadAds()
                            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
                        }.show()
                    }
                    

                })
            }


        }
        binding.swNotification.setOnCheckedChangeListener { compoundButton, isChecked ->
            binding.swNotification.isEnabled=false
            Handler().postDelayed({ binding.swNotification.isEnabled=true }, 500L)
            // Uses the same pattern as the storage switch, but requests the single
            // POST_NOTIFICATIONS permission.
            if (isChecked && !PermissionManager.isPermissionGranted(this,Manifest.permission.POST_NOTIFICATIONS)) {
                PermissionManager.requestPermission(Manifest.permission.POST_NOTIFICATIONS,object : PermissionManager.PermissionResultListener {
                    override fun onAllow() {
                        super.onAllow()
                        binding.swNotification.isChecked = true
                        binding.swNotification.isClickable=false
                    }

                    override fun onDenied() {
                        super.onDenied()
                        binding.swNotification.isChecked = false
                    }

                    override fun goSetting() {
                        super.goSetting()
                        // Opens the same app details page as the storage route, with the dialog
                        // keyed to notification.
                        PermissionDialog("notification",this@PermissionActivity){
                            val packageName = this@PermissionActivity.packageName
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.parse("package:$packageName")
                            this@PermissionActivity.startActivity(intent)
                            nativeManager?.setReloadAds()
                            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
                        }.show()
                    }
                })
            }
        }
        binding.tvContinue.setOnClickListener {
            // Clears the SHOW_PERMISSION flag before opening MainActivity; this activity is not
            // finished here, so it stays in the back stack.
            SharePrefUtils.putBoolean(this,Constant.KEY.SHOW_PERMISSION,false)
            startActivity(Intent(this, MainActivity::class.java))
            EventTrackingManager.logEvent(this, "permission_continue_click")
        }
    }
    override fun dataObservable() {

    }

    override fun onBackPressed() {
        // Back closes every activity in the task instead of returning to the previous screen.
        finishAffinity()
    }
}
