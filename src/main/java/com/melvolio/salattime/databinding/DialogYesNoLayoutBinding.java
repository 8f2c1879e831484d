/*
 * Binds the dialog_yes_no_layout layout, whose root is a CardView with five required views beneath
 * it. inflate builds the tree and passes it to bind. bind checks cancel_button, ok_button,
 * root_layout, text_id and title_id in that order, and either constructs the binding or throws,
 * naming the first missing ID.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class DialogYesNoLayoutBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  /**
   * A view found by lookup beneath the CardView root, so it is not the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BanglaTextView textId;

  @NonNull
  public final BanglaTextView titleId;

  private DialogYesNoLayoutBinding(@NonNull CardView rootView, @NonNull TextView cancelButton,
      @NonNull TextView okButton, @NonNull RelativeLayout rootLayout,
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
    // Inflation never attaches directly; the optional addView below does, and it needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_yes_no_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoLayoutBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID of the lookup that returned null.
    int id;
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

      // root_layout is resolved through com.melvolio.namajtime.R while the other IDs use
      // com.melvolio.salattime.R.
      id = com.melvolio.namajtime.R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Fields use the camel-case form of the underscore IDs, so text_id becomes textId and
      // title_id becomes titleId.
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

      // Casting to CardView means the layout's top element must be a CardView; any other root
      // fails here with ClassCastException.
      return new DialogYesNoLayoutBinding((CardView) rootView, cancelButton, okButton, rootLayout,
          textId, titleId);
    }
    // Reached only through a break. For example, when ok_button is absent, id equals
    // R.id.ok_button and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
