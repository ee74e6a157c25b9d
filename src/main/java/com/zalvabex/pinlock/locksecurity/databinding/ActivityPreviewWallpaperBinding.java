/*
 * Gives typed access to the views of the activity_preview_wallpaper layout, including the
 * ViewPager2 vpPreview and the DotIndicator, so callers skip repeated id lookups. Inflating passes
 * the new root to bind, which resolves nine required child ids in a fixed order and passes them to
 * the private constructor. Any missing id, or a root that is not a ConstraintLayout, makes bind
 * throw rather than return a partial object.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.view.dot_Indicator.DotIndicator;

public final class ActivityPreviewWallpaperBinding implements ViewBinding {
    /**
     * Root of the bound tree, reached by callers only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public view fields are assigned once from bind's lookups. They are never null on a built
     * object, since bind throws before construction when a lookup fails.
     */
    @NonNull
    public final FrameLayout bannerMain;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final DotIndicator dotIndicator;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LottieAnimationView loadingAnim;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView tvSetWallpaper;

    @NonNull
    public final ViewPager2 vpPreview;

    /**
     * Private so that only bind, after checking every view, can create an instance.
     */
    private ActivityPreviewWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerMain,
            @NonNull ConstraintLayout constraintLayout, @NonNull DotIndicator dotIndicator, @NonNull ImageView ivBack,
            @NonNull LottieAnimationView loadingAnim, @NonNull LinearLayout loadingView, @NonNull TextView textView7,
            @NonNull TextView tvSetWallpaper, @NonNull ViewPager2 vpPreview) {
        this.rootView = rootView;
        this.bannerMain = bannerMain;
        this.constraintLayout = constraintLayout;
        this.dotIndicator = dotIndicator;
        this.ivBack = ivBack;
        this.loadingAnim = loadingAnim;
        this.loadingView = loadingView;
        this.textView7 = textView7;
        this.tvSetWallpaper = tvSetWallpaper;
        this.vpPreview = vpPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached with no container layout params; the caller has to attach it before
     * it can be shown.
     */
    @NonNull
    public static ActivityPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since the root is then added to it with
     * addView.
     */
    @NonNull
    public static ActivityPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so the inflater returns this layout's root, not parent, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.activity_preview_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on an existing tree that contains these ids; only the first missing id in the
     * order below is reported.
     */
    @NonNull
    public static ActivityPreviewWallpaperBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // id is set before each lookup so the code after the block can name the view that was
            // not found.
            id = R.id.banner_main;
            FrameLayout bannerMain = ViewBindings.findChildViewById(rootView, id);
            if (bannerMain == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.dotIndicator;
            DotIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.loading_anim;
            LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_set_wallpaper;
            TextView tvSetWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (tvSetWallpaper == null) {
                break missingId;
            }

            id = R.id.vp_preview;
            ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
            if (vpPreview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // all nine lookups succeed.
            return new ActivityPreviewWallpaperBinding((ConstraintLayout) rootView, bannerMain, constraintLayout,
                    dotIndicator, ivBack, loadingAnim, loadingView, textView7, tvSetWallpaper, vpPreview);
        }
        // Example: if vp_preview alone is missing, every earlier lookup passes, id ends as
        // R.id.vp_preview, and its resource name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
