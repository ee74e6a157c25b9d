/*
 * Feeds the intro pager one page per image. instantiateItem inflates item_slide_layout, sets that
 * position's picture, adds the page to the container and returns the page view itself as its key.
 * isViewFromObject and destroyItem both rely on that key.
 */
package com.zalvabex.pinlock.locksecurity.feature.intro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.zalvabex.pinlock.locksecurity.R

/**
 * The three intro pages, one picture each; IntroActivity shows the matching title and message.
 */
class SlideAdapter(private val context: Context) : PagerAdapter() {
    private val images = intArrayOf(R.drawable.img_intro1, R.drawable.img_intro2, R.drawable.img_intro3)

    override fun getCount(): Int = images.size

    /**
     * Each page is its own key, so an identity check is enough to match a view to its page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_slide_layout, container, false)
        view.findViewById<ImageView>(R.id.im_LogoSlide).setImageResource(images[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
