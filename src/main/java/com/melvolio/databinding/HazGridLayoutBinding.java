/*
 * Binds the haz_grid_layout layout, whose root is itself a GridView, so binding needs no child
 * lookups: bind checks for null, casts the root and stores it twice.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class HazGridLayoutBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gridView;

  private HazGridLayoutBinding(@NonNull GridView rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static HazGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HazGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.haz_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HazGridLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView. The cast
    // below would otherwise let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // gridView and getRoot return the same object; the cast throws ClassCastException if the root
    // is not a GridView.
    GridView gridView = (GridView) rootView;

    return new HazGridLayoutBinding((GridView) rootView, gridView);
  }
}
