/*
 * Gives typed access to the twenty views of the activity_recheck_password layout, so callers skip
 * repeated id lookups. These include a PatternLockView and its ConstraintLayout container, a
 * GoodPinKeyPad and its NestedScrollView container, and a set of TextViews. Either inflate
 * overload builds the tree and passes its root to bind, which looks up each required id in a fixed
 * order and only then calls the private constructor. The object keeps nothing beyond these final
 * references. If any id is absent, or the root is not a ConstraintLayout, bind throws and no
 * instance is created.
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

import com.zalvabex.pinlock.locksecurity.R;
import com.zalvabex.pinlock.locksecurity.view.PatternLockView;
import com.voice.lock.lockscreen.passcodelockapps.utils.custom_view.GoodPinKeyPad;

public final class ActivityRecheckPasswordBinding implements ViewBinding {
    /**
     * Root of the bound tree, reachable only through getRoot, which returns it with its
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All public view fields are set once by the constructor from bind's results. Each one refers
     * to a view in the tree that was bound, and none is null.
     */
    @NonNull
    public final FrameLayout bannerMain;

    @NonNull
    public final AppCompatButton btnApplyTheme;

    @NonNull
    public final ConstraintLayout constraintLayout2;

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
    public final ConstraintLayout patternContainer;

    @NonNull
    public final PatternLockView patternView;

    @NonNull
    public final NestedScrollView pinContainer;

    @NonNull
    public final GoodPinKeyPad pinView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvForgotPass;

    @NonNull
    public final TextView tvForgotPassPattern;

    @NonNull
    public final TextView tvPr;

    @NonNull
    public final TextView tvPrMess;

    @NonNull
    public final TextView tvPrMessPattern;

    @NonNull
    public final TextView tvPrPattern;

    /**
     * Private so instances come only through bind, which has checked all twenty arguments before
     * calling it. Many parameters share the type TextView or ImageView, so a call with arguments
     * in the wrong order would still compile; the order must match the lookup results passed at
     * the end of bind.
     */
    private ActivityRecheckPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerMain,
            @NonNull AppCompatButton btnApplyTheme, @NonNull ConstraintLayout constraintLayout2,
            @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCloseAlert,
            @NonNull ImageView ivViewPass, @NonNull LinearLayout llErrorPin,
            @NonNull ConstraintLayout patternContainer, @NonNull PatternLockView patternView,
            @NonNull NestedScrollView pinContainer, @NonNull GoodPinKeyPad pinView,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView tvError, @NonNull TextView tvForgotPass,
            @NonNull TextView tvForgotPassPattern, @NonNull TextView tvPr, @NonNull TextView tvPrMess,
            @NonNull TextView tvPrMessPattern, @NonNull TextView tvPrPattern) {
        this.rootView = rootView;
        this.bannerMain = bannerMain;
        this.btnApplyTheme = btnApplyTheme;
        this.constraintLayout2 = constraintLayout2;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivCloseAlert = ivCloseAlert;
        this.ivViewPass = ivViewPass;
        this.llErrorPin = llErrorPin;
        this.patternContainer = patternContainer;
        this.patternView = patternView;
        this.pinContainer = pinContainer;
        this.pinView = pinView;
        this.relativeLayout = relativeLayout;
        this.tvError = tvError;
        this.tvForgotPass = tvForgotPass;
        this.tvForgotPassPattern = tvForgotPassPattern;
        this.tvPr = tvPr;
        this.tvPrMess = tvPrMess;
        this.tvPrMessPattern = tvPrMessPattern;
        this.tvPrPattern = tvPrPattern;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is returned detached, without container layout params, and
     * the caller has to attach it.
     */
    @NonNull
    public static ActivityRecheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null because addView is called on it.
     * Otherwise parent only shapes the root's layout params.
     */
    @NonNull
    public static ActivityRecheckPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as this layout's root instead
        // of parent, which bind relies on for its cast and lookups.
        View root = inflater.inflate(R.layout.activity_recheck_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree holding these ids. The checks run in the order below and stop at the first
     * failure, so if both tv_error and tv_pr were missing, only tv_error would be named.
     */
    @NonNull
    public static ActivityRecheckPasswordBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // id is assigned before each lookup because the code after the labeled block reads it
            // to report which view was absent.
            id = R.id.banner_main;
            // findChildViewById looks below rootView and yields null when no view has the id,
            // which ends the block early.
            FrameLayout bannerMain = ViewBindings.findChildViewById(rootView, id);
            if (bannerMain == null) {
                break missingId;
            }

            id = R.id.btn_apply_theme;
            AppCompatButton btnApplyTheme = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyTheme == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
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

            id = R.id.pattern_container;
            ConstraintLayout patternContainer = ViewBindings.findChildViewById(rootView, id);
            if (patternContainer == null) {
                break missingId;
            }

            id = R.id.pattern_view;
            PatternLockView patternView = ViewBindings.findChildViewById(rootView, id);
            if (patternView == null) {
                break missingId;
            }

            id = R.id.pin_container;
            NestedScrollView pinContainer = ViewBindings.findChildViewById(rootView, id);
            if (pinContainer == null) {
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

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_forgot_pass;
            TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPass == null) {
                break missingId;
            }

            id = R.id.tv_forgot_pass_pattern;
            TextView tvForgotPassPattern = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassPattern == null) {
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

            id = R.id.tv_pr_mess_pattern;
            TextView tvPrMessPattern = ViewBindings.findChildViewById(rootView, id);
            if (tvPrMessPattern == null) {
                break missingId;
            }

            id = R.id.tv_pr_pattern;
            TextView tvPrPattern = ViewBindings.findChildViewById(rootView, id);
            if (tvPrPattern == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the cast still throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityRecheckPasswordBinding((ConstraintLayout) rootView, bannerMain, btnApplyTheme,
                    constraintLayout2, ivBack, ivBg, ivCloseAlert, ivViewPass, llErrorPin, patternContainer,
                    patternView, pinContainer, pinView, relativeLayout, tvError, tvForgotPass, tvForgotPassPattern,
                    tvPr, tvPrMess, tvPrMessPattern, tvPrPattern);
        }
        // Reached only by a break. For example, when iv_view_pass is the first absent view, id
        // holds R.id.iv_view_pass and getResourceName turns it into that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so if the layout and this class fall out of step, the
        // failure shows up at binding time rather than through a later null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
