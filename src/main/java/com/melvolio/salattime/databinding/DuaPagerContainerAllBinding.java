/*
 * Binds dua_pager_container_all, whose root must be a FrameLayout, to seventeen typed child views:
 * image views, layouts, a NestedScrollView and text views. inflate builds the tree detached and
 * passes its root to bind. bind looks the children up one by one in a fixed order and stops at the
 * first one that is absent. The resulting object only holds references. No field can be null,
 * because the private constructor is called only from bind, after every lookup has succeeded.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.CustomText.ArabicSubTitle;

public final class DuaPagerContainerAllBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imgDetails;

    @NonNull
    public final AppCompatImageView imgMinus;

    @NonNull
    public final AppCompatImageView imgPlay;

    @NonNull
    public final AppCompatImageView imgPlus;

    @NonNull
    public final AppCompatImageView imgShare;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout relDua;

    @NonNull
    public final RelativeLayout relDuaFajilot;

    @NonNull
    public final RelativeLayout relFajilot;

    @NonNull
    public final NestedScrollView scView;

    @NonNull
    public final BanglaTextView tvDuaFojilot;

    @NonNull
    public final BanglaTextView tvDuaFojilotName;

    /**
     * tvPagerDua is an ArabicSubTitle, unlike the BanglaTextView text fields around it, so the
     * view with this id in the layout must be of that class.
     */
    @NonNull
    public final ArabicSubTitle tvPagerDua;

    @NonNull
    public final BanglaTextView tvPagerMeaning;

    @NonNull
    public final BanglaTextView tvPagerSource;

    @NonNull
    public final BanglaTextView tvPagerTitle;

    @NonNull
    public final BanglaTextView tvPagerTrans;

    /**
     * Several parameters share a type, so a swapped argument would still compile; the order here
     * must match the call in bind exactly.
     */
    private DuaPagerContainerAllBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView imgDetails, @NonNull AppCompatImageView imgMinus,
            @NonNull AppCompatImageView imgPlay, @NonNull AppCompatImageView imgPlus,
            @NonNull AppCompatImageView imgShare, @NonNull LinearLayout linearLayout,
            @NonNull RelativeLayout relDua, @NonNull RelativeLayout relDuaFajilot,
            @NonNull RelativeLayout relFajilot, @NonNull NestedScrollView scView,
            @NonNull BanglaTextView tvDuaFojilot, @NonNull BanglaTextView tvDuaFojilotName,
            @NonNull ArabicSubTitle tvPagerDua, @NonNull BanglaTextView tvPagerMeaning,
            @NonNull BanglaTextView tvPagerSource, @NonNull BanglaTextView tvPagerTitle,
            @NonNull BanglaTextView tvPagerTrans) {
        this.rootView = rootView;
        this.imgDetails = imgDetails;
        this.imgMinus = imgMinus;
        this.imgPlay = imgPlay;
        this.imgPlus = imgPlus;
        this.imgShare = imgShare;
        this.linearLayout = linearLayout;
        this.relDua = relDua;
        this.relDuaFajilot = relDuaFajilot;
        this.relFajilot = relFajilot;
        this.scView = scView;
        this.tvDuaFojilot = tvDuaFojilot;
        this.tvDuaFojilotName = tvDuaFojilotName;
        this.tvPagerDua = tvPagerDua;
        this.tvPagerMeaning = tvPagerMeaning;
        this.tvPagerSource = tvPagerSource;
        this.tvPagerTitle = tvPagerTitle;
        this.tvPagerTrans = tvPagerTrans;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DuaPagerContainerAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuaPagerContainerAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dua_pager_container_all, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException; with
        // a real parent, the root is added only after inflation has finished.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DuaPagerContainerAllBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // constant of the view that was not found. For example, if both imgPlay and tvPagerTrans
        // are absent, the search stops at imgPlay and only that id is reported.
        int id;
        missingId: {
            id = R.id.imgDetails;
            // findChildViewById returns a generic type inferred from the variable, so a view with
            // this id but of another class fails with ClassCastException rather than the
            // missing-view error.
            AppCompatImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
            if (imgDetails == null) {
                break missingId;
            }

            id = R.id.imgMinus;
            AppCompatImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
            if (imgMinus == null) {
                break missingId;
            }

            id = R.id.imgPlay;
            AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.imgPlus;
            AppCompatImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.imgShare;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            // Some ids are snake case while the fields are camelCase: linear_layout becomes
            // linearLayout, and tv_dua_fojilot and tv_dua_fojilot_name become tvDuaFojilot and
            // tvDuaFojilotName. Search the layout by these constants, not by the field names.
            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.relDua;
            RelativeLayout relDua = ViewBindings.findChildViewById(rootView, id);
            if (relDua == null) {
                break missingId;
            }

            id = R.id.relDuaFajilot;
            RelativeLayout relDuaFajilot = ViewBindings.findChildViewById(rootView, id);
            if (relDuaFajilot == null) {
                break missingId;
            }

            id = R.id.relFajilot;
            RelativeLayout relFajilot = ViewBindings.findChildViewById(rootView, id);
            if (relFajilot == null) {
                break missingId;
            }

            id = R.id.scView;
            NestedScrollView scView = ViewBindings.findChildViewById(rootView, id);
            if (scView == null) {
                break missingId;
            }

            id = R.id.tv_dua_fojilot;
            BanglaTextView tvDuaFojilot = ViewBindings.findChildViewById(rootView, id);
            if (tvDuaFojilot == null) {
                break missingId;
            }

            id = R.id.tv_dua_fojilot_name;
            BanglaTextView tvDuaFojilotName = ViewBindings.findChildViewById(rootView, id);
            if (tvDuaFojilotName == null) {
                break missingId;
            }

            id = R.id.tvPagerDua;
            ArabicSubTitle tvPagerDua = ViewBindings.findChildViewById(rootView, id);
            if (tvPagerDua == null) {
                break missingId;
            }

            id = R.id.tvPagerMeaning;
            BanglaTextView tvPagerMeaning = ViewBindings.findChildViewById(rootView, id);
            if (tvPagerMeaning == null) {
                break missingId;
            }

            id = R.id.tvPagerSource;
            BanglaTextView tvPagerSource = ViewBindings.findChildViewById(rootView, id);
            if (tvPagerSource == null) {
                break missingId;
            }

            id = R.id.tvPagerTitle;
            BanglaTextView tvPagerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPagerTitle == null) {
                break missingId;
            }

            id = R.id.tvPagerTrans;
            BanglaTextView tvPagerTrans = ViewBindings.findChildViewById(rootView, id);
            if (tvPagerTrans == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all seventeen lookups pass, so a root of
            // another type shows up as ClassCastException only once every child is present.
            return new DuaPagerContainerAllBinding((FrameLayout) rootView, imgDetails, imgMinus,
                    imgPlay, imgPlus, imgShare, linearLayout, relDua, relDuaFajilot, relFajilot,
                    scView, tvDuaFojilot, tvDuaFojilotName, tvPagerDua, tvPagerMeaning,
                    tvPagerSource, tvPagerTitle, tvPagerTrans);
        }
        // Converts the last id tried into its full resource name for the message; getResourceName
        // throws Resources.NotFoundException instead if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
