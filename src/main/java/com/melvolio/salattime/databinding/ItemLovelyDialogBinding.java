/*
 * Binds the item_lovely_dialog layout, which exposes only its LinearLayout root, available both
 * through getRoot and as layoutMain.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class ItemLovelyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public static ItemLovelyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lovely_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLovelyDialogBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block. The only check is this explicit null test,
    // which throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutMain is the root itself, so both fields hold the same view; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout layoutMain = (LinearLayout) rootView;

    return new ItemLovelyDialogBinding((LinearLayout) rootView, layoutMain);
  }
}
