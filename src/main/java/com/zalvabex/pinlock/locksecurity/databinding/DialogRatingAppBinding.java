/*
 * Exposes the views of the dialog_rating_app layout through a holder whose root is a
 * RelativeLayout, unlike the ConstraintLayout roots of the other dialog holders. The views are two
 * TextViews named as buttons, an ImageView, a RatingBar and two more TextViews. The inflate
 * overloads create the tree and pass it to bind. bind checks the six ids in turn and builds the
 * holder only when all exist.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class DialogRatingAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final TextView btnRateUs;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RatingBar rtb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all six fields non-null.
   */
  private DialogRatingAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNotNow,
      @NonNull TextView btnRateUs, @NonNull ImageView imgIcon, @NonNull RatingBar rtb,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnRateUs = btnRateUs;
    this.imgIcon = imgIcon;
    this.rtb = rtb;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout root itself; the parent supplies only layout params
    // here, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.dialog_rating_app, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingAppBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Six lookups run in field order from btnNotNow to tvTitle. If btnNotNow, btnRateUs and
    // imgIcon are found but rtb is missing, id is R.id.rtb when the loop breaks.
    missingId: {
      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      TextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rtb;
      // Assigning to RatingBar checks the view's class, so a differently typed view under rtb
      // throws ClassCastException here.
      RatingBar rtb = ViewBindings.findChildViewById(rootView, id);
      if (rtb == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a view of any other type throws
      // ClassCastException.
      return new DialogRatingAppBinding((RelativeLayout) rootView, btnNotNow, btnRateUs, imgIcon,
          rtb, tvContent, tvTitle);
    }
    // Reached only after a break, with id still set to the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
