/*
 * Binds the yes_no_dialog layout. Its CardView root wraps a RelativeLayout with id root_layout,
 * two BanglaTextView buttons, two divider views and a BanglaTextView message. bind looks up all
 * six children in a fixed order and throws with the first missing id; getRoot returns the
 * CardView.
 */
package com.melvolio.databinding;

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
import com.utils.BanglaTextView;

public final class YesNoDialogBinding implements ViewBinding {
  /**
   * The CardView root; rootLayout below is a separate child, not this view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BanglaTextView cancelButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final BanglaTextView okButton;

  /**
   * Looked up by id inside the CardView, unlike rootView, which is the card itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BanglaTextView textId;

  private YesNoDialogBinding(@NonNull CardView rootView, @NonNull BanglaTextView cancelButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull BanglaTextView okButton,
      @NonNull RelativeLayout rootLayout, @NonNull BanglaTextView textId) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.textId = textId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YesNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yes_no_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YesNoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is cancel_button, divider1, divider2, ok_button, root_layout, text_id, and id is
    // updated before each search so the error names the first absent view. For example, a tree
    // missing both ok_button and text_id reports ok_button.
    missingId: {
      id = R.id.cancel_button;
      BanglaTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      // The dividers are typed as plain View, so any view class with these ids satisfies the
      // lookup.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ok_button;
      BanglaTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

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

      // The cast requires the inflated root to be a CardView; any other class throws
      // ClassCastException.
      return new YesNoDialogBinding((CardView) rootView, cancelButton, divider1, divider2, okButton,
          rootLayout, textId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
