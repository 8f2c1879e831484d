/*
 * Binds the fragment_book_mark_list tree: a RelativeLayout root, also exposed as layoutBookmark,
 * holding an IndexableListView, a BanglaTextViewQuran and a ProgressBar. inflate creates the tree
 * and bind resolves the three children in order. bind throws on the first missing child and
 * returns a binding only when all are present.
 */
package com.melvolio.databinding;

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
import com.melvolio.R;
import com.utils.BanglaTextViewQuran;

public final class FragmentBookMarkListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
      @NonNull BanglaTextViewQuran noItemView, @NonNull ProgressBar progressBarBookmark) {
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
    // Inflated against parent for layout params but not attached; attachToParent true attaches it
    // here and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_book_mark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookMarkListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      // layoutBookmark is the root cast before any lookup, so a root of another type fails here
      // before any child is checked.
      RelativeLayout layoutBookmark = (RelativeLayout) rootView;

      id = R.id.list_view;
      // list_view, no_item_view and progressBarBookmark are searched among the root's descendants
      // in this order. With list_view present but no_item_view absent, the message names
      // no_item_view.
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

      // rootView and layoutBookmark are passed as the same object, so getRoot() and layoutBookmark
      // refer to one view.
      return new FragmentBookMarkListBinding((RelativeLayout) rootView, layoutBookmark, listView,
          noItemView, progressBarBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
