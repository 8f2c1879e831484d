/*
 * Binds the list_layout layout: a LinearLayout root holding a bookmark LinearLayout, a ListView
 * and a TextView. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * the three children by id, reuses the root for layoutLeftDrawer and stores all of them in final
 * fields.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBookmark;

  /**
   * Refers to the same LinearLayout that getRoot returns, not to a child view.
   */
  @NonNull
  public final LinearLayout layoutLeftDrawer;

  @NonNull
  public final ListView listViewBookmark;

  @NonNull
  public final TextView tvBookmark;

  private ListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBookmark,
      @NonNull LinearLayout layoutLeftDrawer, @NonNull ListView listViewBookmark,
      @NonNull TextView tvBookmark) {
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
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layoutBookmark;
      LinearLayout layoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookmark == null) {
        break missingId;
      }

      // Taken from the root by cast, so a root of another type throws ClassCastException once
      // layoutBookmark has been found.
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

      return new ListLayoutBinding((LinearLayout) rootView, layoutBookmark, layoutLeftDrawer,
          listViewBookmark, tvBookmark);
    }
    // Here id is the lookup that came back null. With layoutBookmark and listViewBookmark present
    // but tvBookmark absent, the message names the tvBookmark id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
