/*
 * Binds the viewholder_preivew_wallpaper layout: a ConstraintLayout root with an image, a
 * LinearLayout and a Lottie animation view. inflate builds the tree, optionally attaches it, and
 * defers to bind. bind resolves the three children in order. It either returns a binding holding
 * all of them or throws, naming the first id not found.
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

public final class ViewholderPreivewWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreviewWallpaper;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final LinearLayout loadingView;

  private ViewholderPreivewWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreviewWallpaper, @NonNull LottieAnimationView loadingAnim,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.ivPreviewWallpaper = ivPreviewWallpaper;
    this.loadingAnim = loadingAnim;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPreivewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, which leaves the caller to add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPreivewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation rather than by the inflater. That way
    // the inflater returns the layout's own root rather than the parent, and bind receives that
    // root.
    View root = inflater.inflate(R.layout.viewholder_preivew_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPreivewWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both the image and the loading views reports
      // iv_preview_wallpaper.
      id = R.id.iv_preview_wallpaper;
      ImageView ivPreviewWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewWallpaper == null) {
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

      // Reached only after all three lookups succeed, and the root must be a ConstraintLayout for
      // the cast.
      return new ViewholderPreivewWallpaperBinding((ConstraintLayout) rootView, ivPreviewWallpaper,
          loadingAnim, loadingView);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
