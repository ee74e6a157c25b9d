/*
 * Shows a full-screen confirmation for switching the lock method, wording its message from the
 * stored password type, and runs the caller's apply callback only when the apply button is tapped.
 * Cancel, apply and the close icon all dismiss the dialog, and the switch itself is left to the
 * callback.
 */
package com.zalvabex.pinlock.locksecurity.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.databinding.DialogChangeLockTypeBinding
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils

class ChangeLockTypeDialog(context: Context, applyCallBack : () -> Unit) : Dialog(context){
    var binding : DialogChangeLockTypeBinding = DialogChangeLockTypeBinding.inflate(LayoutInflater.from(context))
    init {
        this.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setGravity(Gravity.CENTER)
        LanguageUtil.setLocale(context)
        this.setContentView(binding.root)
        binding.apply {
            val passwordType = SharePrefUtils.getString(context, Constant.KEY.PASSWORD_TYPE)
            // Only a stored value of exactly "PIN" is read as PIN changing to pattern; any other
            // value is worded as pattern changing to PIN.
            if(passwordType == "PIN"){
                tvChangeLockMess.text = context.getString(R.string.change_lock_type_message, context.getString(R.string.pin_lock), context.getString(R.string.pattern_lock))
            } else {
                tvChangeLockMess.text = context.getString(R.string.change_lock_type_message, context.getString(R.string.pattern_lock), context.getString(R.string.pin_lock))
            }

            tvCancel.setOnClickListener {
                this@ChangeLockTypeDialog.dismiss()
            }

            tvAplly.setOnClickListener {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                applyCallBack()
                this@ChangeLockTypeDialog.dismiss()
            }

            ivX.setOnClickListener {
                this@ChangeLockTypeDialog.dismiss()
            }

        }

    }
}
