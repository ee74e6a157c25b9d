/*
 * Gives typed access to the views of the activity_pattern layout, including a PatternLockView and
 * a LottieAnimationView. inflate builds the tree from that layout and hands the root to bind. bind
 * looks up fourteen children by id in a fixed order and stores them, with the root, in the final
 * fields of a new instance. bind throws on the first id it cannot find, so a returned binding has
 * every field set, and callers take the root from getRoot.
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
import com.zalvabex.pinlock.locksecurity.view.PatternLockView;

public final class ActivityPatternBinding implements ViewBinding {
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
  public final LinearLayout llErrorPin;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvErrorPattern;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvPrMess;

  /**
   * Only bind calls this, after each of the fourteen lookups returned non-null, which is what
   * makes the NonNull annotations on the public fields hold.
   */
  private ActivityPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerMain, @NonNull AppCompatButton btnApplyTheme,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCloseAlert,
      @NonNull LinearLayout llErrorPin, @NonNull LottieAnimationView loadingAnim,
      @NonNull LinearLayout loadingView, @NonNull PatternLockView patternLockView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvErrorPattern,
      @NonNull TextView tvForgotPass, @NonNull TextView tvPr, @NonNull TextView tvPrMess) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.btnApplyTheme = btnApplyTheme;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCloseAlert = ivCloseAlert;
    this.llErrorPin = llErrorPin;
    this.loadingAnim = loadingAnim;
    this.loadingView = loadingView;
    this.patternLockView = patternLockView;
    this.relativeLayout = relativeLayout;
    this.tvErrorPattern = tvErrorPattern;
    this.tvForgotPass = tvForgotPass;
    this.tvPr = tvPr;
    this.tvPrMess = tvPrMess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so the layout_ attributes on
    // the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still shapes the LayoutParams,
    // but inflate then returns the new root instead of the parent, and bind must receive that
    // root.
    View root = inflater.inflate(R.layout.activity_pattern, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatternBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups run in the order below, and that order decides which id the exception reports when
    // several views are missing; adding a view means adding a step here and a constructor
    // argument.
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

      id = R.id.pattern_lock_view;
      // findChildViewById returns whatever type the local declares, so a view with this id that is
      // not a PatternLockView fails here with ClassCastException instead of leading to the break.
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_pattern;
      TextView tvErrorPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPattern == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout; bind called on any other
      // root throws ClassCastException.
      return new ActivityPatternBinding((ConstraintLayout) rootView, bannerMain, btnApplyTheme,
          ivBack, ivBg, ivCloseAlert, llErrorPin, loadingAnim, loadingView, patternLockView,
          relativeLayout, tvErrorPattern, tvForgotPass, tvPr, tvPrMess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if banner_main is found but btn_apply_theme is not, the block exits with id
    // equal to R.id.btn_apply_theme, and getResourceName turns it into a
    // package:id/btn_apply_theme string for the message; later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
