/*
 * Binds the fragment_book_mark_list layout: a RelativeLayout root holding an IndexableListView, a
 * BanglaTextViewQuran and a ProgressBar. The inflate methods end in bind, which checks the three
 * children by ID and throws on the first one that is absent.
 */
package com.melvolio.quranproject.databinding;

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
import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class FragmentBookMarkListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes both from the root.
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
    // Inflated detached and then added by hand only when attachToParent is true, so a parent is
    // required in that case.
    View root = inflater.inflate(R.layout.fragment_book_mark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookMarkListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself becomes layoutBookmark through a cast rather than a lookup, since
      // findChildViewById searches only below the root; with no ID involved, this step can never
      // raise the missing-view exception.
      RelativeLayout layoutBookmark = (RelativeLayout) rootView;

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

      // The same root object is passed twice, once as rootView and once as layoutBookmark.
      return new FragmentBookMarkListBinding((RelativeLayout) rootView, layoutBookmark, listView,
          noItemView, progressBarBookmark);
    }
    // id still holds the ID of the lookup that returned null, so only that one view is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
