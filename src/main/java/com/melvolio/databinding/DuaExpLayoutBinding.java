/*
 * Wraps the dua_exp_layout tree, whose root is the only view it exposes. inflate builds the tree
 * and bind checks and wraps it, with no child lookups.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class DuaExpLayoutBinding implements ViewBinding {
  @NonNull
  private final ExpandableListView rootView;

  @NonNull
  public final ExpandableListView expListView;

  private DuaExpLayoutBinding(@NonNull ExpandableListView rootView,
      @NonNull ExpandableListView expListView) {
    this.rootView = rootView;
    this.expListView = expListView;
  }

  @Override
  @NonNull
  public ExpandableListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaExpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaExpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind sees the same tree either way.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dua_exp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaExpLayoutBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this is the only check, and its message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // expListView is the root cast, so it and rootView are one object; any other root type throws
    // ClassCastException.
    ExpandableListView expListView = (ExpandableListView) rootView;

    return new DuaExpLayoutBinding((ExpandableListView) rootView, expListView);
  }
}
