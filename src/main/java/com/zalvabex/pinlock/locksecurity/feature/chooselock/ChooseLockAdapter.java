/*
 * Feeds a RecyclerView of lock-screen themes mixed with native-ad slots, choosing each row's
 * layout from whether its ThemeModel has a background. Theme rows load their thumbnail through
 * Glide into a CustomTarget kept on the holder. They show reward, favorite and current-theme marks
 * from the model and a stored rewarded flag. Taps go to the ChooseItemClick passed to
 * setChooseItemClick, which must be set before any row is tapped, since the listener is used
 * without a check. Ad rows show a shimmer placeholder and swap in the shared native ad from
 * CommonAds when the native-item flag is on and that ad is loaded.
 */
package com.zalvabex.pinlock.locksecurity.feature.chooselock;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.amazic.ads.util.Admob;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.Utils.CommonAds;
import com.zalvabex.pinlock.locksecurity.Utils.Constant;
import com.zalvabex.pinlock.locksecurity.model.ThemeModel;
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils;

import java.util.List;

public class ChooseLockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing rows. A null list counts as empty in getItemCount, but onBindViewHolder and
     * getItemViewType index it directly.
     */
    private List<ThemeModel> itemList;

    /**
     * Serves both as the Glide context and as the source of the LayoutInflater for ad layouts, so
     * it has to be an Activity.
     */
    private Activity context;
    private ChooseItemClick chooseItemClick;
    private  LifecycleOwner lifecycleOwner;

    public ChooseLockAdapter(List<ThemeModel> itemList, Activity context, LifecycleOwner lifecycleOwner) {
        this.itemList = itemList;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;


    }

    public void setChooseItemClick(ChooseItemClick chooseItemClick) {
        this.chooseItemClick = chooseItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for a theme with a background. Any other type,
        // including 0, inflates the ad slot layout.
        if(viewType ==1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_lock,parent,false);
            return new ChooseLockViewHolder(view);
        }
        else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_ads_theme,parent,false);
            return new AdsThemeViewHolder(view);
        }



    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var mItem = itemList.get(position);
        if (mItem == null) {
            return;
        }
        // This test must match getItemViewType. The casts below assume a non-empty background
        // always got a ChooseLockViewHolder and an empty one an AdsThemeViewHolder; otherwise a
        // ClassCastException follows.
        if(!mItem.getBackGround().isEmpty()){
            ChooseLockViewHolder viewHolder = (ChooseLockViewHolder) holder;
            // A reused row's earlier thumbnail request is cancelled, so its bitmap cannot land here.
            Glide.with(context).clear(viewHolder.thumbnailTarget);
            // The spinner shows until the thumbnail bitmap arrives, the load fails or Glide clears
            // it. Each way it ends up hidden.
            viewHolder.loadingView.setVisibility(View.VISIBLE);

            // The target is stored on the holder so the next bind of this row can clear it. With
            // no size given, CustomTarget asks Glide for the bitmap at its original dimensions.
            viewHolder.thumbnailTarget = Glide.with(context).asBitmap().load(mItem.getThumbNail()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    viewHolder.img.setImageBitmap(resource);
                    viewHolder.loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    viewHolder.loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // The placeholder may be null, which leaves the image empty once Glide
                    // releases the bitmap.
                    viewHolder.img.setImageDrawable(placeholder);
                    viewHolder.loadingView.setVisibility(View.GONE);
                }
            });

            // The reward badge needs both the theme's reward flag and the stored rewarded-ads
            // switch. If either is false the badge is hidden, which also resets a recycled row.
            if(mItem.getHasReward() && SharePrefUtils.getBoolean(context,Constant.AdsKey.INSTANCE.getREWARDED())){
                viewHolder.ivReward.setVisibility(View.VISIBLE);
            }
            else{
                viewHolder.ivReward.setVisibility(View.GONE);
            }

            if (mItem.isFavorite()==true){
                viewHolder.btnAddFavorite.setBackgroundResource(R.drawable.ic_favorite_chooselock);
            }
            else{
                viewHolder.btnAddFavorite.setBackgroundResource(R.drawable.ic_save_chooselock);
            }

            if (mItem.isCurrent()==true){
                viewHolder.currentView.setVisibility(View.VISIBLE);
            }
            else{
                viewHolder.currentView.setVisibility(View.GONE);
            }

            // Disabling the image for 1000 ms stops a quick second tap from firing onItemClick
            // twice. The re-enable is posted through a Handler on the thread that handled the tap.
            viewHolder.img.setOnClickListener(view -> {
                viewHolder.img.setEnabled(false);

                new Handler().postDelayed(() -> viewHolder.img.setEnabled(true), 1000);
                chooseItemClick.onItemClick(mItem);
            });
            // Only reports the model; the favorite icon reflects isFavorite at bind time, so it
            // changes once the row is rebound.
            viewHolder.btnAddFavorite.setOnClickListener(v ->{

                chooseItemClick.onSaveFavoriteClick(mItem);

            });

        }
        else{
            AdsThemeViewHolder holderAds = (AdsThemeViewHolder) holder;
            // The shimmer is inflated with no parent and added after removeAllViews, so a recycled
            // ad row never stacks an earlier shimmer or ad view.
            ShimmerFrameLayout shimmerNativeItemTheme = (ShimmerFrameLayout) context.getLayoutInflater().inflate(R.layout.shimmer_native_item_theme, null);
            holderAds.adsContainer.removeAllViews();
            holderAds.adsContainer.addView(shimmerNativeItemTheme);

            // If the native-item flag is off or no ad is loaded yet, the shimmer stays as the
            // row's content.
            if(SharePrefUtils.getBoolean(context,Constant.AdsKey.INSTANCE.getNATIVE_ITEM()) && CommonAds.nativeItemTheme != null){
                NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(com.zalvabex.pinlock.locksecurity.R.layout.layout_native_item_theme, null);

                holderAds.adsContainer.removeAllViews();
                holderAds.adsContainer.addView(adView);
                Admob.getInstance().pushAdsToViewCustom(CommonAds.nativeItemTheme, adView);
            }
        }



    }



    @Override
    public int getItemCount() {
        if (itemList != null)
            return itemList.size();
        else
            return 0;
    }

    /**
     * Returns 0 for an ad slot (empty background) and 1 for a theme; onCreateViewHolder and
     * onBindViewHolder both rely on this split.
     */
    @Override
    public int getItemViewType(int position) {
        if(itemList.get(position).getBackGround().isEmpty()){
            return 0;
        }
        else{
            return 1;
        }

    }


    /**
     * Receives row taps with the bound ThemeModel: onItemClick for the thumbnail and
     * onSaveFavoriteClick for the favorite button.
     */
    public interface ChooseItemClick{

        void onItemClick(ThemeModel model);
        void onSaveFavoriteClick(ThemeModel model);
    }

    public class ChooseLockViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private ImageView btnAddFavorite;
        LinearLayout loadingView;
        private ImageView ivReward;
        private Boolean isFavorite=true;
        LinearLayout currentView;
        /**
         * Latest Glide target for this holder. It is null until the first bind, and Glide's clear
         * accepts a null target.
         */
        CustomTarget<Bitmap> thumbnailTarget;
        public ChooseLockViewHolder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.item_img_chooseclock);
            btnAddFavorite=itemView.findViewById(R.id.btn_add_theme_favorite);
            ivReward = itemView.findViewById(R.id.iv_reward);
            loadingView = itemView.findViewById(R.id.loading_view);
            currentView = itemView.findViewById(R.id.current_Theme);

        }

    }

    /**
     * Holds only the FrameLayout whose children are replaced on every bind.
     */
    public class AdsThemeViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adsContainer;

        public AdsThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            adsContainer = itemView.findViewById(R.id.ads_container_theme);
        }
    }
}
