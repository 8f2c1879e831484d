/*
 * Gives typed access to the views of the topic_item layout: a LinearLayout root holding a checkbox
 * and a BanglaTextView. Both inflate overloads end in bind, which looks up each required child by
 * id and only then builds the binding, so a returned instance has every field set.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class TopicItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbChecked;

    @NonNull
    public final BanglaTextView tvItem;

    /**
     * Private, so instances come only from bind, after both child views have been found.
     */
    private TopicItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbChecked,
            @NonNull BanglaTextView tvItem) {
        this.rootView = rootView;
        this.cbChecked = cbChecked;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can supply layout params, and attaching is always
        // refused here and done by hand below. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.topic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cbChecked;
            AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
            if (cbChecked == null) {
                break missingId;
            }

            id = R.id.tvItem;
            BanglaTextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; binding any other view type throws
            // ClassCastException.
            return new TopicItemBinding((LinearLayout) rootView, cbChecked, tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required id fails fast with the resource name, such as
        // "com.melvolio.salattime:id/tvItem", instead of handing back a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
