/*
 * Wraps the bookmark_listview_container layout. inflate creates the layout, and bind collects the
 * page-number TextView and the bottom View from beneath the root, then returns them with the root
 * exposed again as lblList. If any child is missing, bind throws instead of returning a partly
 * filled holder.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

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
    // Inflating against the parent without attaching gives the root proper layout params, and the
    // addView below is the only attach step.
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
      // lblList is the root cast directly, so it and getRoot return the same LinearLayout and no
      // id check is made for it. A root of another type fails here with ClassCastException.
      LinearLayout lblList = (LinearLayout) rootView;

      // Children are looked up in this order, tvPageNo then viewBottom. The first one absent ends
      // the search with id still set to it.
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
    // id holds the failed lookup's value, for example R.id.viewBottom when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
