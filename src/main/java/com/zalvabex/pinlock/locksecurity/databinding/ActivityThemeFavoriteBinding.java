/*
 * Maps the activity_theme_favorite layout onto eight typed fields, including a RecyclerView and a
 * LinearLayout held as llEmpty. inflate builds the tree from the layout, optionally adds it to a
 * parent, and passes it to bind; bind can also be called on a tree already inflated from this
 * layout. bind finds each id beneath the root, in the order of the fields, and builds the binding
 * only if all eight exist. The fields are final and public, so a returned binding always refers to
 * the same views it was built with.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class ActivityThemeFavoriteBinding implements ViewBinding {
  /**
   * Private and final; getRoot is the only way to read it, and it holds the object bind received,
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerMain;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcvFavorite;

  @NonNull
  public final TextView tvPatternlockFavorite;

  @NonNull
  public final TextView tvPinlockFavorite;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private ActivityThemeFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerMain, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rcvFavorite, @NonNull TextView tvPatternlockFavorite,
      @NonNull TextView tvPinlockFavorite) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.linearLayout = linearLayout;
    this.llEmpty = llEmpty;
    this.rcvFavorite = rcvFavorite;
    this.tvPatternlockFavorite = tvPatternlockFavorite;
    this.tvPinlockFavorite = tvPinlockFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is not attached to anything and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, while a
    // non-null parent still lets matching layout params be made for it.
    View root = inflater.inflate(R.layout.activity_theme_favorite, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeFavoriteBinding bind(@NonNull View rootView) {
    // Written before each lookup so that after a break it names the id that failed.
    int id;
    missingId: {
      id = R.id.banner_main;
      FrameLayout bannerMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_favorite;
      // The result is cast to RecyclerView at this assignment; a view of another class under
      // rcv_favorite throws ClassCastException instead of reaching the missing-id error.
      RecyclerView rcvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rcvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_patternlock_favorite;
      TextView tvPatternlockFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternlockFavorite == null) {
        break missingId;
      }

      id = R.id.tv_pinlock_favorite;
      TextView tvPinlockFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvPinlockFavorite == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityThemeFavoriteBinding((ConstraintLayout) rootView, bannerMain,
          constraintLayout, ivBack, linearLayout, llEmpty, rcvFavorite, tvPatternlockFavorite,
          tvPinlockFavorite);
    }
    // Gives the resource name of the first missing id, for example
    // "com.zalvabex.pinlock.locksecurity:id/rcv_favorite".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ends bind without creating a partial binding, so no caller ever holds an
    // instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
