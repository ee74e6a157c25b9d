/*
 * Shows a full-screen prompt whose only wired action, the see-ads row, dismisses the dialog and
 * then runs the caller's watchAdsClick callback.
 */
package com.zalvabex.pinlock.locksecurity.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalvabex.pinlock.locksecurity.databinding.DialogRewardBinding
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil

class RewardDialog(context: Context, val watchAdsClick: () -> Unit) : Dialog(context) {
    var binding = DialogRewardBinding.inflate(LayoutInflater.from(context))
    init {
        this.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setGravity(Gravity.CENTER)
        LanguageUtil.setLocale(context)
        setContentView(binding.root)
        binding.llSeeAds.setOnClickListener {
            // Closing the dialog by back or an outside tap does not invoke the callback, because
            // only this row calls it.
            dismiss()
            watchAdsClick()
        }
    }

}
