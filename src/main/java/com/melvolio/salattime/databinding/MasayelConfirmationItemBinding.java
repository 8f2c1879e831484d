/*
 * Binds the masayel_confirmation_item layout: a LinearLayout root with an AppCompatCheckBox and a
 * BanglaTextView beneath it. inflate builds the tree and calls bind, which finds the checkbox
 * first and the text view second. It throws with the resource name of whichever view is missing
 * first.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class MasayelConfirmationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.cbChecked in the first lookup, so a layout missing both children reports this
   * id.
   */
  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final BanglaTextView tvMasayelItem;

  private MasayelConfirmationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull BanglaTextView tvMasayelItem) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.tvMasayelItem = tvMasayelItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasayelConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasayelConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters to the inflater. Only a true attachToParent adds the
    // root, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.masayel_confirmation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasayelConfirmationItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbChecked;
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.tvMasayelItem;
      BanglaTextView tvMasayelItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMasayelItem == null) {
        break missingId;
      }

      // Both children were found. The cast still requires the root element to be a LinearLayout,
      // or ClassCastException is thrown.
      return new MasayelConfirmationItemBinding((LinearLayout) rootView, cbChecked, tvMasayelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
