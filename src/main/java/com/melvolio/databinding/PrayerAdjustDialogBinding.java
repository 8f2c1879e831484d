/*
 * Holds typed references to the ten views of prayer_adjust_dialog, whose root is a LinearLayout: a
 * header layout, a StartPointSeekBar, and text views for the title, the buttons, the bounds, the
 * signs and the progress value. The inflate overloads create the tree and delegate to bind. bind
 * looks up each child by ID in field order and constructs the instance only when all ten are
 * present. Otherwise it throws an exception naming the first missing ID, so callers may use every
 * field without null checks.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;
import com.melvolio.alarm.utils.StartPointSeekBar;

public final class PrayerAdjustDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutDialogHeader;

    @NonNull
    public final StartPointSeekBar seekBar;

    @NonNull
    public final BanglaTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvMaxValue;

    @NonNull
    public final AppCompatTextView tvMinValue;

    @NonNull
    public final AppCompatTextView tvNegative;

    @NonNull
    public final BanglaTextView tvOk;

    @NonNull
    public final AppCompatTextView tvPositive;

    @NonNull
    public final AppCompatTextView tvProgressValue;

    @NonNull
    public final BanglaTextView tvTitle;

    /**
     * Private; bind is the only caller and passes views it has already found.
     */
    private PrayerAdjustDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDialogHeader,
            @NonNull StartPointSeekBar seekBar, @NonNull BanglaTextView tvCancel,
            @NonNull AppCompatTextView tvMaxValue, @NonNull AppCompatTextView tvMinValue,
            @NonNull AppCompatTextView tvNegative, @NonNull BanglaTextView tvOk, @NonNull AppCompatTextView tvPositive,
            @NonNull AppCompatTextView tvProgressValue, @NonNull BanglaTextView tvTitle) {
        this.rootView = rootView;
        this.layoutDialogHeader = layoutDialogHeader;
        this.seekBar = seekBar;
        this.tvCancel = tvCancel;
        this.tvMaxValue = tvMaxValue;
        this.tvMinValue = tvMinValue;
        this.tvNegative = tvNegative;
        this.tvOk = tvOk;
        this.tvPositive = tvPositive;
        this.tvProgressValue = tvProgressValue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrayerAdjustDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the dialog root detached, with no container to derive layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrayerAdjustDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the root parent-based layout parameters without
        // adding it; the addView below does that, and throws if attachToParent is true but parent
        // is null.
        View root = inflater.inflate(R.layout.prayer_adjust_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrayerAdjustDialogBinding bind(@NonNull View rootView) {
        int id;
        // Before each search the ID goes into id, so a break leaves id naming the failed lookup.
        // Example: if the first eight views are found but tvProgressValue is not, id ends as
        // R.id.tvProgressValue and tvTitle is never searched.
        missingId: {
            id = R.id.layoutDialogHeader;
            LinearLayout layoutDialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialogHeader == null) {
                break missingId;
            }

            id = R.id.seekBar;
            // The field type must match the view's class in the layout; a view of another class
            // under this ID fails the assignment with ClassCastException.
            StartPointSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            BanglaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvMaxValue;
            AppCompatTextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxValue == null) {
                break missingId;
            }

            id = R.id.tvMinValue;
            AppCompatTextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMinValue == null) {
                break missingId;
            }

            id = R.id.tvNegative;
            AppCompatTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvOk;
            BanglaTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            AppCompatTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tvProgressValue;
            AppCompatTextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressValue == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; any other root type throws
            // ClassCastException.
            return new PrayerAdjustDialogBinding((LinearLayout) rootView, layoutDialogHeader, seekBar, tvCancel,
                    tvMaxValue, tvMinValue, tvNegative, tvOk, tvPositive, tvProgressValue, tvTitle);
        }
        // Converts the numeric ID to its resource name so the exception says which of the ten
        // views was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
