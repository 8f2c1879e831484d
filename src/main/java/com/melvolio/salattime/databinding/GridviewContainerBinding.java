/*
 * Binds gridview_container, a LinearLayout that holds a TextView. inflate builds the tree, and
 * bind casts the root, exposing it both through getRoot and as gridviewItem, then finds
 * tvGridBase. If tvGridBase is missing, bind throws a NullPointerException whose message holds the
 * id's resource name.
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

public final class GridviewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // Inflates detached so bind gets the root view; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.gridview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewContainerBinding bind(@NonNull View rootView) {
    int id;
    // The only break follows the tvGridBase lookup, so id always names that view when the
    // exception is built.
    missingId: {
      // The root is cast before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tvGridBase is searched.
      LinearLayout gridviewItem = (LinearLayout) rootView;

      id = R.id.tvGridBase;
      TextView tvGridBase = ViewBindings.findChildViewById(rootView, id);
      if (tvGridBase == null) {
        break missingId;
      }

      return new GridviewContainerBinding((LinearLayout) rootView, gridviewItem, tvGridBase);
    }
    // Builds the message from the tvGridBase resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
