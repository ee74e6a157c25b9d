/*
 * Presents a bottom sheet with three wallpaper targets and reports the chosen one to
 * setWallPaperListener as "home", "lock" or "both". Both listeners are optional properties the
 * caller sets after construction, and if either is null its event is ignored.
 */
package com.zalvabex.pinlock.locksecurity.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.databinding.DialogSetBackGroundBinding
import com.zalvabex.pinlock.locksecurity.tool.languageTool.LanguageUtil

class SetWallpaperDialog : BottomSheetDialogFragment(){
    lateinit var binding  : DialogSetBackGroundBinding
    var setWallPaperListener : ((String) -> Unit) ?= null
    var cancelListener : (() -> Unit) ?= null

    override fun getTheme(): Int = R.style.BaseDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LanguageUtil.setLocale(context)
        binding = DialogSetBackGroundBinding.inflate(inflater,container,false)
        binding.apply {
            setHome.setOnClickListener {
                // Picking a target does not dismiss the sheet here.
                setWallPaperListener?.invoke("home")
            }
            setLock.setOnClickListener {
                setWallPaperListener?.invoke("lock")
            }
            setBoth.setOnClickListener {
                setWallPaperListener?.invoke("both")
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This fires on every dismissal, not only a cancel, so it also runs when the sheet is
        // closed after a selection.
        cancelListener?.invoke()
    }
}
