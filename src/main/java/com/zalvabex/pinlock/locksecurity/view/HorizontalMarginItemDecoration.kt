/*
 * Adds the same horizontal margin on both sides of every item in a RecyclerView, such as the one
 * inside a ViewPager2.
 */
package com.zalvabex.pinlock.locksecurity.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every page the same left and right margin, so that with the pager's page transformer the
 * neighbouring pages peek in at the sides.
 */
class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMargin: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Converted once from the dimen resource to whole pixels when the decoration is created.
     */
    private val horizontalMarginPx = context.resources.getDimensionPixelSize(horizontalMargin)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.left = horizontalMarginPx
        outRect.right = horizontalMarginPx
    }
}
