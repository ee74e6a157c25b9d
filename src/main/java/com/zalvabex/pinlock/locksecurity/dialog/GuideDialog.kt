/*
 * Shows a full-screen guide whose sample lock-status row and switch ignore touches, and which
 * closes when its root view is clicked.
 */
package com.zalvabex.pinlock.locksecurity.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalvabex.pinlock.locksecurity.databinding.DialogGuideBinding
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil

class GuideDialog(context: Context) : Dialog(context) {
    var binding = DialogGuideBinding.inflate(LayoutInflater.from(context))
    init {
        LanguageUtil.setLocale(context)
        setContentView(binding.root)
        this.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Consume touches so the sample controls in the guide can't be operated
        binding.llLockstatus.setOnTouchListener { view, motionEvent -> true }
        binding.swStatus.setOnTouchListener { view, motionEvent -> true }
        // Only background clicks reach this listener, because the two blocked controls consume
        // their own touches.
        binding.root.setOnClickListener {
            dismiss()
        }
    }
}
