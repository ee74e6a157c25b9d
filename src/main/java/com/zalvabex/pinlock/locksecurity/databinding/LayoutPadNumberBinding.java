/*
 * Inflates or wraps the layout_pad_number layout and keeps references to its keypad views: two
 * image buttons, six IndicatorView instances and the layout holding them, ten ImageViews, eleven
 * key TextViews, a keypad container and an error TextView. Every path ends in bind, which looks up
 * 32 ids beneath the root in field order and then treats the root LinearLayout itself as
 * rootLayout. Only a fully resolved set produces a binding; the first id that cannot be found
 * aborts with an exception naming it. The references never change once the private constructor
 * returns.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.view.IndicatorView;

public final class LayoutPadNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same LinearLayout object is also exposed as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backLeft;

  @NonNull
  public final ImageButton backRight;

  /**
   * indicator1 to indicator6 are six separate fields, not an array, so code that walks them has to
   * name each one.
   */
  @NonNull
  public final IndicatorView indicator1;

  @NonNull
  public final IndicatorView indicator2;

  @NonNull
  public final IndicatorView indicator3;

  @NonNull
  public final IndicatorView indicator4;

  @NonNull
  public final IndicatorView indicator5;

  @NonNull
  public final IndicatorView indicator6;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * ivNumber0 to ivNumber9 hold the ten ImageViews resolved from iv_number0 to iv_number9.
   */
  @NonNull
  public final ImageView ivNumber0;

  @NonNull
  public final ImageView ivNumber1;

  @NonNull
  public final ImageView ivNumber2;

  @NonNull
  public final ImageView ivNumber3;

  @NonNull
  public final ImageView ivNumber4;

  @NonNull
  public final ImageView ivNumber5;

  @NonNull
  public final ImageView ivNumber6;

  @NonNull
  public final ImageView ivNumber7;

  @NonNull
  public final ImageView ivNumber8;

  @NonNull
  public final ImageView ivNumber9;

  /**
   * There are eleven key TextViews, key0 to key9 plus key11; no key10 field exists.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key11;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final LinearLayout keyPadContainer;

  /**
   * Resolved from R.id.mErrorText, an id spelled the same as the field.
   */
  @NonNull
  public final TextView mErrorText;

  /**
   * Not found by id: bind assigns the cast root here, so rootLayout and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Arguments are positional and many share a type, so swapping two of one type, for example key2
   * and key3, would still compile but bind the wrong view; the call in bind must follow this order
   * exactly.
   */
  private LayoutPadNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backLeft,
      @NonNull ImageButton backRight, @NonNull IndicatorView indicator1,
      @NonNull IndicatorView indicator2, @NonNull IndicatorView indicator3,
      @NonNull IndicatorView indicator4, @NonNull IndicatorView indicator5,
      @NonNull IndicatorView indicator6, @NonNull LinearLayout indicatorLayout,
      @NonNull ImageView ivNumber0, @NonNull ImageView ivNumber1, @NonNull ImageView ivNumber2,
      @NonNull ImageView ivNumber3, @NonNull ImageView ivNumber4, @NonNull ImageView ivNumber5,
      @NonNull ImageView ivNumber6, @NonNull ImageView ivNumber7, @NonNull ImageView ivNumber8,
      @NonNull ImageView ivNumber9, @NonNull TextView key0, @NonNull TextView key1,
      @NonNull TextView key11, @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4,
      @NonNull TextView key5, @NonNull TextView key6, @NonNull TextView key7, @NonNull TextView key8,
      @NonNull TextView key9, @NonNull LinearLayout keyPadContainer,
      @NonNull TextView mErrorText, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.backLeft = backLeft;
    this.backRight = backRight;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.indicator6 = indicator6;
    this.indicatorLayout = indicatorLayout;
    this.ivNumber0 = ivNumber0;
    this.ivNumber1 = ivNumber1;
    this.ivNumber2 = ivNumber2;
    this.ivNumber3 = ivNumber3;
    this.ivNumber4 = ivNumber4;
    this.ivNumber5 = ivNumber5;
    this.ivNumber6 = ivNumber6;
    this.ivNumber7 = ivNumber7;
    this.ivNumber8 = ivNumber8;
    this.ivNumber9 = ivNumber9;
    this.key0 = key0;
    this.key1 = key1;
    this.key11 = key11;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyPadContainer = keyPadContainer;
    this.mErrorText = mErrorText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPadNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPadNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the check that follows.
    View root = inflater.inflate(R.layout.layout_pad_number, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required view is missing the exception comes
    // after parent already holds the new tree.
    return bind(root);
  }

  @NonNull
  public static LayoutPadNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.back_left;
      // Lookups run below rootView, not on it, so an id set on the root element itself would count
      // as missing.
      ImageButton backLeft = ViewBindings.findChildViewById(rootView, id);
      if (backLeft == null) {
        break missingId;
      }

      id = R.id.back_right;
      ImageButton backRight = ViewBindings.findChildViewById(rootView, id);
      if (backRight == null) {
        break missingId;
      }

      // All six indicators are required; a layout with only four would make bind stop at
      // indicator_5 and report that id.
      id = R.id.indicator_1;
      IndicatorView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      IndicatorView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator_3;
      IndicatorView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator_4;
      IndicatorView indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.indicator_5;
      IndicatorView indicator5 = ViewBindings.findChildViewById(rootView, id);
      if (indicator5 == null) {
        break missingId;
      }

      id = R.id.indicator_6;
      IndicatorView indicator6 = ViewBindings.findChildViewById(rootView, id);
      if (indicator6 == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // Each number image is required; with iv_number3 absent, bind stops after finding iv_number0
      // to iv_number2 and reports iv_number3.
      id = R.id.iv_number0;
      ImageView ivNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber0 == null) {
        break missingId;
      }

      id = R.id.iv_number1;
      ImageView ivNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber1 == null) {
        break missingId;
      }

      id = R.id.iv_number2;
      ImageView ivNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber2 == null) {
        break missingId;
      }

      id = R.id.iv_number3;
      ImageView ivNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber3 == null) {
        break missingId;
      }

      id = R.id.iv_number4;
      ImageView ivNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber4 == null) {
        break missingId;
      }

      id = R.id.iv_number5;
      ImageView ivNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber5 == null) {
        break missingId;
      }

      id = R.id.iv_number6;
      ImageView ivNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber6 == null) {
        break missingId;
      }

      id = R.id.iv_number7;
      ImageView ivNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber7 == null) {
        break missingId;
      }

      id = R.id.iv_number8;
      ImageView ivNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber8 == null) {
        break missingId;
      }

      id = R.id.iv_number9;
      ImageView ivNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber9 == null) {
        break missingId;
      }

      id = R.id.key0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      // key11 is checked between key1 and key2, so if key11 and key2 are both missing, the error
      // names key11.
      id = R.id.key11;
      TextView key11 = ViewBindings.findChildViewById(rootView, id);
      if (key11 == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      // The container is looked up after every key, so a missing key is reported ahead of a
      // missing container.
      id = R.id.key_pad_container;
      LinearLayout keyPadContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyPadContainer == null) {
        break missingId;
      }

      id = R.id.mErrorText;
      TextView mErrorText = ViewBindings.findChildViewById(rootView, id);
      if (mErrorText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, after
      // all 32 lookups have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The root reaches the constructor twice, once as rootView and once as rootLayout.
      return new LayoutPadNumberBinding((LinearLayout) rootView, backLeft, backRight, indicator1,
          indicator2, indicator3, indicator4, indicator5, indicator6, indicatorLayout, ivNumber0,
          ivNumber1, ivNumber2, ivNumber3, ivNumber4, ivNumber5, ivNumber6, ivNumber7, ivNumber8,
          ivNumber9, key0, key1, key11, key2, key3, key4, key5, key6, key7, key8, key9,
          keyPadContainer, mErrorText, rootLayout);
    }
    // The resource name looks like com.zalvabex.pinlock.locksecurity:id/key5, so the message
    // states the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null @NonNull field can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
