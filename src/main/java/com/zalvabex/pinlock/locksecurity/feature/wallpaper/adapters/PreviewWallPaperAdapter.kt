/*
 * Shows each WallpaperModel as a full-size image in a RecyclerView list, using one view holder
 * type. Each holder remembers the Glide target of its current load, so a rebind cancels the old
 * request before starting a new one. The target's callbacks toggle the holder's loading view.
 */
package com.zalvabex.pinlock.locksecurity.feature.wallpaper.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Nullable
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.databinding.ViewholderPreivewWallpaperBinding
import com.zalvabex.pinlock.locksecurity.model.WallpaperModel

import java.util.ArrayList

class PreviewWallPaperAdapter(
    val context: Context,
    val items: ArrayList<WallpaperModel>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * target is the load now tied to this holder, or null before its first bind.
     */
    class PreViewImageViewHolder(val binding: ViewholderPreivewWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var target: CustomTarget<Bitmap?>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PreViewImageViewHolder(
            ViewholderPreivewWallpaperBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // model.path is later joined to Constant.WallpaperPath with no separator added, so it must
        // carry any slash needed between them.
        val model = items[position]
        // The cast always holds because onCreateViewHolder creates only this holder type.
        val holder = holder as PreviewWallPaperAdapter.PreViewImageViewHolder
        // A recycled holder's earlier load is cancelled, so it cannot finish after this one.
        Glide.with(context).clear(holder.target)
        // Shown before the request starts, so a slow load displays progress instead of a blank
        // view.
        holder.binding.loadingView.visibility = View.VISIBLE
        // This loads the full image from wallpaperPath, not the thumbnail. The loading view stays
        // visible until a bitmap arrives, the load fails or it is cleared.
        holder.target = Glide.with(context).asBitmap()
            .load(Constant.WallpaperPath + model.path)
            .into(object : CustomTarget<Bitmap?>() {
                // Runs when Glide delivers the decoded bitmap for this holder's current request.
                override fun onResourceReady(
                    resource: Bitmap,
                    @Nullable transition: Transition<in Bitmap?>?,
                ) {
                    holder.binding.ivPreviewWallpaper.setImageBitmap(resource)
                    holder.binding.loadingView.visibility = View.GONE
                }

                // This hides the loading view and takes the cleared bitmap off the image view.
                override fun onLoadCleared(@Nullable placeholder: Drawable?) {
                    holder.binding.ivPreviewWallpaper.setImageDrawable(placeholder)
                    holder.binding.loadingView.visibility = View.GONE
                }

                // The image view is not reset here, so it keeps whatever the holder showed before.
                override fun onLoadFailed(@Nullable errorDrawable: Drawable?) {
                    holder.binding.loadingView.visibility = View.GONE
                }
            })
    }
}
