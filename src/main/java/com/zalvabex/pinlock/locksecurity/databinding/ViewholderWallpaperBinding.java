/*
 * Binds the viewholder_wallpaper layout, whose root is a LinearLayout, to seven typed children:
 * three images, two LinearLayouts, a ConstraintLayout and a Lottie animation view. Both inflate
 * overloads end in bind. bind looks the children up in a fixed order and constructs the binding
 * only when all are present. The first absent id is named in a NullPointerException, and the root
 * must be a LinearLayout for the final cast.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvabex.pinlock.locksecurity.R;

public final class ViewholderWallpaperBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddThemeFavorite;

  @NonNull
  public final ConstraintLayout clItemChooseclock;

  @NonNull
  public final LinearLayout currentWallpaper;

  @NonNull
  public final ImageView itemImgChooseclock;

  @NonNull
  public final ImageView ivCurent;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final LinearLayout loadingView;

  private ViewholderWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddThemeFavorite, @NonNull ConstraintLayout clItemChooseclock,
      @NonNull LinearLayout currentWallpaper, @NonNull ImageView itemImgChooseclock,
      @NonNull ImageView ivCurent, @NonNull LottieAnimationView loadingAnim,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.btnAddThemeFavorite = btnAddThemeFavorite;
    this.clItemChooseclock = clItemChooseclock;
    this.currentWallpaper = currentWallpaper;
    this.itemImgChooseclock = itemImgChooseclock;
    this.ivCurent = ivCurent;
    this.loadingAnim = loadingAnim;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind needs.
    // The optional addView afterwards reaches the same end state as attaching.
    View root = inflater.inflate(R.layout.viewholder_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order. If cl_item_chooseclock and iv_curent are both absent, the
      // checks stop at cl_item_chooseclock, and that is the id reported.
      id = R.id.btn_add_theme_favorite;
      ImageView btnAddThemeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddThemeFavorite == null) {
        break missingId;
      }

      id = R.id.cl_item_chooseclock;
      ConstraintLayout clItemChooseclock = ViewBindings.findChildViewById(rootView, id);
      if (clItemChooseclock == null) {
        break missingId;
      }

      id = R.id.current_wallpaper;
      LinearLayout currentWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (currentWallpaper == null) {
        break missingId;
      }

      id = R.id.item_img_chooseclock;
      ImageView itemImgChooseclock = ViewBindings.findChildViewById(rootView, id);
      if (itemImgChooseclock == null) {
        break missingId;
      }

      id = R.id.iv_curent;
      ImageView ivCurent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurent == null) {
        break missingId;
      }

      // loading_anim and loading_view are checked last, so a layout missing only these passes five
      // lookups before failing.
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

      // Every one of the seven locals is non-null here. The cast needs a LinearLayout root and
      // throws ClassCastException for any other root type.
      return new ViewholderWallpaperBinding((LinearLayout) rootView, btnAddThemeFavorite,
          clItemChooseclock, currentWallpaper, itemImgChooseclock, ivCurent, loadingAnim,
          loadingView);
    }
    // getResourceName yields the package-qualified name of the failed id, ending in id/ followed
    // by the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
