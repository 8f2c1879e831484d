/*
 * Binds the layout_alarm_item layout, whose root is a card, to typed fields for an inner relative
 * layout, an on/off image and a prayer title text. inflate builds the view tree and passes it to
 * bind. bind casts the root, looks up the three children in order and throws with the resource
 * name of the first one missing. A returned instance therefore has every field set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutAlarmItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the root card itself, the same object getRoot returns.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivAlarmOnOff;

    /**
     * A child found by the ID rootLayout, not the top of the layout; the top is the card held in
     * rootView and cardView.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final BanglaTextView tvPrayerTitle;

    private LayoutAlarmItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                                   @NonNull AppCompatImageView ivAlarmOnOff, @NonNull RelativeLayout rootLayout,
                                   @NonNull BanglaTextView tvPrayerTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivAlarmOnOff = ivAlarmOnOff;
        this.rootLayout = rootLayout;
        this.tvPrayerTitle = tvPrayerTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets the root borrow parent's layout
        // parameters. The manual addView that follows fails if attachToParent is true while parent
        // is null.
        View root = inflater.inflate(R.layout.layout_alarm_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlarmItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root also serves as cardView. Because this cast comes first, a root that is not
            // a CardView throws ClassCastException before any child lookup runs.
            CardView cardView = (CardView) rootView;

            // Children are checked in the order ivAlarmOnOff, rootLayout, tvPrayerTitle; id always
            // holds the one being checked, so a failed lookup is reported by its own resource
            // name.
            id = R.id.ivAlarmOnOff;
            AppCompatImageView ivAlarmOnOff = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarmOnOff == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.tvPrayerTitle;
            BanglaTextView tvPrayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerTitle == null) {
                break missingId;
            }

            return new LayoutAlarmItemBinding((CardView) rootView, cardView, ivAlarmOnOff, rootLayout,
                    tvPrayerTitle);
        }
        // Reached only when one of the lookups above breaks out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
