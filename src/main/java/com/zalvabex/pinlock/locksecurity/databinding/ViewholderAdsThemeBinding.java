/*
 * Holds the viewholder_ads_theme layout: a ConstraintLayout root with a single FrameLayout
 * container. inflate creates the tree and hands it to bind. bind succeeds only when that container
 * is found under the root.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.pinlock.locksecurity.R;

public final class ViewholderAdsThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view, and its lookup is the only check bind makes.
   */
  @NonNull
  public final FrameLayout adsContainerTheme;

  private ViewholderAdsThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainerTheme) {
    this.rootView = rootView;
    this.adsContainerTheme = adsContainerTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAdsThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAdsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attachment follows solely when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_ads_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAdsThemeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ads_container_theme;
      FrameLayout adsContainerTheme = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerTheme == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, because the cast throws otherwise.
      return new ViewholderAdsThemeBinding((ConstraintLayout) rootView, adsContainerTheme);
    }
    // Only ads_container_theme can reach this point, so its resource name is always the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
