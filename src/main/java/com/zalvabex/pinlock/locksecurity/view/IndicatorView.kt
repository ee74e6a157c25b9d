/*
 * Draws one PIN indicator slot: a text value over a background image, with a mask icon that can
 * cover it. setIndicator changes only the text, while setNormal, setCurrent and setError swap the
 * background and pick the matching mask icon. Those three read isHiding and the current text, so
 * text should be set before a state method runs, and showPassword re-applies the state after
 * changing isHiding.
 */
package com.zalvabex.pinlock.locksecurity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.databinding.ViewIndicatorBinding

class IndicatorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: ViewIndicatorBinding
    /**
     * True while digits are masked; each state method reads it.
     */
    var isHiding = false

    init {
        binding = ViewIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

        // Styled attributes are obtained and recycled at once; no attribute value is read.
        context.obtainStyledAttributes(attrs, R.styleable.IndicatorView, 0, 0).recycle()

        binding.tvIndicator.setText("")
        // Because the text is empty at this point, setNormal leaves the mask icon hidden.
        setNormal()

    }

    fun setIndicator(value: String) {
        binding.tvIndicator.text = value
    }

    fun showPassword(value: Boolean) {
        isHiding = value
        binding.ivHideIndicator.visibility = if (value) VISIBLE else GONE
        // Keep the current/normal background state after toggling visibility
        val shownState = binding.ivIndicatorBg.drawable.constantState
        val currentLookState =
            ContextCompat.getDrawable(context, R.drawable.bg_indicator_current)?.constantState
        if (shownState != currentLookState) {
            setNormal()
        } else {
            setCurrent()
        }
    }

    fun setCurrent() {
        // The mask shows only when hiding and a digit is present; for example, isHiding true with
        // text "" leaves the icon GONE.
        if (isHiding && !binding.tvIndicator.text.equals("")) {
            binding.ivHideIndicator.visibility = VISIBLE
            binding.ivHideIndicator.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_pin_hide_current
                )
            )
        } else {
            binding.ivHideIndicator.visibility = GONE
        }
        binding.ivIndicatorBg.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_indicator_current
            )
        )
    }

    /**
     * Same masking rule as setCurrent, with the error icon and background.
     */
    fun setError() {
        if (isHiding && !binding.tvIndicator.text.equals("")) {
            binding.ivHideIndicator.visibility = VISIBLE
            binding.ivHideIndicator.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_pin_hide_error
                )
            )
        } else {
            binding.ivHideIndicator.visibility = GONE
        }
        binding.ivIndicatorBg.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_indicator_error
            )
        )
    }

    fun setNormal() {
        if (isHiding && !binding.tvIndicator.text.equals("")) {
            binding.ivHideIndicator.visibility = VISIBLE
            binding.ivHideIndicator.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_pin_hide
                )
            )
        } else {
            binding.ivHideIndicator.visibility = GONE
        }
        binding.ivIndicatorBg.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_indicator_normal
            )
        )
    }


}
