/*
 * Gives the first-run language screen typed fields for its native ad slot, done button and list.
 * inflate builds the tree and hands the root to bind, which resolves each id in order and returns
 * a full binding or throws with the first id it could not find.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

/**
 * Typed views of activity_language_start, the first-run language list with its native ad slot.
 */
public final class ActivityLanguageStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind calls this only after all three lookups succeed, so none of the fields is null.
   */
  private ActivityLanguageStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull ImageView ivDone,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.ivDone = ivDone;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root that bind cast to ConstraintLayout, for setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only supplies its layout params here.
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageStartBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this order; if ads_container and iv_done are both absent, the error names
      // ads_container.
      id = R.id.ads_container;
      // Searches the root's descendants, not the root itself; returns null on a miss.
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Assigned as a RecyclerView, so a view of another class with this id throws
      // ClassCastException instead of being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityLanguageStartBinding((ConstraintLayout) rootView, adsContainer, ivDone,
          recyclerView);
    }
    // Gives the id in the package:id/name form, for example ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
