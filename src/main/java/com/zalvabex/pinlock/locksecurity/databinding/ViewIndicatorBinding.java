/*
 * Binds the view_indicator layout, whose ConstraintLayout root holds two images and a text label,
 * to typed fields. inflate creates the view tree and passes it to bind. bind finds the three
 * children by id and builds the binding only if every one exists. A missing child ends in a
 * NullPointerException naming that id.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class ViewIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHideIndicator;

  @NonNull
  public final ImageView ivIndicatorBg;

  @NonNull
  public final TextView tvIndicator;

  private ViewIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHideIndicator, @NonNull ImageView ivIndicatorBg,
      @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.ivHideIndicator = ivHideIndicator;
    this.ivIndicatorBg = ivIndicatorBg;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the layout's own root. Adding it to parent is a
    // separate explicit step, and bind always sees that root.
    View root = inflater.inflate(R.layout.view_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order here decides which id is reported: if both the background and the label are absent,
      // iv_indicator_bg is named because it is checked first.
      id = R.id.iv_hide_indicator;
      ImageView ivHideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivHideIndicator == null) {
        break missingId;
      }

      id = R.id.iv_indicator_bg;
      ImageView ivIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorBg == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so any other root type fails here even when all
      // three children exist.
      return new ViewIndicatorBinding((ConstraintLayout) rootView, ivHideIndicator, ivIndicatorBg,
          tvIndicator);
    }
    // id still holds the value assigned just before the failed null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
