/*
 * Binds the hadith_settings_item layout: a LinearLayout root with one AppCompatCheckBox and one
 * BanglaTextView. inflate passes a freshly inflated tree to bind. bind looks up both children by
 * ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class HadithSettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final BanglaTextView tvItem;

  private HadithSettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull BanglaTextView tvItem) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with parent.addView, so parent must be non-null
   * in that case.
   */
  @NonNull
  public static HadithSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hadith_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cbChecked is checked before tvItem, so if both are missing the message names cbChecked.
   */
  @NonNull
  public static HadithSettingsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cbChecked;
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.tvItem;
      BanglaTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException here, and
      // only after both lookups have succeeded.
      return new HadithSettingsItemBinding((LinearLayout) rootView, cbChecked, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
