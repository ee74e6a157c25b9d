/*
 * Gives typed access to the root ConstraintLayout and four child views of the
 * dialog_change_lock_type layout. Both inflate overloads create the view tree and pass its root to
 * bind. bind finds each child by id and builds the holder only when all four are present. A caller
 * that already holds an inflated tree can call bind directly.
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

public final class DialogChangeLockTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final TextView tvAplly;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeLockMess;

  private DialogChangeLockTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivX,
      @NonNull TextView tvAplly, @NonNull TextView tvCancel, @NonNull TextView tvChangeLockMess) {
    this.rootView = rootView;
    this.ivX = ivX;
    this.tvAplly = tvAplly;
    this.tvCancel = tvCancel;
    this.tvChangeLockMess = tvChangeLockMess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. It also
    // returns the layout's own root rather than the parent, and bind needs that root for its cast.
    View root = inflater.inflate(R.layout.dialog_change_lock_type, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLockTypeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each break leaves id on the lookup that failed, so the exception names the first missing
    // view. For example, with iv_x found and tv_aplly absent, id stays R.id.tv_aplly.
    missingId: {
      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.tv_aplly;
      TextView tvAplly = ViewBindings.findChildViewById(rootView, id);
      if (tvAplly == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_lock_mess;
      TextView tvChangeLockMess = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLockMess == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogChangeLockTypeBinding((ConstraintLayout) rootView, ivX, tvAplly, tvCancel,
          tvChangeLockMess);
    }
    // Reached only through a break. getResourceName returns the full package:id/entry name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
