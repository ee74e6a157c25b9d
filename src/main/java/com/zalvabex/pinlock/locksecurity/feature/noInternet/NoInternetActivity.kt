/*
 * Shows a no-internet screen whose back press closes the whole task and whose try-again button
 * sends the user to Wi-Fi controls.
 */
package com.zalvabex.pinlock.locksecurity.feature.noInternet

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import com.amazic.ads.util.AppOpenManager
import com.zalvabex.pinlock.locksecurity.Base.BaseActivity
import com.zalvabex.pinlock.locksecurity.databinding.ActivityNoInternetBinding

class NoInternetActivity : BaseActivity<ActivityNoInternetBinding>() {
    override fun getSetViewBinding(): ActivityNoInternetBinding {
        return ActivityNoInternetBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {

    }

    override fun viewListener() {
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // finishAffinity ends this activity and every activity below it in the task, so
                // back leaves the app instead of returning to an earlier screen.
                finishAffinity()
            }

        })
        binding.tvTryAgain.setOnClickListener {
            // On API 29 and above the Wi-Fi settings panel opens over the app; older versions open
            // the full Wi-Fi settings screen instead.
            if (Build.VERSION.SDK_INT>=29)startActivity(Intent(Settings.Panel.ACTION_WIFI))
            else{
                // Turns off the app-open resume ad for this activity class, so coming back from
                // Wi-Fi settings does not show it.
                AppOpenManager.getInstance().disableAppResumeWithActivity(this::class.java)
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    override fun dataObservable() {

    }
}
