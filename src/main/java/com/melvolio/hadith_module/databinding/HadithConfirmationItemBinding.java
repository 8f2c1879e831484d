/*
 * Binds the hadith_confirmation_item layout, a LinearLayout root holding a check box and a text
 * view, to typed fields. inflate builds the view tree and hands its root to bind. bind requires
 * both children and throws a NullPointerException naming the first one it cannot find.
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

public final class HadithConfirmationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final BanglaTextView tvMasayelItem;

  private HadithConfirmationItemBinding(@NonNull LinearLayout rootView,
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
  public static HadithConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the item root itself. attachToParent true
    // requires a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.hadith_confirmation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithConfirmationItemBinding bind(@NonNull View rootView) {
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

      // The root is cast only here, after both lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException only once both children are found.
      return new HadithConfirmationItemBinding((LinearLayout) rootView, cbChecked, tvMasayelItem);
    }
    // With only two lookups, the reported id is R.id.cbChecked whenever the check box is absent,
    // even if the text view is also missing. The message names R.id.tvMasayelItem only when the
    // check box was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
