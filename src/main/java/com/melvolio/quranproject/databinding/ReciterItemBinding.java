/*
 * Binds one reciter_item row, a radio button and a BanglaTextView under a LinearLayout root:
 * inflate builds the row and bind checks radio and then tvReciterItem, returning the binding or
 * throwing NullPointerException named after the first absent id.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class ReciterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final BanglaTextView tvReciterItem;

  private ReciterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radio, @NonNull BanglaTextView tvReciterItem) {
    this.rootView = rootView;
    this.radio = radio;
    this.tvReciterItem = tvReciterItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReciterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReciterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row layout params suited to that parent without
    // adding it; it is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reciter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    // With only two lookups, a missing radio leaves id at R.id.radio, and tvReciterItem is never
    // searched.
    missingId: {
      id = R.id.radio;
      AppCompatRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tvReciterItem;
      BanglaTextView tvReciterItem = ViewBindings.findChildViewById(rootView, id);
      if (tvReciterItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the row layout's root is not a LinearLayout.
      return new ReciterItemBinding((LinearLayout) rootView, radio, tvReciterItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
