/*
 * Wraps the q_bookmark_layout view tree: a LinearLayout root with two BanglaTextViews, a
 * LinearLayout, a nested layout and a RecyclerViewEmptySupport. bind looks the children up by id,
 * exposes the root again as bookmarkView, and wraps the nested layout's view through
 * QListEmptyViewBinding.bind. The first absent id ends the labelled block and produces a
 * NullPointerException naming it.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.tos.hafizi_quran.utils.RecyclerViewEmptySupport;
import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class QBookmarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView bookmarkTabAyah;

  @NonNull
  public final BanglaTextView bookmarkTabPage;

  @NonNull
  public final LinearLayout bookmarkTopLayout;

  /**
   * Same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout bookmarkView;

  /**
   * A binding rather than a view, built in bind from the view found under R.id.layoutEmpty.
   */
  @NonNull
  public final QListEmptyViewBinding layoutEmpty;

  @NonNull
  public final RecyclerViewEmptySupport rvBookmark;

  private QBookmarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaTextView bookmarkTabAyah, @NonNull BanglaTextView bookmarkTabPage,
      @NonNull LinearLayout bookmarkTopLayout, @NonNull LinearLayout bookmarkView,
      @NonNull QListEmptyViewBinding layoutEmpty, @NonNull RecyclerViewEmptySupport rvBookmark) {
    this.rootView = rootView;
    this.bookmarkTabAyah = bookmarkTabAyah;
    this.bookmarkTabPage = bookmarkTabPage;
    this.bookmarkTopLayout = bookmarkTopLayout;
    this.bookmarkView = bookmarkView;
    this.layoutEmpty = layoutEmpty;
    this.rvBookmark = rvBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView below does the attaching, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.q_bookmark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QBookmarkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bookmarkTabAyah;
      BanglaTextView bookmarkTabAyah = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTabAyah == null) {
        break missingId;
      }

      id = R.id.bookmarkTabPage;
      BanglaTextView bookmarkTabPage = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTabPage == null) {
        break missingId;
      }

      id = R.id.bookmarkTopLayout;
      LinearLayout bookmarkTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTopLayout == null) {
        break missingId;
      }

      // No id is set here because nothing is looked up; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout bookmarkView = (LinearLayout) rootView;

      id = R.id.layoutEmpty;
      // Looked up as a plain View and handed to QListEmptyViewBinding.bind below; a null result
      // breaks out before that bind is reached.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates unchanged; the message built at the
      // end of this method covers only the lookups in this block.
      QListEmptyViewBinding binding_layoutEmpty = QListEmptyViewBinding.bind(layoutEmpty);

      id = R.id.rvBookmark;
      RecyclerViewEmptySupport rvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmark == null) {
        break missingId;
      }

      return new QBookmarkLayoutBinding((LinearLayout) rootView, bookmarkTabAyah, bookmarkTabPage,
          bookmarkTopLayout, bookmarkView, binding_layoutEmpty, rvBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
