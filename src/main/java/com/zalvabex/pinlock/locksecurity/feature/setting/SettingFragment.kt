/*
 * Shows the settings screen and wires each row to its action. initView writes the version label,
 * and onResume logs a view event. onResume also sets the rate row's visibility from the stored
 * rated flag, so the row hides once the user has rated. The row taps open language settings, ask
 * MainActivity to show its rate dialog, share a store link through a chooser, or open the privacy
 * page in a browser. Each tap logs its own event through EventTrackingManager.
 */
package com.zalvabex.pinlock.locksecurity.feature.setting

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amazic.ads.util.AppOpenManager
import com.zalvabex.pinlock.locksecurity.Base.BaseFragment
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.EventTrackingManager
import com.zalvabex.pinlock.locksecurity.databinding.FragmentSettingsBinding
import com.zalvabex.pinlock.locksecurity.extensions.tap
import com.zalvabex.pinlock.locksecurity.feature.lang.LanguageSettingActivity
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class SettingFragment : BaseFragment<FragmentSettingsBinding>() {
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The version shown is this fixed literal, not one read from the package.
        binding.tvVersion.text = getString(R.string.version_s, "1.0.9")
    }

    /**
     * Nothing is observed on this screen.
     */
    override fun dataObservable() {
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the row is hidden when the app returns after a rating is
        // stored.
        binding.llRateUs.visibility = if (!SharePrefUtils.isRated(requireContext())) View.VISIBLE else View.GONE
        EventTrackingManager.logEvent(requireContext(), "setting_view")
    }

    override fun viewListener() {
        binding.llLanguageSetting.tap {
            requireContext().startActivity(Intent(requireContext(), LanguageSettingActivity::class.java))
            EventTrackingManager.logEvent(requireContext(), "setting_language_click")
        }
        binding.llRateUs.tap {
            // The tap does nothing once rated or when the host is not MainActivity, since the
            // dialog lives there.
            if (!SharePrefUtils.isRated(requireContext()) && requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showRateDialog(false) {
                    // Runs as the dialog's callback, so the row hides without waiting for the next
                    // resume.
                    binding.llRateUs.visibility = View.GONE
                }
                EventTrackingManager.logEvent(requireContext(), "rate_show", SettingFragment::class.java.name, "")
            }
        }

        binding.llShareApp.tap {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // trimIndent strips the shared indentation, leaving the app name on one line and the
            // store link, built from the package name, on the next.
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT, """
     ${getString(R.string.app_name)}
     https://play.google.com/store/apps/details?id=${requireActivity().packageName}
     """.trimIndent()
            )
            // Called before leaving for the chooser, as is also done before the privacy link
            // opens.
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
            startActivity(Intent.createChooser(sharingIntent, "Share"))
            EventTrackingManager.logEvent(requireContext(), "setting_share_click")
        }

        binding.llPrivacy.setOnClickListener {
            // Offline, nothing opens, but the click is still logged below.
            if (haveNetworkConnection()) {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/Privacy-Policy.html?alt=media&token=YOUR_TOKEN")
                )
                AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
                startActivity(browserIntent)
            }
            EventTrackingManager.logEvent(requireContext(), "setting_privacy_policy_click")
        }
    }
}
