/*
 * Gives typed access to the seventeen child views of the fragment_home layout plus its root
 * ConstraintLayout. This is the largest of these holders. The layout is built either by the
 * inflate overloads or by the caller, and bind then resolves every child by id in a fixed
 * sequence. Any single missing id aborts the whole binding with a NullPointerException that names
 * it, so no partly filled holder can exist. After construction the fields are final and non-null,
 * and each refers to a view inside the same tree as getRoot.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, so this lookup accepts whatever widget class the layout places under
   * disable_view.
   */
  @NonNull
  public final View disableView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Typed as ConstraintLayout despite the ll prefix shared with the LinearLayout fields. The
   * layout must use that class for ll_change_password, or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout llChangePassword;

  @NonNull
  public final LinearLayout llLockstatus;

  @NonNull
  public final LinearLayout llMyLockscreen;

  @NonNull
  public final LinearLayout llWallpaper;

  @NonNull
  public final Switch swStatus;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvLockScreen;

  @NonNull
  public final TextView tvLockType;

  @NonNull
  public final TextView tvLockscreenCount;

  @NonNull
  public final TextView tvWallpaperCount;

  /**
   * Private and reached only from bind, after all seventeen lookups have returned non-null views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull View disableView, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout4,
      @NonNull ConstraintLayout llChangePassword, @NonNull LinearLayout llLockstatus,
      @NonNull LinearLayout llMyLockscreen, @NonNull LinearLayout llWallpaper,
      @NonNull Switch swStatus, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView tvContent, @NonNull TextView tvExplore, @NonNull TextView tvLockScreen,
      @NonNull TextView tvLockType, @NonNull TextView tvLockscreenCount,
      @NonNull TextView tvWallpaperCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.disableView = disableView;
    this.imageView3 = imageView3;
    this.linearLayout4 = linearLayout4;
    this.llChangePassword = llChangePassword;
    this.llLockstatus = llLockstatus;
    this.llMyLockscreen = llMyLockscreen;
    this.llWallpaper = llWallpaper;
    this.swStatus = swStatus;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvContent = tvContent;
    this.tvExplore = tvExplore;
    this.tvLockScreen = tvLockScreen;
    this.tvLockType = tvLockType;
    this.tvLockscreenCount = tvLockscreenCount;
    this.tvWallpaperCount = tvWallpaperCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only supplies layout params. The returned view is the
    // fragment_home root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Seventeen lookups run in field order, and each break stops the sequence at the first
    // failure. For example, if cardView, disable_view and imageView3 resolve but linearLayout4
    // does not, id is R.id.linearLayout4, and no later ids are checked.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.disable_view;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      // findChildViewById returns a generic type, so assigning it to ConstraintLayout checks the
      // view's class. A LinearLayout here would throw ClassCastException rather than break.
      ConstraintLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_lockstatus;
      LinearLayout llLockstatus = ViewBindings.findChildViewById(rootView, id);
      if (llLockstatus == null) {
        break missingId;
      }

      id = R.id.ll_my_lockscreen;
      LinearLayout llMyLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (llMyLockscreen == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper;
      LinearLayout llWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (llWallpaper == null) {
        break missingId;
      }

      id = R.id.sw_status;
      // The same class check applies here: the view under sw_status must be a Switch.
      Switch swStatus = ViewBindings.findChildViewById(rootView, id);
      if (swStatus == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_lock_screen;
      TextView tvLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreen == null) {
        break missingId;
      }

      id = R.id.tv_lock_type;
      TextView tvLockType = ViewBindings.findChildViewById(rootView, id);
      if (tvLockType == null) {
        break missingId;
      }

      id = R.id.tv_lockscreen_count;
      TextView tvLockscreenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLockscreenCount == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_count;
      TextView tvWallpaperCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperCount == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many parameters share the
      // TextView type, so swapping two of them would still compile but would bind the wrong views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, cardView, disableView, imageView3,
          linearLayout4, llChangePassword, llLockstatus, llMyLockscreen, llWallpaper, swStatus,
          textView4, textView5, tvContent, tvExplore, tvLockScreen, tvLockType,
          tvLockscreenCount, tvWallpaperCount);
    }
    // Only a break reaches this line. id then holds the first missing id, and getResourceName
    // gives its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
