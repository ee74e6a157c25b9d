/*
 * Gives typed access to the views of the activity_preview layout so callers skip repeated id
 * lookups. Either inflate overload builds the view tree from that layout and passes its root to
 * bind. bind resolves every required child id in a fixed order and hands the results to the
 * private constructor. The object keeps no other state and its references are final, so they stay
 * tied to the tree that was bound. If any listed id is absent, or the root is not a
 * ConstraintLayout, bind throws instead of returning a partly filled object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.view.PatternLockView;
import com.voice.lock.lockscreen.passcodelockapps.utils.custom_view.GoodPinKeyPad;

public final class ActivityPreviewBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot so callers use the ViewBinding
     * interface to attach or display it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once from bind's lookups. bind throws before construction if
     * any lookup returns null, so none of them is null on a built object.
     */
    @NonNull
    public final FrameLayout bannerMain;

    @NonNull
    public final AppCompatButton btnApplyTheme;

    @NonNull
    public final ConstraintLayout clPatternContainer;

    @NonNull
    public final NestedScrollView clPinContainer;

    @NonNull
    public final ImageView ivAdPavorite;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LottieAnimationView loadingAnim;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final PatternLockView patternView;

    @NonNull
    public final GoodPinKeyPad pinView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView tvPr;

    @NonNull
    public final TextView tvPrMess;

    @NonNull
    public final TextView tvPrPattern;

    @NonNull
    public final TextView tvPrPatternMess;

    /**
     * Private so instances come only from bind, which has already checked every argument; the
     * constructor stores them without further checks.
     */
    private ActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerMain,
            @NonNull AppCompatButton btnApplyTheme, @NonNull ConstraintLayout clPatternContainer,
            @NonNull NestedScrollView clPinContainer, @NonNull ImageView ivAdPavorite, @NonNull ImageView ivBack,
            @NonNull ImageView ivBg, @NonNull LottieAnimationView loadingAnim, @NonNull LinearLayout loadingView,
            @NonNull PatternLockView patternView, @NonNull GoodPinKeyPad pinView,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView tvPr, @NonNull TextView tvPrMess,
            @NonNull TextView tvPrPattern, @NonNull TextView tvPrPatternMess) {
        this.rootView = rootView;
        this.bannerMain = bannerMain;
        this.btnApplyTheme = btnApplyTheme;
        this.clPatternContainer = clPatternContainer;
        this.clPinContainer = clPinContainer;
        this.ivAdPavorite = ivAdPavorite;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.loadingAnim = loadingAnim;
        this.loadingView = loadingView;
        this.patternView = patternView;
        this.pinView = pinView;
        this.relativeLayout = relativeLayout;
        this.tvPr = tvPr;
        this.tvPrMess = tvPrMess;
        this.tvPrPattern = tvPrPattern;
        this.tvPrPatternMess = tvPrPatternMess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and gets no layout params from a
     * container; the caller has to place getRoot into a hierarchy, e.g. via setContentView.
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * false, parent only informs the inflated root's layout params.
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps the return value as the layout's own root
        // rather than parent, which bind needs. Attaching, if requested, happens separately on the
        // next lines.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds this layout's ids, not only one just inflated here.
     * Lookups run in the order below, so when several ids are missing only the first one checked
     * is reported.
     */
    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // The id is stored before each lookup because the error path after the block reads it
            // to name the view that was not found.
            id = R.id.banner_main;
            // findChildViewById searches beneath rootView and returns null when no match exists,
            // which triggers the break.
            FrameLayout bannerMain = ViewBindings.findChildViewById(rootView, id);
            if (bannerMain == null) {
                break missingId;
            }

            id = R.id.btn_apply_theme;
            AppCompatButton btnApplyTheme = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyTheme == null) {
                break missingId;
            }

            id = R.id.cl_pattern_container;
            ConstraintLayout clPatternContainer = ViewBindings.findChildViewById(rootView, id);
            if (clPatternContainer == null) {
                break missingId;
            }

            id = R.id.cl_pin_container;
            NestedScrollView clPinContainer = ViewBindings.findChildViewById(rootView, id);
            if (clPinContainer == null) {
                break missingId;
            }

            id = R.id.iv_ad_pavorite;
            ImageView ivAdPavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivAdPavorite == null) {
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

            id = R.id.pattern_view;
            PatternLockView patternView = ViewBindings.findChildViewById(rootView, id);
            if (patternView == null) {
                break missingId;
            }

            id = R.id.pin_view;
            GoodPinKeyPad pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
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

            id = R.id.tv_pr_pattern;
            TextView tvPrPattern = ViewBindings.findChildViewById(rootView, id);
            if (tvPrPattern == null) {
                break missingId;
            }

            id = R.id.tv_pr_pattern_mess;
            TextView tvPrPatternMess = ViewBindings.findChildViewById(rootView, id);
            if (tvPrPatternMess == null) {
                break missingId;
            }

            // Reached only if all sixteen lookups succeeded; the cast still throws
            // ClassCastException if the root view itself is not a ConstraintLayout.
            return new ActivityPreviewBinding((ConstraintLayout) rootView, bannerMain, btnApplyTheme,
                    clPatternContainer, clPinContainer, ivAdPavorite, ivBack, ivBg, loadingAnim, loadingView,
                    patternView, pinView, relativeLayout, tvPr, tvPrMess, tvPrPattern, tvPrPatternMess);
        }
        // Reached only by a break. For example, if banner_main is found but btn_apply_theme is
        // not, id still holds R.id.btn_apply_theme, and getResourceName turns it into that id's
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so a layout that drifts from this class fails at binding
        // time instead of later through a null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
