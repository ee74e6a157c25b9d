/*
 * Binds the shimmer_native_item_theme layout: a ShimmerFrameLayout root, and beneath it a
 * NativeAdView alongside icon, body, call-to-action, headline and content views. Lookups, ids,
 * order and field types match ShimmerNativeIntroBinding; only the inflated layout differs. inflate
 * builds the tree and passes it to bind, which either returns a binding with all six views or
 * throws on the first id it cannot find.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalvabex.pinlock.locksecurity.R;

public final class ShimmerNativeItemThemeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final RelativeLayout adUnitContent;

  /**
   * Found by id below the root, so it is a separate object from the ShimmerFrameLayout that
   * getRoot() returns.
   */
  @NonNull
  public final NativeAdView nativeAds;

  private ShimmerNativeItemThemeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull RelativeLayout adUnitContent, @NonNull NativeAdView nativeAds) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adUnitContent = adUnitContent;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here; the false flag keeps the inflater
    // from attaching.
    View root = inflater.inflate(R.layout.shimmer_native_item_theme, parent, false);
    // attachToParent true with a null parent fails on addView, so attaching callers must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, parent already contains the tree when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeItemThemeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      // The lookup covers rootView's descendants only, so an id on the root element would count as
      // missing.
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      // Declared as RelativeLayout; if the view with this id is of another type, the assignment
      // throws ClassCastException rather than reporting a missing view.
      id = R.id.ad_unit_content;
      RelativeLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      NativeAdView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a wrong root type surfaces as
      // ClassCastException, never as the missing-view error.
      return new ShimmerNativeItemThemeBinding((ShimmerFrameLayout) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adUnitContent, nativeAds);
    }
    // The resource name has the form package:id/entry, e.g.
    // com.zalvabex.pinlock.locksecurity:id/ad_body.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
