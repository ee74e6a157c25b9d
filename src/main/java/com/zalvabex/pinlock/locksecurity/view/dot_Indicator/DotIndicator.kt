/*
 * Draws one circle per item of a ViewPager2's adapter, in a horizontal or vertical strip, and
 * gives the current page's circle the selected colour and diameter. The constructor fixes colours,
 * sizes, spacing and orientation from styled attributes. attachToPager then keeps count and
 * current in step with the adapter and the pager, and onMeasure and onDraw read only those two
 * fields. Attach after the pager has its adapter: with none, no data observer is registered, count
 * stays 0, and the view measures empty and draws nothing.
 */
package com.zalvabex.pinlock.locksecurity.view.dot_Indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalvabex.pinlock.locksecurity.R

/**
 * One dot per page of a ViewPager2, the current page's dot drawn in the selected colour and size.
 * It follows the adapter's item count and the pager's selected page once attached.
 */
class DotIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.dotIndicatorStyle
) : View(context, attrs, defStyleAttr) {

    private val dotColor: Int
    private val selectedColor: Int
    /**
     * These are diameters in pixels; onDraw uses half of each as the radius.
     */
    private val dotSize: Float
    private val selectedSize: Float
    private val spacing: Float
    private val vertical: Boolean
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A count of 0 means an empty strip: onMeasure gives it zero length and onDraw returns early.
     */
    private var count = 0
    /**
     * An index outside 0 until count highlights no dot, because no i equals it.
     */
    private var current = 0

    init {
        // Converts the dp defaults below into pixels: at density 2 the unselected default becomes
        // 12 px.
        val density = resources.displayMetrics.density
        // Values come from the XML attributes first, then from the theme's dotIndicatorStyle, then
        // from the DotIndicator style. The code defaults apply only when none of these sets a
        // value.
        val a = context.obtainStyledAttributes(attrs, R.styleable.DotIndicator, defStyleAttr, R.style.DotIndicator)
        dotColor = a.getColor(R.styleable.DotIndicator_di_dotColor, Color.LTGRAY)
        selectedColor = a.getColor(R.styleable.DotIndicator_di_dotSelectedColor, Color.DKGRAY)
        dotSize = a.getDimension(R.styleable.DotIndicator_di_dotSize, 6 * density)
        selectedSize = a.getDimension(R.styleable.DotIndicator_di_dotSelectedSize, 8 * density)
        spacing = a.getDimension(R.styleable.DotIndicator_di_dotSpacing, 4 * density)
        // di_orientation: horizontal = 0, vertical = 1
        vertical = a.getInt(R.styleable.DotIndicator_di_orientation, 0) == 1
        // Must come after the last read, because a recycled TypedArray cannot be read again.
        a.recycle()
    }

    fun attachToPager(pager: ViewPager2) {
        val adapter = pager.adapter
        // Reads the adapter through the pager each time. It requests a layout as well as a redraw
        // because the item count changes the measured length.
        val update = {
            count = pager.adapter?.itemCount ?: 0
            current = pager.currentItem
            requestLayout()
            invalidate()
        }
        // Only the events that change the item count are handled; moves and content changes leave
        // the count as it is.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = update()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Needs only a redraw: the selection changes colours and radii but not the measured
            // size.
            override fun onPageSelected(position: Int) {
                current = position
                invalidate()
            }
        })
        update()
    }

    /**
     * Every slot is as wide as the larger diameter, so a dot's centre does not move when it
     * becomes selected.
     */
    private fun cellSize() = maxOf(dotSize, selectedSize)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With count 3, cell 8 and spacing 4, the length is 3 × 8 + 2 × 4 = 32. A count of 0 gives
        // 0 here instead of −4.
        val length = if (count == 0) 0f else count * cellSize() + (count - 1) * spacing
        val along = length.toInt() + if (vertical) paddingTop + paddingBottom else paddingLeft + paddingRight
        val across = cellSize().toInt() + if (vertical) paddingLeft + paddingRight else paddingTop + paddingBottom
        // resolveSize keeps the wanted size under UNSPECIFIED, caps it under AT_MOST and takes the
        // parent's size under EXACTLY.
        setMeasuredDimension(
            resolveSize(if (vertical) across else along, widthMeasureSpec),
            resolveSize(if (vertical) along else across, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val cell = cellSize()
        val length = count * cell + (count - 1) * spacing
        val innerW = width - paddingLeft - paddingRight
        val innerH = height - paddingTop - paddingBottom
        // The strip is centred in the padded area. Horizontal example: innerW 100, length 32 and
        // cell 8 put the first centre at paddingLeft + 34 + 4 = 38, then 50 and 62.
        var x = paddingLeft + if (vertical) innerW / 2f else (innerW - length) / 2f + cell / 2f
        var y = paddingTop + if (vertical) (innerH - length) / 2f + cell / 2f else innerH / 2f
        for (i in 0 until count) {
            val selected = i == current
            paint.color = if (selected) selectedColor else dotColor
            canvas.drawCircle(x, y, (if (selected) selectedSize else dotSize) / 2f, paint)
            if (vertical) y += cell + spacing else x += cell + spacing
        }
    }
}
