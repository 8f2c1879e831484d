/*
 * Binds the view_header layout: a LinearLayout root holding a CardView and a BanglaTextView title.
 * inflate builds the tree and passes it to bind, which requires both ids. bind returns a binding
 * with non-null fields or throws naming the missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class ViewHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView layoutHeader;

    @NonNull
    public final BanglaTextView tvHeaderTitle;

    private ViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView layoutHeader,
            @NonNull BanglaTextView tvHeaderTitle) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is refused during inflation and done with addView below. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // layoutHeader is checked before tvHeaderTitle, so a layout missing both reports
            // layoutHeader.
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

            // The cast requires a LinearLayout root, or ClassCastException is thrown.
            return new ViewHeaderBinding((LinearLayout) rootView, layoutHeader, tvHeaderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
