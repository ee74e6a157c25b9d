/*
 * Gives typed access to the six required views of the activity_success layout, among them a
 * FrameLayout, a LottieAnimationView and three TextViews. Both inflate overloads end in bind,
 * which looks the ids up in declaration order and calls the private constructor only when none of
 * them is null. A missing id stops the search at once and is reported by name in a
 * NullPointerException, so ids after it are not checked.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvabex.pinlock.locksecurity.R;

public final class ActivitySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LottieAnimationView successAnim;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvGonext;

  @NonNull
  public final TextView tvSuccessMess;

  /**
   * Stores the references without any checks; bind is the only caller and passes only views it
   * found.
   */
  private ActivitySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull LinearLayout linearLayout1,
      @NonNull LottieAnimationView successAnim, @NonNull TextView textView1,
      @NonNull TextView tvGonext, @NonNull TextView tvSuccessMess) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.linearLayout1 = linearLayout1;
    this.successAnim = successAnim;
    this.textView1 = textView1;
    this.tvGonext = tvGonext;
    this.tvSuccessMess = tvSuccessMess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachment is
    // left to the next step so that bind receives the root, not parent.
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the code that names the missing id.
    missingId: {
      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.success_anim;
      LottieAnimationView successAnim = ViewBindings.findChildViewById(rootView, id);
      if (successAnim == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_gonext;
      TextView tvGonext = ViewBindings.findChildViewById(rootView, id);
      if (tvGonext == null) {
        break missingId;
      }

      // tv_success_mess is the last id checked, so it can be reported only when all five earlier
      // ids were found.
      id = R.id.tv_success_mess;
      TextView tvSuccessMess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMess == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is the one check whose failure is a
      // ClassCastException rather than the missing-id message.
      return new ActivitySuccessBinding((ConstraintLayout) rootView, adsContainer, linearLayout1,
          successAnim, textView1, tvGonext, tvSuccessMess);
    }
    // Names the missing view by resource name, for example
    // "com.zalvabex.pinlock.locksecurity:id/tv_gonext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
