/*
 * Binds the vibration_list_header layout, whose RelativeLayout root holds one AppCompatTextView
 * and two BanglaTextView fields. VibrationLayoutBinding calls bind on the header view it finds
 * inside vibration_layout. The inflate overloads build the header on its own.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class VibrationListHeaderBinding implements ViewBinding {
  /**
   * Through this field, getRoot narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvDua;

  @NonNull
  public final BanglaTextView tvDuaCount;

  @NonNull
  public final BanglaTextView tvVibration;

  private VibrationListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvDua, @NonNull BanglaTextView tvDuaCount,
      @NonNull BanglaTextView tvVibration) {
    this.rootView = rootView;
    this.tvDua = tvDua;
    this.tvDuaCount = tvDuaCount;
    this.tvVibration = tvVibration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VibrationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VibrationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the header root. When requested, attachment comes from
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.vibration_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VibrationListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in the order tvDua, tvDuaCount, tvVibration. When the header sits
    // inside vibration_layout, a missing one also ends VibrationLayoutBinding.bind, since that
    // method does not catch the exception.
    missingId: {
      id = R.id.tvDua;
      AppCompatTextView tvDua = ViewBindings.findChildViewById(rootView, id);
      if (tvDua == null) {
        break missingId;
      }

      id = R.id.tvDuaCount;
      BanglaTextView tvDuaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaCount == null) {
        break missingId;
      }

      id = R.id.tvVibration;
      BanglaTextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a header root of any other class throws
      // ClassCastException.
      return new VibrationListHeaderBinding((RelativeLayout) rootView, tvDua, tvDuaCount,
          tvVibration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
