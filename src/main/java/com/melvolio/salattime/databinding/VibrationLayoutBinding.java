/*
 * Binds the vibration_layout screen: a LinearLayout root with a ListView, an included header, two
 * plain bar views and a BanglaTextView title. The header is exposed as a nested
 * VibrationListHeaderBinding, so its own children are reached through that object. bind checks
 * each id in order and delegates the header's inner checks to VibrationListHeaderBinding.bind, so
 * a missing inner view fails there.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class VibrationLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView doaListForVibration;

    /**
     * A nested binding instead of a plain view, so the header's text views are reached as
     * layoutVibrationHeader.tvDua and similar.
     */
    @NonNull
    public final VibrationListHeaderBinding layoutVibrationHeader;

    /**
     * navBar and statusBar are plain Views; bind only checks that they exist, not their type.
     */
    @NonNull
    public final View navBar;

    @NonNull
    public final View statusBar;

    @NonNull
    public final BanglaTextView titleTexview;

    private VibrationLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ListView doaListForVibration,
            @NonNull VibrationListHeaderBinding layoutVibrationHeader, @NonNull View navBar,
            @NonNull View statusBar, @NonNull BanglaTextView titleTexview) {
        this.rootView = rootView;
        this.doaListForVibration = doaListForVibration;
        this.layoutVibrationHeader = layoutVibrationHeader;
        this.navBar = navBar;
        this.statusBar = statusBar;
        this.titleTexview = titleTexview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VibrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VibrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate and done with addView below. A true attachToParent with
        // a null parent throws there.
        View root = inflater.inflate(R.layout.vibration_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VibrationLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.doaListForVibration;
            ListView doaListForVibration = ViewBindings.findChildViewById(rootView, id);
            if (doaListForVibration == null) {
                break missingId;
            }

            id = R.id.layoutVibrationHeader;
            View layoutVibrationHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutVibrationHeader == null) {
                break missingId;
            }
            // The nested bind runs before nav_bar and the later ids are checked. A header missing
            // tvDuaCount therefore throws from the header binding, naming tvDuaCount, even if
            // nav_bar is absent as well.
            VibrationListHeaderBinding binding_layoutVibrationHeader = VibrationListHeaderBinding.bind(layoutVibrationHeader);

            // Resource ids nav_bar and status_bar map to the camelCase fields navBar and
            // statusBar.
            id = R.id.nav_bar;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.titleTexview;
            BanglaTextView titleTexview = ViewBindings.findChildViewById(rootView, id);
            if (titleTexview == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or ClassCastException follows.
            return new VibrationLayoutBinding((LinearLayout) rootView, doaListForVibration,
                    binding_layoutVibrationHeader, navBar, statusBar, titleTexview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
