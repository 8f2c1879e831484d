/*
 * Binds the dialog_yes_no_vertical layout, whose root is a LinearLayout, to five typed children: a
 * header layout and four BanglaTextView fields. The inflate overloads inflate the layout and
 * delegate to bind. bind checks the ids in order from layoutDialogHeader to tvTitle and builds the
 * binding only when each one resolves. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.quranproject.R;

public final class DialogYesNoVerticalBinding implements ViewBinding {
  /**
   * Handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null, because construction happens only after all five lookups
   * succeed.
   */
  @NonNull
  public final LinearLayout layoutDialogHeader;

  @NonNull
  public final BanglaTextView tvCancel;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvOk;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private, so bind's checks always run before an instance exists.
   */
  private DialogYesNoVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDialogHeader, @NonNull BanglaTextView tvCancel,
      @NonNull BanglaTextView tvMessage, @NonNull BanglaTextView tvOk,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.layoutDialogHeader = layoutDialogHeader;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below decides placement; that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_yes_no_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoVerticalBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.layoutDialogHeader;
      // A view with this id that is not a LinearLayout makes the typed assignment throw
      // ClassCastException.
      LinearLayout layoutDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogHeader == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BanglaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BanglaTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new DialogYesNoVerticalBinding((LinearLayout) rootView, layoutDialogHeader, tvCancel,
          tvMessage, tvOk, tvTitle);
    }
    // For example, a layout missing both tvOk and tvTitle reports only tvOk, because the block is
    // left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
