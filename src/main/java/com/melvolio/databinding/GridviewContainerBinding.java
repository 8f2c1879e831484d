/*
 * Binds gridview_container, a LinearLayout root with one TextView child, into typed fields.
 * inflate routes through bind, which casts the root and then requires the tvGridBase child,
 * throwing a NullPointerException if it is absent.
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

public final class GridviewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An alias for the root LinearLayout, obtained by a cast in bind.
   */
  @NonNull
  public final LinearLayout gridviewItem;

  @NonNull
  public final TextView tvGridBase;

  private GridviewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridviewItem, @NonNull TextView tvGridBase) {
    this.rootView = rootView;
    this.gridviewItem = gridviewItem;
    this.tvGridBase = tvGridBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is this layout's own root even when a
    // parent is given. That root is what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.gridview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewContainerBinding bind(@NonNull View rootView) {
    LinearLayout gridviewItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvGridBase;
      TextView tvGridBase = ViewBindings.findChildViewById(rootView, id);
      if (tvGridBase == null) {
        break missingId;
      }

      return new GridviewContainerBinding((LinearLayout) rootView, gridviewItem, tvGridBase);
    }
    // Runs only when tvGridBase is not found below the root. The exception carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
