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

/**
 * The list is kept by reference, not copied. Changes made to it elsewhere show up here only after
 * the adapter is notified.
 */
class PreviewWallPaperAdapter(
    val context: Context,
    val items: ArrayList<WallpaperModel>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PreViewImageViewHolder(val binding: ViewholderPreivewWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root)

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
        val model = items[position]
        // onCreateViewHolder only creates PreViewImageViewHolder, so this cast always matches.
        val holder = holder as PreviewWallPaperAdapter.PreViewImageViewHolder
        holder.binding.loadingView.visibility = View.VISIBLE
        // This loads the full image from wallpaperPath, not the thumbnail. The loading view stays
        // visible until a bitmap arrives or the load is cleared.
        Glide.with(context).asBitmap()
            .load(Constant.WallpaperPath + model.path)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    @Nullable transition: Transition<in Bitmap?>?,
                ) {
                    holder.binding.ivPreviewWallpaper.setImageBitmap(resource)
                    holder.binding.loadingView.visibility = View.GONE
                }

                // This only hides the loading view. The last bitmap set on the image view stays in
                // place.
                override fun onLoadCleared(@Nullable placeholder: Drawable?) {
                    holder.binding.loadingView.visibility = View.GONE
                }
            })
    }
}
