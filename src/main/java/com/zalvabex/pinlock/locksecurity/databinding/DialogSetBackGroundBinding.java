/*
 * Provides typed fields for the dialog_set_back_ground layout: a root ConstraintLayout, three
 * LinearLayouts and one plain View. The inflate overloads hand the new tree to bind. bind looks up
 * set_both, set_home, set_lock and view in that order, and builds the holder only when all four
 * are found.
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

public final class DialogSetBackGroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout setBoth;

  @NonNull
  public final LinearLayout setHome;

  @NonNull
  public final LinearLayout setLock;

  /**
   * Declared as plain View, so any widget class under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DialogSetBackGroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout setBoth, @NonNull LinearLayout setHome, @NonNull LinearLayout setLock,
      @NonNull View view) {
    this.rootView = rootView;
    this.setBoth = setBoth;
    this.setHome = setHome;
    this.setLock = setLock;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetBackGroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetBackGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts. Attaching
    // to a non-null parent follows when requested.
    View root = inflater.inflate(R.layout.dialog_set_back_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetBackGroundBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A break leaves id at the first id not found. For example, with set_both present and set_home
    // absent, the message names set_home.
    missingId: {
      id = R.id.set_both;
      LinearLayout setBoth = ViewBindings.findChildViewById(rootView, id);
      if (setBoth == null) {
        break missingId;
      }

      id = R.id.set_home;
      LinearLayout setHome = ViewBindings.findChildViewById(rootView, id);
      if (setHome == null) {
        break missingId;
      }

      id = R.id.set_lock;
      LinearLayout setLock = ViewBindings.findChildViewById(rootView, id);
      if (setLock == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogSetBackGroundBinding((ConstraintLayout) rootView, setBoth, setHome, setLock,
          view);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
