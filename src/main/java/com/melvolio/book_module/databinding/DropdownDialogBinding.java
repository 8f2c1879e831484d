/*
 * Inflates dropdown_dialog and wraps it in a binding whose root view is the RecyclerView itself,
 * so getRoot and ddRecyclerView return the same object.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.book_module.R;

/** A view binding for dropdown_dialog.xml. */
public final class DropdownDialogBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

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
    // Inflation never attaches the view. The root is added only when attachToParent is true, and a
    // null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dropdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the layout's root is the list itself; a root of any other
    // type fails this cast with ClassCastException.
    RecyclerView ddRecyclerView = (RecyclerView) rootView;

    return new DropdownDialogBinding((RecyclerView) rootView, ddRecyclerView);
  }
}
