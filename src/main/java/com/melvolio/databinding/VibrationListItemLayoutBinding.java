/*
 * Binds the vibration_list_item_layout row. Its RelativeLayout root contains a RelativeLayout with
 * id aa, an AppCompatCheckBox, an ArabicSubTitle text and a BanglaTextView count. bind looks up
 * the four children in order and builds the holder, throwing with the first missing id; getRoot
 * gives the row's root view.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;
import com.utils.CustomText.ArabicSubTitle;

public final class VibrationListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aa;

  @NonNull
  public final AppCompatCheckBox cbVibration;

  /**
   * This field has the same name, tvDua, as the header layout's field, but here the view class is
   * ArabicSubTitle, not AppCompatTextView, so the two bindings' fields are not interchangeable.
   */
  @NonNull
  public final ArabicSubTitle tvDua;

  @NonNull
  public final BanglaTextView tvDuaCount;

  private VibrationListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aa, @NonNull AppCompatCheckBox cbVibration,
      @NonNull ArabicSubTitle tvDua, @NonNull BanglaTextView tvDuaCount) {
    this.rootView = rootView;
    this.aa = aa;
    this.cbVibration = cbVibration;
    this.tvDua = tvDua;
    this.tvDuaCount = tvDuaCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VibrationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VibrationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the row root and the parent only shapes layout params.
    // addView attaches the row when requested.
    View root = inflater.inflate(R.layout.vibration_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VibrationListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.aa;
      // Every lookup is cast by its variable. A view with the right id but a different class
      // throws ClassCastException here instead of yielding null.
      RelativeLayout aa = ViewBindings.findChildViewById(rootView, id);
      if (aa == null) {
        break missingId;
      }

      id = R.id.cbVibration;
      AppCompatCheckBox cbVibration = ViewBindings.findChildViewById(rootView, id);
      if (cbVibration == null) {
        break missingId;
      }

      id = R.id.tvDua;
      ArabicSubTitle tvDua = ViewBindings.findChildViewById(rootView, id);
      if (tvDua == null) {
        break missingId;
      }

      id = R.id.tvDuaCount;
      BanglaTextView tvDuaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaCount == null) {
        break missingId;
      }

      return new VibrationListItemLayoutBinding((RelativeLayout) rootView, aa, cbVibration, tvDua,
          tvDuaCount);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
