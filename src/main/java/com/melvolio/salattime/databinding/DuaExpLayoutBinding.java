/*
 * Binds the dua_exp_layout layout, whose root is the ExpandableListView itself. No child lookup is
 * needed, so bind only checks for null and casts.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class DuaExpLayoutBinding implements ViewBinding {
  /**
   * rootView and expListView always hold the same object, since bind passes the one cast view for
   * both.
   */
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
    View root = inflater.inflate(R.layout.dua_exp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaExpLayoutBinding bind(@NonNull View rootView) {
    // The only required-view check here is on the root itself; the exception message is the fixed
    // text rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an ExpandableListView.
    ExpandableListView expListView = (ExpandableListView) rootView;

    return new DuaExpLayoutBinding((ExpandableListView) rootView, expListView);
  }
}
