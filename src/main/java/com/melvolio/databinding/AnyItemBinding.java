/*
 * Binds a list item layout: a LinearLayout holding an AppCompatCheckBox and a BanglaTextView. bind
 * checks cbChecked first, then tvItem, and needs the root to be a LinearLayout.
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

public final class AnyItemBinding implements ViewBinding {
  /**
   * The root has no public field of its own here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final BanglaTextView tvItem;

  private AnyItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbChecked,
      @NonNull BanglaTextView tvItem) {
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
  public static AnyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout params from parent when one is given, but is attached only when
    // attachToParent is true. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.any_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // The cast runs only after both lookups succeed, so a root that is a ViewGroup but not a
      // LinearLayout fails here with ClassCastException rather than at a lookup.
      return new AnyItemBinding((LinearLayout) rootView, cbChecked, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
