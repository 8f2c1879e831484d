/*
 * Gives typed access to the view inflated from nav_bar_layout. Both inflate overloads end in bind,
 * which does no child lookup because the single exposed view is the root itself.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class NavBarLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View navBarBackground;

    private NavBarLayoutBinding(@NonNull View rootView, @NonNull View navBarBackground) {
        this.rootView = rootView;
        this.navBarBackground = navBarBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NavBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false lets parent supply layout parameters; adding happens below,
        // so attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.nav_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavBarLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the background view, so navBarBackground and getRoot return the same object.
        View navBarBackground = rootView;

        return new NavBarLayoutBinding(rootView, navBarBackground);
    }
}
