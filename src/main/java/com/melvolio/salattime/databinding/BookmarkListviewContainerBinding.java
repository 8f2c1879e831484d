/*
 * Binds the bookmark_listview_container view tree, a LinearLayout root holding a TextView and a
 * plain View, to typed fields. The inflate overloads inflate the layout and hand its root to bind.
 * bind checks the two children in order and throws a NullPointerException that names the first
 * missing one. lblList is the root itself.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class BookmarkListviewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lblList;

  @NonNull
  public final TextView tvPageNo;

  @NonNull
  public final View viewBottom;

  private BookmarkListviewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lblList, @NonNull TextView tvPageNo, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.lblList = lblList;
    this.tvPageNo = tvPageNo;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkListviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkListviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmark_listview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkListviewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lblList is the root, obtained by a cast before any lookup. A root that is not a
      // LinearLayout therefore throws ClassCastException before tvPageNo or viewBottom are
      // checked.
      LinearLayout lblList = (LinearLayout) rootView;

      id = R.id.tvPageNo;
      TextView tvPageNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNo == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new BookmarkListviewContainerBinding((LinearLayout) rootView, lblList, tvPageNo,
          viewBottom);
    }
    // id holds tvPageNo when that lookup failed and viewBottom otherwise, since those are the two
    // lookups that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
