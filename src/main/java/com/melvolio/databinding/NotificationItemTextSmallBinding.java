/*
 * Holds typed references to the eight views of a notification_item_text_small row, rooted in a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing tree to bind. Both routes end in bind, which looks up each required ID and
 * constructs the instance only when all are present, so the public fields are never null. If any
 * ID is missing, bind throws and names the first one not found.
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

public final class NotificationItemTextSmallBinding implements ViewBinding {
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
     * Private: bind is the only caller and supplies views it has already checked.
     */
    private NotificationItemTextSmallBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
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
    public static NotificationItemTextSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row comes back unattached and without container-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemTextSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so that parent only informs layout parameters; the addView
        // below does the attaching, and fails with a null parent.
        View root = inflater.inflate(R.layout.notification_item_text_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemTextSmallBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the fields and stop at the first miss. id is overwritten
        // before each search, so on a break it holds the failing ID: if everything through
        // tvNotifMessage is found but tvNotifTitle is not, id is R.id.tvNotifTitle and viewAbove
        // is never searched.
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

            // This cast fails with ClassCastException unless the layout's root is a
            // RelativeLayout.
            return new NotificationItemTextSmallBinding((RelativeLayout) rootView, cardView, ivNotifImage, ivNotifNext,
                    layoutNotif, linearLayoutNotif, tvNotifMessage, tvNotifTitle, viewAbove);
        }
        // The numeric ID is turned into its resource name so the message says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
