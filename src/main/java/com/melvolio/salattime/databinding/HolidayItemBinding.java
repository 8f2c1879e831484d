/*
 * Holds a typed reference to the image view of the holiday_item layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and defer to bind, which also accepts a
 * view inflated elsewhere. The constructor is reached only after the image view is found, so
 * ivHoliday is non-null in every instance.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class HolidayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHoliday;

  private HolidayItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHoliday) {
    this.rootView = rootView;
    this.ivHoliday = ivHoliday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is added to it below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holiday_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivHoliday;
      AppCompatImageView ivHoliday = ViewBindings.findChildViewById(rootView, id);
      if (ivHoliday == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new HolidayItemBinding((LinearLayout) rootView, ivHoliday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
