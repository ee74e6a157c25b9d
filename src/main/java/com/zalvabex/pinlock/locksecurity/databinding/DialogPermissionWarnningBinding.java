/*
 * Wraps the dialog_permission_warnning layout: a root ConstraintLayout and four TextViews, two
 * used as cancel and ok controls and two holding a title and a message. Either inflate overload
 * builds the tree and hands it to bind. bind resolves the four ids in a fixed order and returns a
 * holder only if each one resolves. Otherwise it throws with the name of the first id it could not
 * find.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class DialogPermissionWarnningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancelWarning;

  @NonNull
  public final TextView tvOkWarning;

  @NonNull
  public final TextView tvWarningMess;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Takes the views already found by bind; it does no lookups or checks of its own.
   */
  private DialogPermissionWarnningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancelWarning, @NonNull TextView tvOkWarning,
      @NonNull TextView tvWarningMess, @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.tvCancelWarning = tvCancelWarning;
    this.tvOkWarning = tvOkWarning;
    this.tvWarningMess = tvWarningMess;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionWarnningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionWarnningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root itself, which bind needs to cast to
    // ConstraintLayout. If attach were true here, the parent would be returned instead.
    View root = inflater.inflate(R.layout.dialog_permission_warnning, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionWarnningBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The order of these blocks decides which name is reported. If tv_cancel_warning and
    // tv_ok_warning are found but tv_warning_mess is missing, the message names tv_warning_mess
    // even if tv_warning_title is also missing.
    missingId: {
      id = R.id.tv_cancel_warning;
      TextView tvCancelWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelWarning == null) {
        break missingId;
      }

      id = R.id.tv_ok_warning;
      TextView tvOkWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOkWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning_mess;
      TextView tvWarningMess = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMess == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all four
      // children were found.
      return new DialogPermissionWarnningBinding((ConstraintLayout) rootView, tvCancelWarning,
          tvOkWarning, tvWarningMess, tvWarningTitle);
    }
    // Converts the numeric id into its package:id/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
