/*
 * Wraps a row layout of one checkbox and one text view in typed fields. Both inflate overloads end
 * in bind, which looks up each child by id, stops at the first one missing, and only then calls
 * the private constructor. As a result bind is the only way to get an instance, and every field of
 * an instance is non-null.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class MasayelConfirmationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // Inflates with attachToRoot false, so the parent only supplies layout params, then attaches
    // by hand. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.masayel_confirmation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasayelConfirmationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MasayelConfirmationItemBinding((LinearLayout) rootView, cbChecked, tvMasayelItem);
    }
    // id still holds the value of the lookup that failed, so the message names the first missing
    // view; when both views are absent, that is cbChecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
