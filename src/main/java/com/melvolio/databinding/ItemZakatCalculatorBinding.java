/*
 * Holds typed references to the views of the item_zakat_calculator layout: a RelativeLayout root
 * and three text views for an amount, a counter and a title. The inflate methods build the view
 * tree and hand it to bind. bind resolves each child by ID and stops at the first one not found,
 * putting that one's name in the exception. bind can also be called on a view tree that was
 * inflated elsewhere.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ItemZakatCalculatorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView. bind takes it from the root itself, not from a child lookup, so
     * the layout needs no separate ID for it.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final BanglaTextView tvAmount;

    @NonNull
    public final BanglaTextView tvCounter;

    @NonNull
    public final BanglaTextView tvTitle;

    private ItemZakatCalculatorBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout layoutMain, @NonNull BanglaTextView tvAmount,
                                       @NonNull BanglaTextView tvCounter, @NonNull BanglaTextView tvTitle) {
        this.rootView = rootView;
        this.layoutMain = layoutMain;
        this.tvAmount = tvAmount;
        this.tvCounter = tvCounter;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it only uses parent's layout parameters; the view
        // is added by hand below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_zakat_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZakatCalculatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException, never with the missing-view message.
            RelativeLayout layoutMain = (RelativeLayout) rootView;


            // When several text views are absent, only the first one in this order (tvAmount,
            // tvCounter, tvTitle) is reported.
            id = R.id.tvAmount;
            BanglaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvCounter;
            BanglaTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemZakatCalculatorBinding((RelativeLayout) rootView, layoutMain, tvAmount, tvCounter, tvTitle);
        }
        // Reached only through a break out of the block above; id then holds the resource ID of
        // the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
