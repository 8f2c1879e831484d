/*
 * Binds the haz_gridview_container layout, a LinearLayout root holding a text view and a separator
 * view, to typed fields. inflate builds the tree and calls bind. bind casts the root into
 * gridviewItem, then looks up tvGridBase and viewSeparator, throwing on the first that is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class HazGridviewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gridviewItem;

  @NonNull
  public final BanglaTextView tvGridBase;

  @NonNull
  public final View viewSeparator;

  private HazGridviewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridviewItem, @NonNull BanglaTextView tvGridBase,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.gridviewItem = gridviewItem;
    this.tvGridBase = tvGridBase;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HazGridviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HazGridviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. The root is added afterwards when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.haz_gridview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HazGridviewContainerBinding bind(@NonNull View rootView) {
    // The cast sits outside the labeled block, ahead of any lookup, so a root of the wrong type
    // throws ClassCastException first. gridviewItem and getRoot share this object.
    LinearLayout gridviewItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvGridBase;
      BanglaTextView tvGridBase = ViewBindings.findChildViewById(rootView, id);
      if (tvGridBase == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new HazGridviewContainerBinding((LinearLayout) rootView, gridviewItem, tvGridBase,
          viewSeparator);
    }
    // If tvGridBase is found but viewSeparator is not, id equals R.id.viewSeparator and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
