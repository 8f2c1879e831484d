/*
 * Binds the list layout: a LinearLayout root with layoutBookmark, listViewBookmark and tvBookmark
 * below it. bind finds these three children by id and exposes the root again as layoutLeftDrawer.
 * It refuses to build the binding if any child is missing.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBookmark;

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
    // The layout is always inflated unattached and then added by hand, so bind sees the same root
    // in both cases.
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
    // Lookups run in the order layoutBookmark, listViewBookmark, tvBookmark. The first one missing
    // is the one named in the exception.
    missingId: {
      id = R.id.layoutBookmark;
      LinearLayout layoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookmark == null) {
        break missingId;
      }

      // layoutLeftDrawer is the root itself, so it is cast rather than looked up. The cast cannot
      // break out of the block, so id keeps R.id.layoutBookmark until the next step overwrites it.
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
    // The NullPointerException thrown here signals a layout mismatch, not a null argument. Its
    // message holds the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
