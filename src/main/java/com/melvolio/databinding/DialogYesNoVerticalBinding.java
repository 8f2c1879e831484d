/*
 * Binds the dialog_yes_no_vertical tree, a LinearLayout root with a header row and BanglaTextView
 * title, message, ok and cancel labels, into final fields. Both inflate overloads go through bind,
 * which checks five ids in a fixed order and throws naming the first one absent. Unlike
 * DialogYesNoBinding, it has no checkbox or option row, so a layout with only these five ids binds
 * here.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class DialogYesNoVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // The parent, when given, is used only for layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_yes_no_vertical, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that lookup's id. If tvMessage and tvOk are
    // both absent, tvMessage is reported because it is checked first.
    missingId: {
      id = R.id.layoutDialogHeader;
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

      // The LinearLayout cast runs only once every lookup has succeeded, so a wrong root type
      // surfaces as ClassCastException here.
      return new DialogYesNoVerticalBinding((LinearLayout) rootView, layoutDialogHeader, tvCancel,
          tvMessage, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
