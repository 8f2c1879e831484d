/*
 * Gives typed access to the views of layout_allah_name_list: an image, three text views, two
 * linear layouts and two plain views. inflate builds the view tree and passes it to bind. bind
 * finds all eight children by ID, stops at the first one that is missing and names it in the
 * exception. Two names are easy to confuse here: the field root holds the top of the inflated
 * tree, while the public field rootView holds a child whose ID happens to be rootView.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutAllahNameListBinding implements ViewBinding {
    /**
     * The top of the inflated tree. getRoot returns this field, not the field named rootView.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatImageView allahArabicName;

    @NonNull
    public final BanglaTextView allahLocalizedName;

    @NonNull
    public final BanglaTextView allahNameDetails;

    @NonNull
    public final BanglaTextView counter;

    @NonNull
    public final LinearLayout layout;

    /**
     * Declared only as View, the same as sideColor, so methods of any more specific type need a
     * cast.
     */
    @NonNull
    public final View layoutBottomHeight;

    /**
     * A child view found by the ID rootView, separate from root. Code that wants the top of the
     * layout must use getRoot instead.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View sideColor;

    private LayoutAllahNameListBinding(@NonNull LinearLayout root,
                                       @NonNull AppCompatImageView allahArabicName,
                                       @NonNull BanglaTextView allahLocalizedName,
                                       @NonNull BanglaTextView allahNameDetails,
                                       @NonNull BanglaTextView counter, @NonNull LinearLayout layout,
                                       @NonNull View layoutBottomHeight, @NonNull LinearLayout rootView,
                                       @NonNull View sideColor) {
        this.root = root;
        this.allahArabicName = allahArabicName;
        this.allahLocalizedName = allahLocalizedName;
        this.allahNameDetails = allahNameDetails;
        this.counter = counter;
        this.layout = layout;
        this.layoutBottomHeight = layoutBottomHeight;
        this.rootView = rootView;
        this.sideColor = sideColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutAllahNameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAllahNameListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // With attaching off, parent only supplies layout parameters. Attaching happens below
        // through addView, so attachToParent set to true together with a null parent throws.
        View root = inflater.inflate(R.layout.layout_allah_name_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAllahNameListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written below, and id is overwritten before each one, so after
        // a break it holds the ID that failed. For example, if both layout and side_color were
        // absent, only layout would be reported because its check comes first.
        missingId: {
            id = R.id.allah_arabic_name;
            AppCompatImageView allahArabicName = ViewBindings.findChildViewById(rootView, id);
            if (allahArabicName == null) {
                break missingId;
            }

            id = R.id.allah_localized_name;
            BanglaTextView allahLocalizedName = ViewBindings.findChildViewById(rootView, id);
            if (allahLocalizedName == null) {
                break missingId;
            }

            id = R.id.allah_name_details;
            BanglaTextView allahNameDetails = ViewBindings.findChildViewById(rootView, id);
            if (allahNameDetails == null) {
                break missingId;
            }

            id = R.id.counter;
            BanglaTextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layoutBottomHeight;
            View layoutBottomHeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomHeight == null) {
                break missingId;
            }

            id = R.id.rootView;
            // This child is named rootViewLayout so it does not shadow the parameter rootView,
            // which is the whole tree being bound. The parameter, not this child, is cast and
            // stored as root.
            LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootViewLayout == null) {
                break missingId;
            }

            id = R.id.side_color;
            View sideColor = ViewBindings.findChildViewById(rootView, id);
            if (sideColor == null) {
                break missingId;
            }

            // The root is cast only here, after all eight lookups have succeeded. A root that is
            // not a LinearLayout therefore throws ClassCastException instead of the missing-view
            // message.
            return new LayoutAllahNameListBinding((LinearLayout) rootView, allahArabicName,
                    allahLocalizedName, allahNameDetails, counter, layout, layoutBottomHeight,
                    rootViewLayout, sideColor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
