/*
 * Gives typed access to the views of the activity_pin_lock layout, including a GoodPinKeyPad and a
 * LottieAnimationView. inflate builds the tree from that layout and hands the root to bind. bind
 * looks up fifteen children by id, in order, and stores them with the root in a new immutable
 * instance. bind stops at the first id it cannot find and throws, so a returned instance never has
 * a null field.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvabex.pinlock.locksecurity.R;
import com.voice.lock.lockscreen.passcodelockapps.utils.custom_view.GoodPinKeyPad;

public final class ActivityPinLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerMain;

  @NonNull
  public final AppCompatButton btnApplyTheme;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCloseAlert;

  @NonNull
  public final ImageView ivViewPass;

  @NonNull
  public final LinearLayout llErrorPin;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * The view inflated under pin_view must be a GoodPinKeyPad or a subclass for the assignment in
   * bind to pass.
   */
  @NonNull
  public final GoodPinKeyPad pinView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvErrorPin;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvPrMess;

  /**
   * Only bind constructs this, passing views that it has already checked for null, one per public
   * field.
   */
  private ActivityPinLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerMain, @NonNull AppCompatButton btnApplyTheme,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCloseAlert,
      @NonNull ImageView ivViewPass, @NonNull LinearLayout llErrorPin,
      @NonNull LottieAnimationView loadingAnim, @NonNull LinearLayout loadingView,
      @NonNull GoodPinKeyPad pinView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvErrorPin, @NonNull TextView tvForgotPass, @NonNull TextView tvPr,
      @NonNull TextView tvPrMess) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.btnApplyTheme = btnApplyTheme;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCloseAlert = ivCloseAlert;
    this.ivViewPass = ivViewPass;
    this.llErrorPin = llErrorPin;
    this.loadingAnim = loadingAnim;
    this.loadingView = loadingView;
    this.pinView = pinView;
    this.relativeLayout = relativeLayout;
    this.tvErrorPin = tvErrorPin;
    this.tvForgotPass = tvForgotPass;
    this.tvPr = tvPr;
    this.tvPrMess = tvPrMess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override: ViewBinding.getRoot returns View, while this returns the
    // ConstraintLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no parent-derived
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must not attach here, because with attachToRoot true it would return parent, not the
    // new root that bind expects; attaching happens just below instead.
    View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinLockBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups happen in a fixed order, one labeled break per view; the order only matters for
    // which id is reported when more than one view is missing.
    missingId: {
      id = R.id.banner_main;
      FrameLayout bannerMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.btn_apply_theme;
      AppCompatButton btnApplyTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTheme == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close_alert;
      ImageView ivCloseAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAlert == null) {
        break missingId;
      }

      id = R.id.iv_view_pass;
      ImageView ivViewPass = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPass == null) {
        break missingId;
      }

      id = R.id.ll_error_pin;
      LinearLayout llErrorPin = ViewBindings.findChildViewById(rootView, id);
      if (llErrorPin == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pin_view;
      // As with every lookup, the assignment casts the found view to the declared type, so a
      // pin_view that is not a GoodPinKeyPad throws ClassCastException here instead of breaking
      // out.
      GoodPinKeyPad pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_pin;
      TextView tvErrorPin = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPin == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pass;
      TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tv_pr;
      TextView tvPr = ViewBindings.findChildViewById(rootView, id);
      if (tvPr == null) {
        break missingId;
      }

      id = R.id.tv_pr_mess;
      TextView tvPrMess = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMess == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all fifteen lookups have succeeded.
      return new ActivityPinLockBinding((ConstraintLayout) rootView, bannerMain, btnApplyTheme,
          ivBack, ivBg, ivCloseAlert, ivViewPass, llErrorPin, loadingAnim, loadingView, pinView,
          relativeLayout, tvErrorPin, tvForgotPass, tvPr, tvPrMess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: with banner_main through iv_close_alert present and iv_view_pass absent, id
    // holds R.id.iv_view_pass, the remaining nine lookups are skipped, and the message is the
    // fixed prefix followed by that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
