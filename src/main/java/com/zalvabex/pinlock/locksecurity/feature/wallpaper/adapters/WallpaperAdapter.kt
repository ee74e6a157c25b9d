/*
 * Lists wallpaper thumbnails in a RecyclerView, each with a favorite button and a badge for the
 * current wallpaper. Binding resets the holder to a placeholder, cancels its earlier Glide load
 * and starts a thumbnail load whose callbacks hide the loading view. Taps are not handled here;
 * they are forwarded to onWallpaperClick and onFavoriteClick, which the owner sets after creating
 * the adapter.
 */
package com.zalvabex.pinlock.locksecurity.feature.wallpaper.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.databinding.ViewholderWallpaperBinding
import com.zalvabex.pinlock.locksecurity.model.WallpaperModel

class WallpaperAdapter(
    val items : List<WallpaperModel>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the owner sets it; while null, taps on the button do nothing.
     */
    var onFavoriteClick: ((WallpaperModel) -> Unit)? = null
    var onWallpaperClick: ((WallpaperModel) -> Unit)? = null

    class WallpaperViewHolder(viewBinding: ViewholderWallpaperBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
        /**
         * Kept so the next bind of this holder can clear the load it started.
         */
        var target: CustomTarget<Bitmap?>? = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int)
    : RecyclerView.ViewHolder {
        return WallpaperViewHolder(
            ViewholderWallpaperBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as WallpaperViewHolder
        val model = items[position]
        // A recycled holder's earlier load is cancelled, so it cannot finish after this one.
        Glide.with(context).clear(holder.target)
        // Resets to the placeholder first, so a recycled holder does not show the previous item's
        // thumbnail while the new one loads or after it fails.
        holder.binding.itemImgChooseclock.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.bg_c16_explore)
        )
        holder.binding.loadingView.visibility = View.VISIBLE

        // Uses the thumbnail prefix rather than the full-image path, with model.path appended
        // directly.
        holder.target = Glide.with(context)
            .asBitmap()
            .load(Constant.WallpaperThumbPath + model.path)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    @Nullable transition: Transition<in Bitmap?>?
                ) {
                    holder.binding.itemImgChooseclock.setImageBitmap(resource)
                    holder.binding.loadingView.visibility = View.GONE
                }

                // Only hides the loader; the image view is reset to the placeholder at the next
                // bind.
                override fun onLoadCleared(@Nullable placeholder: Drawable?) {
                    holder.binding.loadingView.visibility = View.GONE
                }

                override fun onLoadFailed(@Nullable errorDrawable: Drawable?) {
                    holder.binding.loadingView.visibility = View.GONE
                }
            })

        // Comparing with true treats null the same as false, so a model with no favorite value
        // gets the save icon.
        if (model.isFavorite == true) {
            holder.binding.btnAddThemeFavorite.setBackgroundResource(R.drawable.ic_favorite_chooselock)
        } else {
            holder.binding.btnAddThemeFavorite.setBackgroundResource(R.drawable.ic_save_chooselock)
        }
        holder.binding.currentWallpaper.visibility = if (model.isCurrent) View.VISIBLE else View.GONE

        // The lambdas capture this bind's model, so each tap reports the item shown at bind time;
        // a holder that is bound again gets new listeners.
        holder.binding.clItemChooseclock.setOnClickListener {
            onWallpaperClick?.invoke(model)
        }

        holder.binding.btnAddThemeFavorite.setOnClickListener {
            onFavoriteClick?.invoke(model)
        }
    }
}
