/*
 * Binds the dialog_guide layout to a holder that exposes its root ConstraintLayout, an ImageView,
 * a LinearLayout and a Switch. The inflate overloads delegate to bind. bind succeeds only when all
 * three children are found under the given root, so the public fields are never null.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llLockstatus;

  @NonNull
  public final Switch swStatus;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded.
   */
  private DialogGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llLockstatus, @NonNull Switch swStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llLockstatus = llLockstatus;
    this.swStatus = swStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, when requested, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order imageView, ll_lockstatus, sw_status. If the first two are found but
    // sw_status is not, the exception names sw_status.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_lockstatus;
      LinearLayout llLockstatus = ViewBindings.findChildViewById(rootView, id);
      if (llLockstatus == null) {
        break missingId;
      }

      id = R.id.sw_status;
      // The generic result is checked against Switch on assignment. A view of another class under
      // sw_status therefore fails with ClassCastException rather than returning null.
      Switch swStatus = ViewBindings.findChildViewById(rootView, id);
      if (swStatus == null) {
        break missingId;
      }

      return new DialogGuideBinding((ConstraintLayout) rootView, imageView, llLockstatus, swStatus);
    }
    // Only a break reaches this line, and at that point id holds the child that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
