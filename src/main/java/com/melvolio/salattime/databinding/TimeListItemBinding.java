/*
 * Binds the time_list_item layout: a LinearLayout root holding one TextView, tvDuaListTitle.
 * inflate builds the tree and passes its root to bind. bind looks up that single child and wraps
 * it with the root, or throws a NullPointerException naming the id when the child is absent.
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

public final class TimeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDuaListTitle;

  private TimeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDuaListTitle) {
    this.rootView = rootView;
    this.tvDuaListTitle = tvDuaListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.time_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeListItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The block has a single lookup, so tvDuaListTitle is the only id that can reach the exception
    // below.
    missingId: {
      id = R.id.tvDuaListTitle;
      TextView tvDuaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaListTitle == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the title view exists.
      return new TimeListItemBinding((LinearLayout) rootView, tvDuaListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
