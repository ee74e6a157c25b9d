/*
 * Binds the activity_wallpaper layout to eight public fields, among them a RecyclerView, two
 * TextViews and a FrameLayout. The two inflate overloads create the view tree and pass its root to
 * bind, and bind can also take an existing tree. bind looks up each id in a set order, continues
 * only while each one is found, and then builds the instance through the private constructor. A
 * missing id ends bind with a NullPointerException that names it, so no partial binding is
 * returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerMain;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcvWallpaper;

  @NonNull
  public final TextView tvFavoriteWallpaper;

  @NonNull
  public final TextView tvWallpaper;

  /**
   * Private; every argument arrives from bind already checked against null.
   */
  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerMain, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rcvWallpaper, @NonNull TextView tvFavoriteWallpaper,
      @NonNull TextView tvWallpaper) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.linearLayout = linearLayout;
    this.llEmpty = llEmpty;
    this.rcvWallpaper = rcvWallpaper;
    this.tvFavoriteWallpaper = tvFavoriteWallpaper;
    this.tvWallpaper = tvWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The field is final, so repeated calls return the same root object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater with attachToRoot false, so it shapes the root's layout params
    // but the root itself is what gets returned.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; bind then runs on a root already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first, so a break carries the id that failed; with banner_main and
      // tv_wallpaper both absent, banner_main is the one named.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_wallpaper;
      // The assignment casts to RecyclerView, so an rcv_wallpaper view of another type throws
      // ClassCastException instead of the missing-id error.
      RecyclerView rcvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rcvWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_favorite_wallpaper;
      TextView tvFavoriteWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper;
      TextView tvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaper == null) {
        break missingId;
      }

      // Runs once all eight ids are found; the root must be a ConstraintLayout or this cast
      // throws.
      return new ActivityWallpaperBinding((ConstraintLayout) rootView, bannerMain, constraintLayout,
          ivBack, linearLayout, llEmpty, rcvWallpaper, tvFavoriteWallpaper, tvWallpaper);
    }
    // Produces a name such as "com.zalvabex.pinlock.locksecurity:id/tv_wallpaper" for the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
