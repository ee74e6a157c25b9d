/*
 * Binds the dialog_reward layout, whose root is a ConstraintLayout with a single required
 * LinearLayout child, ll_see_ads. Inflating and binding follow the same two-step path as the other
 * holders: inflate creates the tree and bind finds the child or throws.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSeeAds;

  /**
   * Private; bind calls it only after llSeeAds has been found.
   */
  private DialogRewardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSeeAds) {
    this.rootView = rootView;
    this.llSeeAds = llSeeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root ConstraintLayout so bind can cast it; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that the exception after the block can name it. With a
    // single lookup, it is always ll_see_ads.
    int id;
    missingId: {
      id = R.id.ll_see_ads;
      LinearLayout llSeeAds = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAds == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogRewardBinding((ConstraintLayout) rootView, llSeeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
