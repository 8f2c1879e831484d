/*
 * Binds dua_pager_layout, whose root must be a RelativeLayout, to a FloatingActionButton, a
 * PageIndicatorView, its LinearLayoutCompat container and a ViewPager. inflate creates the tree
 * detached and passes it to bind, which finds the four children in order and throws a
 * NullPointerException naming the first missing id. The root is exposed twice, through getRoot and
 * the relDua field.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;
import com.melvolio.salattime.R;

public final class DuaPagerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fabPlay;

    @NonNull
    public final PageIndicatorView pageIndicatorView;

    @NonNull
    public final LinearLayoutCompat pageIndicatorViewLayout;

    @NonNull
    public final ViewPager pagerLayout;

    /**
     * relDua is the root view itself rather than a child, so it and getRoot() always return the
     * same object.
     */
    @NonNull
    public final RelativeLayout relDua;

    private DuaPagerLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fabPlay, @NonNull PageIndicatorView pageIndicatorView,
            @NonNull LinearLayoutCompat pageIndicatorViewLayout, @NonNull ViewPager pagerLayout,
            @NonNull RelativeLayout relDua) {
        this.rootView = rootView;
        this.fabPlay = fabPlay;
        this.pageIndicatorView = pageIndicatorView;
        this.pageIndicatorViewLayout = pageIndicatorViewLayout;
        this.pagerLayout = pagerLayout;
        this.relDua = relDua;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DuaPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuaPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dua_pager_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DuaPagerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids (fab_play, pageIndicatorView_layout, pager_layout) differ from the
            // camelCase field names, so renaming an id in the layout means changing this constant,
            // not the field.
            id = R.id.fab_play;
            FloatingActionButton fabPlay = ViewBindings.findChildViewById(rootView, id);
            if (fabPlay == null) {
                break missingId;
            }

            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = R.id.pageIndicatorView_layout;
            LinearLayoutCompat pageIndicatorViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorViewLayout == null) {
                break missingId;
            }

            id = R.id.pager_layout;
            ViewPager pagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (pagerLayout == null) {
                break missingId;
            }

            // This cast uses no id, so id still holds pager_layout; a root that is not a
            // RelativeLayout throws ClassCastException, not the missing-view error.
            RelativeLayout relDua = (RelativeLayout) rootView;

            return new DuaPagerLayoutBinding((RelativeLayout) rootView, fabPlay, pageIndicatorView,
                    pageIndicatorViewLayout, pagerLayout, relDua);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
