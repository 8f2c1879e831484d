/*
 * Binds fragment_book_mark_list, a RelativeLayout root holding an IndexableListView, a
 * BanglaTextViewQuran and a ProgressBar. inflate creates the view tree without attaching it during
 * inflation and hands the root to bind. bind finds list_view, no_item_view and progressBarBookmark
 * in that order; the first one absent ends the search and is named in a NullPointerException.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.tos.quran.woozzu.android.widget.IndexableListView;
import com.melvolio.salattime.R;
import com.utils.BanglaTextViewQuran;

public final class FragmentBookMarkListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the root itself, so layoutBookmark and getRoot() refer to one view.
     */
    @NonNull
    public final RelativeLayout layoutBookmark;

    @NonNull
    public final IndexableListView listView;

    @NonNull
    public final BanglaTextViewQuran noItemView;

    @NonNull
    public final ProgressBar progressBarBookmark;

    private FragmentBookMarkListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutBookmark, @NonNull IndexableListView listView,
            @NonNull BanglaTextViewQuran noItemView,
            @NonNull ProgressBar progressBarBookmark) {
        this.rootView = rootView;
        this.layoutBookmark = layoutBookmark;
        this.listView = listView;
        this.noItemView = noItemView;
        this.progressBarBookmark = progressBarBookmark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookMarkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookMarkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_book_mark_list, parent, false);
        // attachToParent needs a non-null parent; a null one makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookMarkListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No id is involved in this cast, so a root of the wrong type throws
            // ClassCastException before any lookup runs.
            RelativeLayout layoutBookmark = (RelativeLayout) rootView;

            // Field names drop the underscores of the ids, so list_view becomes listView and
            // no_item_view becomes noItemView; renaming an id means changing this constant, not
            // the field.
            id = R.id.list_view;
            IndexableListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.no_item_view;
            BanglaTextViewQuran noItemView = ViewBindings.findChildViewById(rootView, id);
            if (noItemView == null) {
                break missingId;
            }

            id = R.id.progressBarBookmark;
            ProgressBar progressBarBookmark = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBookmark == null) {
                break missingId;
            }

            return new FragmentBookMarkListBinding((RelativeLayout) rootView, layoutBookmark,
                    listView, noItemView, progressBarBookmark);
        }
        // The message uses the last id tried. For example, a layout missing only no_item_view
        // reaches this line with id set to R.id.no_item_view and reports that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
