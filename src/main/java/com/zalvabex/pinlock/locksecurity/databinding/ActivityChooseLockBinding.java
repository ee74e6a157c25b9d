/*
 * Binds the views of activity_choose_lock to typed fields by id, once, so a screen reaches them
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up
 * each required child in turn and either returns a binding holding them all or throws, naming the
 * first id it could not find.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

/**
 * Typed views of activity_choose_lock: the PIN and pattern tabs, the theme grid and the banner
 * slot.
 */
public final class ActivityChooseLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerTheme;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvChooselock;

  @NonNull
  public final TextView tvChoosePatternlock;

  @NonNull
  public final TextView tvChoosePinlock;

  /**
   * Only bind calls this, after every view was found, so no field is ever null.
   */
  private ActivityChooseLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerTheme, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcvChooselock, @NonNull TextView tvChoosePatternlock,
      @NonNull TextView tvChoosePinlock) {
    this.rootView = rootView;
    this.bannerTheme = bannerTheme;
    this.ivBack = ivBack;
    this.rcvChooselock = rcvChooselock;
    this.tvChoosePatternlock = tvChoosePatternlock;
    this.tvChoosePinlock = tvChoosePinlock;
  }

  /**
   * This is the ConstraintLayout that bind cast, ready to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only supplies its layout params here.
    View root = inflater.inflate(R.layout.activity_choose_lock, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLockBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this order and the first miss wins: if both iv_back and tv_choose_pinlock
      // are absent, the error names only iv_back.
      id = R.id.banner_theme;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      FrameLayout bannerTheme = ViewBindings.findChildViewById(rootView, id);
      if (bannerTheme == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv_chooselock;
      RecyclerView rcvChooselock = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooselock == null) {
        break missingId;
      }

      id = R.id.tv_choose_patternlock;
      TextView tvChoosePatternlock = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePatternlock == null) {
        break missingId;
      }

      id = R.id.tv_choose_pinlock;
      TextView tvChoosePinlock = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePinlock == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityChooseLockBinding((ConstraintLayout) rootView, bannerTheme, ivBack,
          rcvChooselock, tvChoosePatternlock, tvChoosePinlock);
    }
    // getResourceName returns the package:type/entry form, here ending in :id/ followed by the
    // missing id's name, such as id/banner_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
