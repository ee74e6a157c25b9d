/*
 * Binds each ThemeModel to an item_choose_lock row. The thumbnail is fetched with Glide while a
 * loading view covers the image. The favourite button shows the saved or unsaved icon, and the
 * current-theme marker appears only for the active theme. Taps on the picture and on the button go
 * to the single ThemeFavoriteClick set through setThemeFavoriteClick; with none set, they do
 * nothing.
 */
package com.zalvabex.pinlock.locksecurity.feature.themefavorite

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.model.ThemeModel

/**
 * The favourite themes in the item_choose_lock rows. The list is the caller's own instance, which
 * it refills in place before notifying.
 */
class ThemeFavoriteAdapter(private val itemList: ArrayList<ThemeModel>, private val context: Activity) :
    RecyclerView.Adapter<ThemeFavoriteAdapter.ThemeFavoriteViewHolder>() {
    /**
     * Null until setThemeFavoriteClick runs. The click listeners read it on every tap, so a
     * listener set after binding still receives the clicks.
     */
    private var themeFavoriteClick: ThemeFavoriteClick? = null

    interface ThemeFavoriteClick {
        fun onItemClick(data: ThemeModel)
        fun onSaveFavoriteClick(data: ThemeModel)
    }

    fun setThemeFavoriteClick(click: ThemeFavoriteClick) {
        themeFavoriteClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeFavoriteViewHolder =
        ThemeFavoriteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_lock, parent, false))

    override fun onBindViewHolder(holder: ThemeFavoriteViewHolder, position: Int) {
        val item = itemList[position]
        // Shown again on every bind because a recycled row may have hidden it for an earlier item;
        // the target hides it when the bitmap arrives or the request is cleared.
        holder.loadingView.visibility = View.VISIBLE
        Glide.with(context).asBitmap().load(item.thumbNail).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                holder.img.setImageBitmap(resource)
                holder.loadingView.visibility = View.GONE
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                holder.loadingView.visibility = View.GONE
            }
        })
        // The reward badge is hidden on every bind and is never shown in this list.
        holder.ivReward.visibility = View.GONE
        holder.btnAddFavorite.setBackgroundResource(
            if (item.isFavorite) R.drawable.ic_favorite_chooselock else R.drawable.ic_save_chooselock
        )
        holder.currentView.visibility = if (item.isCurrent) View.VISIBLE else View.GONE
        // Both listeners capture this position's item, so rebinding the holder replaces them with
        // the new item's listeners.
        holder.img.setOnClickListener { themeFavoriteClick?.onItemClick(item) }
        holder.btnAddFavorite.setOnClickListener { themeFavoriteClick?.onSaveFavoriteClick(item) }
    }

    override fun getItemCount(): Int = itemList.size

    class ThemeFavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.item_img_chooseclock)
        val btnAddFavorite: ImageView = itemView.findViewById(R.id.btn_add_theme_favorite)
        val ivReward: ImageView = itemView.findViewById(R.id.iv_reward)
        val loadingView: LinearLayout = itemView.findViewById(R.id.loading_view)
        val currentView: LinearLayout = itemView.findViewById(R.id.current_Theme)
    }
}
