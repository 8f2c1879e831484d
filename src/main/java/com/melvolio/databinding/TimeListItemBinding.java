/*
 * Gives typed access to the time_list_item layout, whose only required child is the tvDuaListTitle
 * TextView. inflate builds the tree, and bind verifies that child before wrapping it together with
 * the LinearLayout root.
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

public final class TimeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDuaListTitle;

  private TimeListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDuaListTitle) {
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
    // Same as the three-argument form with no parent, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvDuaListTitle;
      // With a single lookup, any failure reports tvDuaListTitle. The root itself is not checked,
      // only cast to LinearLayout when the holder is built.
      TextView tvDuaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaListTitle == null) {
        break missingId;
      }

      return new TimeListItemBinding((LinearLayout) rootView, tvDuaListTitle);
    }
    // Converts the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
