/*
 * Explains a missing permission in a full-screen dialog, choosing its title and message from the
 * permission string, and passes control to the caller's callback when the user confirms. Setup
 * happens in onCreate rather than init, so the binding exists only after the dialog is shown or
 * created.
 */
package com.zalvabex.pinlock.locksecurity.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.databinding.DialogPermissionWarnningBinding
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil

class PermissionDialog(val permission : String,context: Context, val callback: () -> Unit) : Dialog(context){
    lateinit var binding: DialogPermissionWarnningBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageUtil.setLocale(context)
        binding = DialogPermissionWarnningBinding.inflate(LayoutInflater.from(context))
        this.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setGravity(Gravity.CENTER)
        this.setContentView(binding.root)

        // Only "overlay" and "notification" are matched; every other string, including an
        // unexpected one, falls through to the external storage text.
        if(permission == "overlay"){
            binding.tvWarningTitle.text = context.getString(R.string.overlay)
            binding.tvWarningMess.text = context.getString(R.string.overlay_per_mess)
        } else if(permission == "notification"){
            binding.tvWarningTitle.text = context.getString(R.string.notification)
            binding.tvWarningMess.text = context.getString(R.string.grant_notification_permission_to_use_this_feature)
        }
        else {
            binding.tvWarningTitle.text = context.getString(R.string.external_storage)
            binding.tvWarningMess.text = context.getString(R.string.external_per_mess)
        }
        binding.tvCancelWarning.setOnClickListener {
            this.dismiss()
        }
        binding.tvOkWarning.setOnClickListener {
            // Dismissing first means the callback runs while the dialog is already closing.
            this.dismiss()
            callback()
        }
    }
}
