/*
 * Binds the vibration_list_header layout: a RelativeLayout root with one AppCompatTextView and two
 * BanglaTextViews. VibrationLayoutBinding.bind calls bind on its included header view, and inflate
 * builds the layout on its own. bind requires all three ids and throws naming the first missing
 * one.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class VibrationListHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView tvDua;

    @NonNull
    public final BanglaTextView tvDuaCount;

    @NonNull
    public final BanglaTextView tvVibration;

    private VibrationListHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView tvDua, @NonNull BanglaTextView tvDuaCount,
            @NonNull BanglaTextView tvVibration) {
        this.rootView = rootView;
        this.tvDua = tvDua;
        this.tvDuaCount = tvDuaCount;
        this.tvVibration = tvVibration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VibrationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VibrationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here, and attaching happens after inflation. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.vibration_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VibrationListHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The item layout binds tvDua as an ArabicSubTitle, but here it must be an
            // AppCompatTextView. Each bind searches only its own root, so the two never clash.
            id = R.id.tvDua;
            AppCompatTextView tvDua = ViewBindings.findChildViewById(rootView, id);
            if (tvDua == null) {
                break missingId;
            }

            id = R.id.tvDuaCount;
            BanglaTextView tvDuaCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDuaCount == null) {
                break missingId;
            }

            id = R.id.tvVibration;
            BanglaTextView tvVibration = ViewBindings.findChildViewById(rootView, id);
            if (tvVibration == null) {
                break missingId;
            }

            // When reached from VibrationLayoutBinding, the included header's root must be a
            // RelativeLayout or this cast throws ClassCastException.
            return new VibrationListHeaderBinding((RelativeLayout) rootView, tvDua, tvDuaCount,
                    tvVibration);
        }
        // id still holds the lookup that broke out. For example, a missing tvVibration yields its
        // resource name after tvDua and tvDuaCount were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
