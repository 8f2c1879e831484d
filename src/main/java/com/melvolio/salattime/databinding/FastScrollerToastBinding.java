/*
 * Binds fast_scroller_toast, a LinearLayout root holding two AppCompatTextView children with ids
 * tvOutOf and tvPageNo. inflate builds the tree, and bind checks both children and throws a
 * NullPointerException naming the first absent id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class FastScrollerToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * toastLayout is the root view itself, the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout toastLayout;

    @NonNull
    public final AppCompatTextView tvOutOf;

    @NonNull
    public final AppCompatTextView tvPageNo;

    private FastScrollerToastBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout toastLayout, @NonNull AppCompatTextView tvOutOf,
            @NonNull AppCompatTextView tvPageNo) {
        this.rootView = rootView;
        this.toastLayout = toastLayout;
        this.tvOutOf = tvOutOf;
        this.tvPageNo = tvPageNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastScrollerToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastScrollerToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fast_scroller_toast, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastScrollerToastBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any id is assigned, so a root that is not a LinearLayout
            // fails at once with ClassCastException. Every break below happens after id is set,
            // which satisfies Java's definite-assignment rule for the read after the block.
            LinearLayout toastLayout = (LinearLayout) rootView;

            id = R.id.tvOutOf;
            AppCompatTextView tvOutOf = ViewBindings.findChildViewById(rootView, id);
            if (tvOutOf == null) {
                break missingId;
            }

            id = R.id.tvPageNo;
            AppCompatTextView tvPageNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPageNo == null) {
                break missingId;
            }

            // Both root arguments are the same view, passed once as rootView and once as
            // toastLayout.
            return new FastScrollerToastBinding((LinearLayout) rootView, toastLayout, tvOutOf,
                    tvPageNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
