/*
 * Wraps the pdf_list_layout layout: a LinearLayout root with layoutBookmark, listViewBookmark and
 * tvBookmark below it. inflate delegates to bind, which looks up those three in that order and
 * also exposes the root under a second name. It throws naming the first id it does not find.
 */
package com.melvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.pdf.R;

public final class PdfListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBookmark;

  /**
   * Refers to the root itself, not a child, so layoutLeftDrawer and getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout layoutLeftDrawer;

  /**
   * Only a reference to the list; nothing here sets its adapter, so that is left to the caller.
   */
  @NonNull
  public final ListView listViewBookmark;

  @NonNull
  public final TextView tvBookmark;

  private PdfListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBookmark, @NonNull LinearLayout layoutLeftDrawer,
      @NonNull ListView listViewBookmark, @NonNull TextView tvBookmark) {
    this.rootView = rootView;
    this.layoutBookmark = layoutBookmark;
    this.layoutLeftDrawer = layoutLeftDrawer;
    this.listViewBookmark = listViewBookmark;
    this.tvBookmark = tvBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.layoutBookmark;
      LinearLayout layoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookmark == null) {
        break missingId;
      }

      // Here the root cast follows the first lookup, unlike the bookmark and empty-view bindings.
      // A missing layoutBookmark is therefore reported even when the root is not a LinearLayout,
      // but such a root throws ClassCastException before any later lookup.
      LinearLayout layoutLeftDrawer = (LinearLayout) rootView;

      id = R.id.listViewBookmark;
      ListView listViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (listViewBookmark == null) {
        break missingId;
      }

      id = R.id.tvBookmark;
      TextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      return new PdfListLayoutBinding((LinearLayout) rootView, layoutBookmark, layoutLeftDrawer,
          listViewBookmark, tvBookmark);
    }
    // id is the value assigned last before the break, for example R.id.listViewBookmark when
    // layoutBookmark was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
