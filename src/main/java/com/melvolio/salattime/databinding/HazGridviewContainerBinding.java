/*
 * Holds typed references to the views of the haz_gridview_container layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand the result to bind. bind is
 * also the entry point for a view that was already inflated. It looks up each required child and
 * only then calls the private constructor, so every public field is non-null in any instance.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class HazGridviewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, cast again, not a child found by id.
   */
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
    // The parent supplies layout params without attaching the view. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.haz_gridview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HazGridviewContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run tvGridBase first and viewSeparator second, so the first absent view in that
    // order is the one reported.
    missingId: {
      LinearLayout gridviewItem = (LinearLayout) rootView;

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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
