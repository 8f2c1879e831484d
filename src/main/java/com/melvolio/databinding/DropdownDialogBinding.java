/*
 * Wraps the dropdown_dialog layout, whose root is itself the RecyclerView. bind therefore does no
 * child lookups, and getRoot and ddRecyclerView return the same view.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class DropdownDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView ddRecyclerView;

  private DropdownDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView ddRecyclerView) {
    this.rootView = rootView;
    this.ddRecyclerView = ddRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownDialogBinding bind(@NonNull View rootView) {
    // Casting null to RecyclerView succeeds, so without this check bind would build a holder whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView ddRecyclerView = (RecyclerView) rootView;

    return new DropdownDialogBinding((RecyclerView) rootView, ddRecyclerView);
  }
}
