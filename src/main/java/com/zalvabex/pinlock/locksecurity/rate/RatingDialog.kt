/*
 * Shows the rating layout full width on a transparent window and swaps the face picture as the
 * stars change. Callers must call init with an OnPress before showing the dialog. Until then the
 * buttons have no listeners and cancelling reports nothing.
 */
package com.zalvabex.pinlock.locksecurity.rate

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.databinding.DialogRatingAppBinding

/**
 * Asks for a star rating. Rate us with 4 or 5 stars goes to the store review (rating), fewer
 * stars count as feedback (send); Not now calls later and closing the dialog calls cancel.
 */
class RatingDialog(context: Context) : Dialog(context) {
    private val binding = DialogRatingAppBinding.inflate(LayoutInflater.from(context))
    /**
     * One picture for each whole star count from 0 to 5, chosen by index in the rating listener.
     */
    private val icons = intArrayOf(
        R.drawable.rating_0, R.drawable.rating_1, R.drawable.rating_2,
        R.drawable.rating_3, R.drawable.rating_4, R.drawable.rating_5
    )

    interface OnPress {
        fun send()
        fun rating()
        fun later()
        fun cancel()
    }

    init {
        setContentView(binding.root)
        window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A fractional rating is truncated, so 3.5 stars shows rating_3, and coerceIn keeps the
        // index inside the six pictures.
        binding.rtb.setOnRatingBarChangeListener { _, rating, _ ->
            binding.imgIcon.setImageResource(icons[rating.toInt().coerceIn(0, 5)])
        }
    }

    fun init(onPress: OnPress) {
        binding.btnRateUs.setOnClickListener {
            // The test is inclusive: 4.0 stars goes to rating, while 3.5 is sent as feedback.
            if (binding.rtb.rating >= 4) onPress.rating() else onPress.send()
        }
        binding.btnNotNow.setOnClickListener { onPress.later() }
        setOnCancelListener { onPress.cancel() }
    }
}
