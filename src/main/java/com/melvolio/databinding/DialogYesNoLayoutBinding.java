/*
 * Binds the dialog_yes_no_layout tree, whose root is a CardView, to fields for its ok and cancel
 * buttons, its title and text labels and an inner RelativeLayout. The inflate overloads funnel
 * into bind, which checks five ids in order and throws on the first one absent. Its BanglaTextView
 * is the com.melvolio.core_module class, not the com.utils one imported by the sibling dialog
 * bindings, so the layout's labels must be instances of this class.
 */
package com.melvolio.databinding;

import com.melvolio.core_module.BanglaTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class DialogYesNoLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BanglaTextView cancelButton;

  @NonNull
  public final BanglaTextView okButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BanglaTextView textId;

  @NonNull
  public final BanglaTextView titleId;

  private DialogYesNoLayoutBinding(@NonNull CardView rootView, @NonNull BanglaTextView cancelButton,
      @NonNull BanglaTextView okButton, @NonNull RelativeLayout rootLayout,
      @NonNull BanglaTextView textId, @NonNull BanglaTextView titleId) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.textId = textId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply the root's layout attributes,
    // while attachment is left to the flag below.
    View root = inflater.inflate(R.layout.dialog_yes_no_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the checks decides which id is reported. If both ok_button and title_id are
    // absent, ok_button is named because it is checked first.
    missingId: {
      id = R.id.cancel_button;
      BanglaTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      BanglaTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // root_layout is looked up beneath the CardView, so it is a separate view from the one
      // getRoot returns.
      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text_id;
      BanglaTextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.title_id;
      BanglaTextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      // The CardView cast runs last. A root of another type fails with ClassCastException only
      // after all five ids are found.
      return new DialogYesNoLayoutBinding((CardView) rootView, cancelButton, okButton, rootLayout,
          textId, titleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
