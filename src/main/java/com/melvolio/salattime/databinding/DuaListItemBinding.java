/*
 * Binds the dua_list_item layout, whose LinearLayout root must contain a BanglaTextView with id
 * tvDuaListTitle; inflate creates the tree, and bind checks for that one child and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class DuaListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BanglaTextView tvDuaListTitle;

    private DuaListItemBinding(@NonNull LinearLayout rootView,
            @NonNull BanglaTextView tvDuaListTitle) {
        this.rootView = rootView;
        this.tvDuaListTitle = tvDuaListTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DuaListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuaListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dua_list_item, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DuaListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDuaListTitle;
            // The result type is inferred from the variable, so a view with this id that is not a
            // BanglaTextView fails with a ClassCastException instead of the missing-view error.
            BanglaTextView tvDuaListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDuaListTitle == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a root that is not a LinearLayout
            // but does hold the child throws ClassCastException here.
            return new DuaListItemBinding((LinearLayout) rootView, tvDuaListTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
