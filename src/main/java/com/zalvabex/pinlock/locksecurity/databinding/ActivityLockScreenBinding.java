/*
 * Gives the lock overlay typed access to its fourteen views, including the custom GoodPinKeyPad
 * and PatternLockView. inflate creates the tree and hands the root to bind. bind resolves each id
 * in a fixed order and builds the binding only when every view is present; the first missing id
 * ends the search with an exception naming it. Custom views are constructed during inflation, so a
 * failure inside GoodPinKeyPad's init surfaces from inflate, before bind runs.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voice.lock.lockscreen.passcodelockapps.utils.custom_view.GoodPinKeyPad;
import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.view.PatternLockView;

/**
 * Typed views of activity_lock_screen, the overlay the lock service adds to the window manager.
 * The PIN and pattern containers are shown one at a time.
 */
public final class ActivityLockScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgLock;

  @NonNull
  public final ImageView ivCloseAlert;

  @NonNull
  public final LinearLayout llErrorPin;

  @NonNull
  public final LinearLayout patternLockContainer;

  @NonNull
  public final PatternLockView patternView;

  @NonNull
  public final LinearLayout pinLockContainer;

  @NonNull
  public final GoodPinKeyPad pinView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgotPassPattern;

  @NonNull
  public final TextView tvForgotPassPin;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvPrMess;

  /**
   * Only bind calls this, with all fourteen views found, so no field is null afterwards.
   */
  private ActivityLockScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgLock,
      @NonNull ImageView ivCloseAlert, @NonNull LinearLayout llErrorPin,
      @NonNull LinearLayout patternLockContainer, @NonNull PatternLockView patternView,
      @NonNull LinearLayout pinLockContainer, @NonNull GoodPinKeyPad pinView, @NonNull TextView tv1,
      @NonNull TextView tvError, @NonNull TextView tvForgotPassPattern,
      @NonNull TextView tvForgotPassPin, @NonNull TextView tvPr, @NonNull TextView tvPrMess) {
    this.rootView = rootView;
    this.ivBgLock = ivBgLock;
    this.ivCloseAlert = ivCloseAlert;
    this.llErrorPin = llErrorPin;
    this.patternLockContainer = patternLockContainer;
    this.patternView = patternView;
    this.pinLockContainer = pinLockContainer;
    this.pinView = pinView;
    this.tv1 = tv1;
    this.tvError = tvError;
    this.tvForgotPassPattern = tvForgotPassPattern;
    this.tvForgotPassPin = tvForgotPassPin;
    this.tvPr = tvPr;
    this.tvPrMess = tvPrMess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same ConstraintLayout, the view a caller attaches to or removes from its
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied, so whoever adds the
    // view must supply its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only supplies its layout params here.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: with iv_bg_lock and tv_pr_mess both
      // absent, only iv_bg_lock is named.
      id = R.id.iv_bg_lock;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      ImageView ivBgLock = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLock == null) {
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

      id = R.id.pattern_lock_container;
      LinearLayout patternLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (patternLockContainer == null) {
        break missingId;
      }

      id = R.id.pattern_view;
      // The result is assigned as a PatternLockView; a view of another class under this id throws
      // ClassCastException rather than being reported missing.
      PatternLockView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.pin_Lock_container;
      LinearLayout pinLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinLockContainer == null) {
        break missingId;
      }

      id = R.id.pin_view;
      // The keypad found here has already run its init during inflate, with the attributes given
      // in the layout.
      GoodPinKeyPad pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pass_pattern;
      TextView tvForgotPassPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassPattern == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pass_pin;
      TextView tvForgotPassPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassPin == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityLockScreenBinding((ConstraintLayout) rootView, ivBgLock, ivCloseAlert,
          llErrorPin, patternLockContainer, patternView, pinLockContainer, pinView, tv1, tvError,
          tvForgotPassPattern, tvForgotPassPin, tvPr, tvPrMess);
    }
    // getResourceName yields the package:id/name form, for example ending in id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
