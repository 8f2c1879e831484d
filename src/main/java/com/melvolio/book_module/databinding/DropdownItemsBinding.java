/*
 * Inflates dropdown_items and binds its CardView root and the tvValue text view, failing at once
 * if the text view cannot be found. Both static inflate overloads go through bind, which can also
 * be called on a view that is already inflated.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.book_module.R;

/** A view binding for dropdown_items.xml. */
public final class DropdownItemsBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvValue;

  private DropdownItemsBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_items, parent, false);
    // The view is added to the parent only on request, and requesting it with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemsBinding bind(@NonNull View rootView) {
    int id = R.id.tvValue;
    // This searches the root's children for the ID. When the ID is absent, the thrown exception
    // names the missing resource so the faulty layout can be identified.
    AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
    if (tvValue == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView, or this cast throws ClassCastException.
    return new DropdownItemsBinding((CardView) rootView, tvValue);
  }
}
