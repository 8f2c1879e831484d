/*
 * Binds the item_lovely_dialog layout, whose only exposed view is the LinearLayout root itself.
 * Because there are no child lookups, bind only checks the argument and wraps the root.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class ItemLovelyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, available under a field name.
   */
  @NonNull
  public final LinearLayout layoutMain;

  private ItemLovelyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLovelyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is passed to inflate so the root
   * receives matching layout parameters.
   */
  @NonNull
  public static ItemLovelyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lovely_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views are searched, so the only failures are a null argument or a root that is not a
   * LinearLayout.
   */
  @NonNull
  public static ItemLovelyDialogBinding bind(@NonNull View rootView) {
    // A null root throws here with the parameter name as the message instead of failing later in
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutMain = (LinearLayout) rootView;

    return new ItemLovelyDialogBinding((LinearLayout) rootView, layoutMain);
  }
}
