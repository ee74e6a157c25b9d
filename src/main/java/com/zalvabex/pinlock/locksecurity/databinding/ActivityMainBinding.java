/*
 * Binds the views of activity_main to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each required child by id in field order. The first child that is missing
 * stops the search with an exception naming it, and the binding is built only when all seven are
 * found. Apart from the root and these view references the instance holds no state, so callers
 * read its fields directly for as long as they keep it.
 */
package com.zalvabex.pinlock.locksecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvabex.pinlock.locksecurity.R;

/**
 * Typed views of activity_main: the home/settings pager and the bottom bar (linearLayout) with the
 * selected and unselected look of each tab.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts whatever root it is given to this type, so the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerMain;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout vHomeSelected;

  @NonNull
  public final LinearLayout vHomeUnselect;

  @NonNull
  public final LinearLayout vSettingSelected;

  @NonNull
  public final LinearLayout vSettingUnselect;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup has
   * returned a view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerMain,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout vHomeSelected,
      @NonNull LinearLayout vHomeUnselect, @NonNull LinearLayout vSettingSelected,
      @NonNull LinearLayout vSettingUnselect, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.linearLayout = linearLayout;
    this.vHomeSelected = vHomeSelected;
    this.vHomeUnselect = vHomeUnselect;
    this.vSettingSelected = vSettingSelected;
    this.vSettingUnselect = vSettingUnselect;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only supplies its layout params here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, whether inflate built it or it was inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error below can name it.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, which the
    // code after the block turns into a readable name.
    missingId: {
      id = R.id.banner_main;
      FrameLayout bannerMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.v_home_selected;
      LinearLayout vHomeSelected = ViewBindings.findChildViewById(rootView, id);
      if (vHomeSelected == null) {
        break missingId;
      }

      id = R.id.v_home_unselect;
      LinearLayout vHomeUnselect = ViewBindings.findChildViewById(rootView, id);
      if (vHomeUnselect == null) {
        break missingId;
      }

      id = R.id.v_setting_selected;
      LinearLayout vSettingSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSettingSelected == null) {
        break missingId;
      }

      id = R.id.v_setting_unselect;
      LinearLayout vSettingUnselect = ViewBindings.findChildViewById(rootView, id);
      if (vSettingUnselect == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerMain, linearLayout,
          vHomeSelected, vHomeUnselect, vSettingSelected, vSettingUnselect, vpMain);
    }
    // For example, if only vp_main were absent, the six earlier lookups succeed, id is left at
    // R.id.vp_main, and the message ends with that id's full resource name of package, type and
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
