/*
 * Wraps the activity_security_question layout so callers reach its views through typed final
 * fields instead of repeated lookups. Callers can either inflate, which builds the view tree from
 * the layout and passes it to bind, or call bind directly on a tree they already hold. bind looks
 * up all twenty-one child ids in a fixed order and only then calls the private constructor, so
 * every public field of a returned instance refers to a view that was found. If any id is absent,
 * no instance is made and a NullPointerException names the first absent id in that order.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

/**
 * Implementing ViewBinding lets code that holds only the interface still reach the root view
 * through getRoot.
 */
public final class ActivitySecurityQuestionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object passed to bind, typed as
   * ConstraintLayout after the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerMain;

  @NonNull
  public final AppCompatButton btnSaveAnswer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivArrowdown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseAlert;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llErrorPin;

  @NonNull
  public final TextView tvErrorSecurity;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  @NonNull
  public final TextView tvQuestion4;

  @NonNull
  public final TextView tvQuestion5;

  @NonNull
  public final TextView tvQuestion6;

  @NonNull
  public final TextView tvQuestion7;

  @NonNull
  public final TextView tvQuestion8;

  @NonNull
  public final TextView tvQuestion9;

  @NonNull
  public final TextView tvSuccessMess;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument for null
   * before calling it; the constructor itself stores the references as given without checking
   * them.
   */
  private ActivitySecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerMain, @NonNull AppCompatButton btnSaveAnswer,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText etAnswer, @NonNull ImageView ivArrowdown, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseAlert, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llErrorPin, @NonNull TextView tvErrorSecurity,
      @NonNull TextView tvQuestion1, @NonNull TextView tvQuestion2, @NonNull TextView tvQuestion3,
      @NonNull TextView tvQuestion4, @NonNull TextView tvQuestion5, @NonNull TextView tvQuestion6,
      @NonNull TextView tvQuestion7, @NonNull TextView tvQuestion8, @NonNull TextView tvQuestion9,
      @NonNull TextView tvSuccessMess) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.btnSaveAnswer = btnSaveAnswer;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.etAnswer = etAnswer;
    this.ivArrowdown = ivArrowdown;
    this.ivBack = ivBack;
    this.ivCloseAlert = ivCloseAlert;
    this.linearLayout2 = linearLayout2;
    this.llErrorPin = llErrorPin;
    this.tvErrorSecurity = tvErrorSecurity;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
    this.tvQuestion4 = tvQuestion4;
    this.tvQuestion5 = tvQuestion5;
    this.tvQuestion6 = tvQuestion6;
    this.tvQuestion7 = tvQuestion7;
    this.tvQuestion8 = tvQuestion8;
    this.tvQuestion9 = tvQuestion9;
    this.tvSuccessMess = tvSuccessMess;
  }

  /**
   * The field is final, so this returns the same root object for the life of the instance and does
   * no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's own
   * layout_width and layout_height attributes are not turned into params, and the returned root is
   * attached to nothing.
   */
  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's root rather than parent,
    // while a non-null parent still supplies matching layout params; attaching, when wanted, is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_security_question, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this
      // throws NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    // bind runs on the freshly added root, so if the layout lacks a required id the exception
    // comes after the root may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource id of
    // the lookup that failed.
    int id;
    // Any failed lookup breaks out to the error code after the block; the block cannot fall
    // through to it, because its last statement is a return.
    missingId: {
      // Each step sets id before its lookup, so the order decides what is reported: if both
      // et_answer and tv_question3 are absent, only et_answer is named because it is checked
      // first.
      id = R.id.banner_main;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // generic result is cast at this assignment, so a view with this id but another class throws
      // ClassCastException here rather than reaching the missing-id path.
      FrameLayout bannerMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.btn_save_answer;
      AppCompatButton btnSaveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAnswer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.iv_arrowdown;
      ImageView ivArrowdown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowdown == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_alert;
      ImageView ivCloseAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAlert == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_error_pin;
      LinearLayout llErrorPin = ViewBindings.findChildViewById(rootView, id);
      if (llErrorPin == null) {
        break missingId;
      }

      id = R.id.tv_error_security;
      TextView tvErrorSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSecurity == null) {
        break missingId;
      }

      // The nine tv_question ids are each required like the rest, so the lack of any one of them
      // in the layout makes bind fail for the whole screen.
      id = R.id.tv_question1;
      TextView tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tv_question2;
      TextView tvQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tv_question3;
      TextView tvQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion3 == null) {
        break missingId;
      }

      id = R.id.tv_question4;
      TextView tvQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion4 == null) {
        break missingId;
      }

      id = R.id.tv_question5;
      TextView tvQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion5 == null) {
        break missingId;
      }

      id = R.id.tv_question6;
      TextView tvQuestion6 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion6 == null) {
        break missingId;
      }

      id = R.id.tv_question7;
      TextView tvQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion7 == null) {
        break missingId;
      }

      id = R.id.tv_question8;
      TextView tvQuestion8 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion8 == null) {
        break missingId;
      }

      id = R.id.tv_question9;
      TextView tvQuestion9 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion9 == null) {
        break missingId;
      }

      id = R.id.tv_success_mess;
      TextView tvSuccessMess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMess == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ActivitySecurityQuestionBinding((ConstraintLayout) rootView, bannerMain,
          btnSaveAnswer, constraintLayout, constraintLayout2, etAnswer, ivArrowdown, ivBack,
          ivCloseAlert, linearLayout2, llErrorPin, tvErrorSecurity, tvQuestion1, tvQuestion2,
          tvQuestion3, tvQuestion4, tvQuestion5, tvQuestion6, tvQuestion7, tvQuestion8, tvQuestion9,
          tvSuccessMess);
    }
    // Reached only through a break. It turns the int id into its full name, for example
    // "com.zalvabex.pinlock.locksecurity:id/et_answer".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name; the type is NullPointerException
    // even though nothing was dereferenced, and the throw leaves no partly built binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
