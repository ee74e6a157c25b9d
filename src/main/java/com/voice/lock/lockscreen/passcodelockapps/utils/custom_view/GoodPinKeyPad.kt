/*
 * Collects a numeric PIN from ten digit keys, keeps the typed digits in entry, and reports the
 * whole entry to a KeyPadListerner after each change. Every key press, deletion, clear or error
 * change goes through updateIndicators. That method redraws all six slot indicators from entry,
 * pinLength and the error flag, so those three fields are the only state the display depends on.
 * Theme images arrive later, by URL through Glide or from local files. They fill two per-digit
 * tables that the touch listener swaps between while a key is held.
 */
package com.voice.lock.lockscreen.passcodelockapps.utils.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.databinding.LayoutPadNumberBinding
import com.zalvabex.pinlock.locksecurity.view.KeyPadListerner

/**
 * A numeric keypad over layout_pad_number. Digits build up an entry of at most pinEntry digits
 * (4, 5 or 6; the indicators beyond it are hidden); after each change the listener gets the whole
 * entry. back_right deletes the last digit; back_left (and key11 over it) clears the entry. The
 * indicators show the typed digits (masked unless showPassword(true)) and mark the next slot as
 * current. A theme puts image i on digit i (ivNumber i) and swaps in pressed image i while held.
 */
class GoodPinKeyPad(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = LayoutPadNumberBinding.inflate(LayoutInflater.from(context), this, true)
    private val indicators = binding.run { listOf(indicator1, indicator2, indicator3, indicator4, indicator5, indicator6) }
    /**
     * A key's position in this list is the digit it types, so key0 types 0 and key9 types 9; the
     * init loop relies on this order.
     */
    private val keys = binding.run { listOf(key0, key1, key2, key3, key4, key5, key6, key7, key8, key9) }
    private val images = binding.run {
        listOf(ivNumber0, ivNumber1, ivNumber2, ivNumber3, ivNumber4, ivNumber5, ivNumber6, ivNumber7, ivNumber8, ivNumber9)
    }
    /**
     * Slot i holds digit i's resting theme image, and the same slot in pressedImages holds the
     * image shown while the key is held. Null means no image has arrived yet, and the touch
     * listener then leaves the view unchanged.
     */
    private val normalImages = arrayOfNulls<Drawable>(10)
    private val pressedImages = arrayOfNulls<Drawable>(10)
    private val pinLength: Int
    private var entry = ""
    /**
     * While true, every visible indicator is drawn in its error state; any press, delete or clear
     * resets it.
     */
    private var error = false
    private var listener: KeyPadListerner? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GoodPinKeyPad, 0, 0)
        // pinEntry: four = 4, five = 5, six = 6
        pinLength = a.getInt(R.styleable.GoodPinKeyPad_pinEntry, 6).coerceIn(1, indicators.size)
        if (a.hasValue(R.styleable.GoodPinKeyPad_textColor)) {
            val color = a.getColor(R.styleable.GoodPinKeyPad_textColor, Color.BLACK)
            keys.forEach { it.setTextColor(color) }
        }
        if (a.hasValue(R.styleable.GoodPinKeyPad_keyTextSize)) {
            val size = a.getDimension(R.styleable.GoodPinKeyPad_keyTextSize, 0f)
            keys.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, size) }
        }
        a.getDrawable(R.styleable.GoodPinKeyPad_backPressIcon)?.let { binding.backRight.setImageDrawable(it) }
        a.getDrawable(R.styleable.GoodPinKeyPad_cancelIcon)?.let { binding.backLeft.setImageDrawable(it) }
        a.recycle()
        keys.forEachIndexed { digit, key ->
            key.setOnClickListener { press(digit) }
            key.setOnTouchListener(pressLook(digit))
        }
        binding.backRight.setOnClickListener { deleteLast() }
        binding.backLeft.setOnClickListener { clear() }
        binding.key11.setOnClickListener { clear() }
        updateIndicators()
    }

    fun setKeyPadListener(listener: KeyPadListerner) {
        this.listener = listener
    }

    /** true shows the typed digits, false masks them. */
    fun showPassword(show: Boolean) {
        // Each indicator takes the negated flag, so showPassword(true) passes false to all six;
        // the redraw then reapplies the current digits under the new mode.
        indicators.forEach { it.showPassword(!show) }
        updateIndicators()
    }

    fun setThemes(buttons: List<String>, animations: List<String>) {
        // At most ten URLs per list are used, one per digit in list order. Each image lands
        // whenever its download finishes, so digits may take their theme in any order.
        buttons.take(10).forEachIndexed { i, url -> loadUrl(url) { setImage(i, it, false) } }
        animations.take(10).forEachIndexed { i, url -> loadUrl(url) { setImage(i, it, true) } }
    }

    fun setLocalThemes(buttons: List<String>, animations: List<String>) {
        // Files decode on the calling thread; a path that does not decode is skipped, and that
        // digit keeps its previous look.
        buttons.take(10).forEachIndexed { i, path -> loadFile(path)?.let { setImage(i, it, false) } }
        animations.take(10).forEachIndexed { i, path -> loadFile(path)?.let { setImage(i, it, true) } }
    }

    fun clearAll() {
        entry = ""
        error = false
        updateIndicators()
    }

    fun setErrorIndicators(isError: Boolean) {
        error = isError
        updateIndicators()
    }

    private fun press(digit: Int) {
        // A full entry ignores further digits and sends no callback.
        if (entry.length >= pinLength) return
        entry += digit
        error = false
        updateIndicators()
        listener?.onKeyPadPressed(entry)
    }

    /** Deletes the last digit; a shorter entry that is not empty is reported again. */
    private fun deleteLast() {
        if (entry.isEmpty()) return
        entry = entry.dropLast(1)
        error = false
        updateIndicators()
        // With entry 12 the listener gets onKeyBackPressed and then 1; with entry 1 it gets only
        // onKeyBackPressed.
        listener?.onKeyBackPressed()
        if (entry.isNotEmpty()) listener?.onKeyPadPressed(entry)
    }

    private fun clear() {
        clearAll()
        listener?.onClear()
    }

    private fun updateIndicators() {
        // For pinLength 4 and entry 12, slots 0 and 1 show 1 and 2, slot 2 is current, slot 3 is
        // plain and empty, and slots 4 and 5 are hidden. Once the entry is full, the current index
        // lies past the visible slots, so no slot is marked.
        indicators.forEachIndexed { i, indicator ->
            indicator.visibility = if (i < pinLength) VISIBLE else GONE
            indicator.setIndicator(entry.getOrNull(i)?.toString() ?: "")
            // error outranks the current marker, so while it is set no slot shows where the next
            // digit goes.
            when {
                error -> indicator.setError()
                i == entry.length -> indicator.setCurrent()
                else -> indicator.setNormal()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun pressLook(digit: Int) = View.OnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressedImages[digit]?.let { images[digit].setImageDrawable(it) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                normalImages[digit]?.let { images[digit].setImageDrawable(it) }
        }
        // Returning false leaves the event unconsumed, so the key still handles it and fires its
        // click listener.
        false
    }

    private fun setImage(digit: Int, drawable: Drawable, pressed: Boolean) {
        if (pressed) {
            pressedImages[digit] = drawable
        } else {
            normalImages[digit] = drawable
            // Only the resting image is shown at once; the pressed image waits for ACTION_DOWN.
            images[digit].setImageDrawable(drawable)
            // The theme image carries the digit, so the key's own text and backdrop are hidden.
            keys[digit].setTextColor(Color.TRANSPARENT)
            keys[digit].background = null
        }
    }

    private fun loadFile(path: String): Drawable? =
        BitmapFactory.decodeFile(path)?.let { BitmapDrawable(resources, it) }

    private fun loadUrl(url: String, onReady: (Drawable) -> Unit) {
        // Glide.with(this) ties the request to this view's lifecycle; a CustomTarget with no size
        // asks for the image at its original size.
        Glide.with(this).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onReady(resource)
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
