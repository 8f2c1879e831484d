/*
 * Binds the dialog_phone_number layout, whose root is a CardView holding title and body texts, a
 * phone input, and OK and cancel buttons. inflate creates the tree and calls bind. bind finds six
 * child views by their snake_case ids and stores them in camelCase fields. If any view is absent,
 * bind throws instead of returning a partial binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class DialogPhoneNumberBinding implements ViewBinding {
  /**
   * CardView root of the tree, exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound from the id cancel_button; it is declared as a TextView, not a Button.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final EditText phoneEt;

  /**
   * Looked up by the id root_layout; this is a child RelativeLayout, not the CardView root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BanglaTextView textId;

  @NonNull
  public final BanglaTextView titleId;

  private DialogPhoneNumberBinding(@NonNull CardView rootView, @NonNull TextView cancelButton,
      @NonNull TextView okButton, @NonNull EditText phoneEt, @NonNull RelativeLayout rootLayout,
      @NonNull BanglaTextView textId, @NonNull BanglaTextView titleId) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.phoneEt = phoneEt;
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
  public static DialogPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent, which must then be non-null; otherwise
    // the tree stays detached.
    View root = inflater.inflate(R.layout.dialog_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Ids are checked one after another, and a null result breaks out with id still pointing at
    // the view that was not found. For example, if phone_et is absent, the error names phone_et,
    // and root_layout, text_id and title_id are never looked up.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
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

      id = R.id.title_id;
      BanglaTextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      // Expects the layout's top element to be a CardView; another root type fails this cast with
      // a ClassCastException.
      return new DialogPhoneNumberBinding((CardView) rootView, cancelButton, okButton, phoneEt,
          rootLayout, textId, titleId);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
