/*
 * Binds the views of fragment_settings to typed fields in the same way. inflate creates the tree
 * and bind finds the five required children by id in field order. The first child that is absent
 * raises an exception naming it. Nothing is held beyond the root and these view references, so a
 * new binding can be made each time the layout is inflated again.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

/**
 * Typed views of fragment_settings: one row each for language, rating, sharing and privacy, and
 * the version text.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout must have one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLanguageSetting;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; bind calls it only after all five lookups have returned views.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLanguageSetting, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llRateUs, @NonNull LinearLayout llShareApp,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llLanguageSetting = llLanguageSetting;
    this.llPrivacy = llPrivacy;
    this.llRateUs = llRateUs;
    this.llShareApp = llShareApp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root keeps default layout params and stays unattached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only supplies its layout params here.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these ids, including a root that was already inflated
   * elsewhere.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error below can name it.
    int id;
    // The block exits at the first null lookup and leaves id on the view that was not found.
    missingId: {
      id = R.id.ll_language_setting;
      LinearLayout llLanguageSetting = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSetting == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_rate_us;
      LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      id = R.id.ll_share_app;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, llLanguageSetting, llPrivacy,
          llRateUs, llShareApp, tvVersion);
    }
    // For example, a layout without tv_version passes the four row lookups and then fails here,
    // with tv_version's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
