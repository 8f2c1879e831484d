/*
 * Binds the vibration_list_item_layout: a RelativeLayout root with a RelativeLayout aa, a
 * checkbox, an ArabicSubTitle and a BanglaTextView. inflate and bind work as in the other
 * bindings. bind checks four ids in a fixed order and returns a binding only when all are present,
 * otherwise it throws naming the first absent id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.CustomText.ArabicSubTitle;

public final class VibrationListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout aa;

    @NonNull
    public final AppCompatCheckBox cbVibration;

    @NonNull
    public final ArabicSubTitle tvDua;

    @NonNull
    public final BanglaTextView tvDuaCount;

    /**
     * Private and assigning only final fields, so the four child references stay fixed after bind.
     */
    private VibrationListItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aa,
            @NonNull AppCompatCheckBox cbVibration, @NonNull ArabicSubTitle tvDua,
            @NonNull BanglaTextView tvDuaCount) {
        this.rootView = rootView;
        this.aa = aa;
        this.cbVibration = cbVibration;
        this.tvDua = tvDua;
        this.tvDuaCount = tvDuaCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VibrationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the item root's layout_ attributes are not applied by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VibrationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so layout params come from it, with attaching done separately. A
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.vibration_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VibrationListItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // aa is looked up first, so an item missing both aa and tvDuaCount reports aa.
            id = R.id.aa;
            RelativeLayout aa = ViewBindings.findChildViewById(rootView, id);
            if (aa == null) {
                break missingId;
            }

            id = R.id.cbVibration;
            AppCompatCheckBox cbVibration = ViewBindings.findChildViewById(rootView, id);
            if (cbVibration == null) {
                break missingId;
            }

            id = R.id.tvDua;
            // The generic lookup casts to ArabicSubTitle. A tvDua of another widget class throws
            // ClassCastException rather than the missing-view error.
            ArabicSubTitle tvDua = ViewBindings.findChildViewById(rootView, id);
            if (tvDua == null) {
                break missingId;
            }

            id = R.id.tvDuaCount;
            BanglaTextView tvDuaCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDuaCount == null) {
                break missingId;
            }

            // The cast requires the item root to be a RelativeLayout.
            return new VibrationListItemLayoutBinding((RelativeLayout) rootView, aa, cbVibration,
                    tvDua, tvDuaCount);
        }
        // Only reached through a break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
