/*
 * Gives typed access to the views of the activity_permission layout: three Switch views, three
 * LinearLayouts, a NestedScrollView, a FrameLayout and several text and image views. inflate
 * builds the view tree from that layout and passes its root to bind. bind finds twelve children by
 * id and stores them with the root in a new immutable instance. The first missing id ends binding
 * with an exception, so no field of a returned instance is null.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final LinearLayout llStorage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the framework android.widget.Switch, so the views under the three sw_ ids must be
   * that class or a subclass for bind's assignments to succeed.
   */
  @NonNull
  public final Switch swExternal;

  @NonNull
  public final Switch swNotification;

  @NonNull
  public final Switch swOverlay;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvSuccessMess;

  /**
   * Reached only from bind, once all twelve lookups have returned a view.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull ImageView imageView2,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llOverlay,
      @NonNull LinearLayout llStorage, @NonNull NestedScrollView nestedScrollView,
      @NonNull Switch swExternal, @NonNull Switch swNotification, @NonNull Switch swOverlay,
      @NonNull TextView textView6, @NonNull TextView tvContinue, @NonNull TextView tvSuccessMess) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.imageView2 = imageView2;
    this.llNotification = llNotification;
    this.llOverlay = llOverlay;
    this.llStorage = llStorage;
    this.nestedScrollView = nestedScrollView;
    this.swExternal = swExternal;
    this.swNotification = swNotification;
    this.swOverlay = swOverlay;
    this.textView6 = textView6;
    this.tvContinue = tvContinue;
    this.tvSuccessMess = tvSuccessMess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller attaches the returned root itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root; with attachToRoot true
    // it would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    // findChildViewById searches the children of rootView and their descendants, so an id carried
    // only by rootView itself would not be found.
    missingId: {
      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_overlay;
      LinearLayout llOverlay = ViewBindings.findChildViewById(rootView, id);
      if (llOverlay == null) {
        break missingId;
      }

      id = R.id.ll_storage;
      LinearLayout llStorage = ViewBindings.findChildViewById(rootView, id);
      if (llStorage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The local is the androidx NestedScrollView; a plain ScrollView under this id would fail
      // the cast at this assignment.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sw_external;
      Switch swExternal = ViewBindings.findChildViewById(rootView, id);
      if (swExternal == null) {
        break missingId;
      }

      id = R.id.sw_notification;
      Switch swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.sw_overlay;
      Switch swOverlay = ViewBindings.findChildViewById(rootView, id);
      if (swOverlay == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_success_mess;
      TextView tvSuccessMess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMess == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since several share a type, such as
      // the three Switches, swapping two would still compile but bind the wrong views.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, adsContainer, imageView2,
          llNotification, llOverlay, llStorage, nestedScrollView, swExternal, swNotification,
          swOverlay, textView6, tvContinue, tvSuccessMess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so a missing sw_overlay is reported
    // with a name ending in id/sw_overlay, and the lookups after it are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
