/*
 * Holds typed references to the eight views of a notification_item_text row, rooted in a
 * RelativeLayout. The inflate overloads create the view tree and pass it to bind, which resolves
 * every child by ID before calling the private constructor. An instance therefore never carries a
 * null field: a layout missing any required ID makes bind throw, naming that ID. The references
 * are final and are set once.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class NotificationItemTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivNotifImage;

    @NonNull
    public final AppCompatImageView ivNotifNext;

    @NonNull
    public final LinearLayout layoutNotif;

    @NonNull
    public final LinearLayout linearLayoutNotif;

    @NonNull
    public final BanglaTextView tvNotifMessage;

    @NonNull
    public final BanglaTextView tvNotifTitle;

    @NonNull
    public final View viewAbove;

    /**
     * Reached only from bind, after all eight lookups have returned non-null views.
     */
    private NotificationItemTextBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
            @NonNull AppCompatImageView ivNotifImage, @NonNull AppCompatImageView ivNotifNext,
            @NonNull LinearLayout layoutNotif, @NonNull LinearLayout linearLayoutNotif,
            @NonNull BanglaTextView tvNotifMessage, @NonNull BanglaTextView tvNotifTitle, @NonNull View viewAbove) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivNotifImage = ivNotifImage;
        this.ivNotifNext = ivNotifNext;
        this.layoutNotif = layoutNotif;
        this.linearLayoutNotif = linearLayoutNotif;
        this.tvNotifMessage = tvNotifMessage;
        this.tvNotifTitle = tvNotifTitle;
        this.viewAbove = viewAbove;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the row is returned detached, with no container to derive
        // layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout parameters; attaching follows separately, and
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.notification_item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every search so the code after the block knows which lookup failed.
        // Example: if cardView, ivNotifImage and ivNotifNext are found but layout_notif is not,
        // the break leaves id holding R.id.layout_notif, and the five later lookups never run.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivNotifImage;
            AppCompatImageView ivNotifImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNotifImage == null) {
                break missingId;
            }

            id = R.id.ivNotifNext;
            AppCompatImageView ivNotifNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNotifNext == null) {
                break missingId;
            }

            id = R.id.layout_notif;
            LinearLayout layoutNotif = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotif == null) {
                break missingId;
            }

            id = R.id.linear_layout_notif;
            LinearLayout linearLayoutNotif = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutNotif == null) {
                break missingId;
            }

            id = R.id.tvNotifMessage;
            BanglaTextView tvNotifMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifMessage == null) {
                break missingId;
            }

            id = R.id.tvNotifTitle;
            BanglaTextView tvNotifTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifTitle == null) {
                break missingId;
            }

            id = R.id.viewAbove;
            View viewAbove = ViewBindings.findChildViewById(rootView, id);
            if (viewAbove == null) {
                break missingId;
            }

            // Casting demands a RelativeLayout root; a layout with another root type throws
            // ClassCastException here.
            return new NotificationItemTextBinding((RelativeLayout) rootView, cardView, ivNotifImage, ivNotifNext,
                    layoutNotif, linearLayoutNotif, tvNotifMessage, tvNotifTitle, viewAbove);
        }
        // getResourceName gives the full name of the ID, which is appended to the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
