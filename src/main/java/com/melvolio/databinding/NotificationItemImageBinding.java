/*
 * Holds typed references to five views inside a notification_item_image row whose root is a
 * RelativeLayout. The inflate overloads build the view tree and hand it to bind. bind finds each
 * required child by ID and only then constructs the instance, so a layout lacking any of those IDs
 * is rejected with an exception instead of leaving a null field.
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

public final class NotificationItemImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivNotifImage;

    @NonNull
    public final LinearLayout layoutNotif;

    @NonNull
    public final LinearLayout linearLayoutNotif;

    @NonNull
    public final View viewAbove;

    /**
     * Private, so an instance exists only after bind has found every child.
     */
    private NotificationItemImageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
            @NonNull AppCompatImageView ivNotifImage, @NonNull LinearLayout layoutNotif,
            @NonNull LinearLayout linearLayoutNotif, @NonNull View viewAbove) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivNotifImage = ivNotifImage;
        this.layoutNotif = layoutNotif;
        this.linearLayoutNotif = linearLayoutNotif;
        this.viewAbove = viewAbove;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout parameters
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below rather than here; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.notification_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemImageBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so when a break leaves the block id
        // names the first child not found; lookups run in field order and stop at the first miss.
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

            id = R.id.viewAbove;
            View viewAbove = ViewBindings.findChildViewById(rootView, id);
            if (viewAbove == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new NotificationItemImageBinding((RelativeLayout) rootView, cardView, ivNotifImage, layoutNotif,
                    linearLayoutNotif, viewAbove);
        }
        // Turns the numeric ID into its resource name, so a missing ivNotifImage gives a message
        // ending in id/ivNotifImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
