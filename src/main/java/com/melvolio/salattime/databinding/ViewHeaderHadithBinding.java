/*
 * Binds the view_header_hadith layout, which has the same CardView and title as view_header plus
 * an AppCompatImageView icon, all under a LinearLayout root. inflate feeds bind, which checks the
 * icon, then the card, then the title. bind builds the binding only when all three exist,
 * otherwise it throws naming the first missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class ViewHeaderHadithBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivHeaderIcon;

    @NonNull
    public final CardView layoutHeader;

    @NonNull
    public final BanglaTextView tvHeaderTitle;

    private ViewHeaderHadithBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivHeaderIcon, @NonNull CardView layoutHeader,
            @NonNull BanglaTextView tvHeaderTitle) {
        this.rootView = rootView;
        this.ivHeaderIcon = ivHeaderIcon;
        this.layoutHeader = layoutHeader;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderHadithBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root's layout_ attributes unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderHadithBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here, and attachment follows with addView. A true
        // attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.view_header_hadith, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderHadithBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Unlike ViewHeaderBinding, the icon is checked first, so a layout lacking both icon
            // and card reports ivHeaderIcon.
            id = R.id.ivHeaderIcon;
            AppCompatImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderIcon == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            CardView layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.tvHeaderTitle;
            BanglaTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ViewHeaderHadithBinding((LinearLayout) rootView, ivHeaderIcon, layoutHeader,
                    tvHeaderTitle);
        }
        // id keeps the value of the lookup that broke out, so the message names the view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
