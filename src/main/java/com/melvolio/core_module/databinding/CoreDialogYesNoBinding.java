/*
 * Binds core_dialog_yes_no: a LinearLayout root with a checkbox, two LinearLayouts and six
 * BanglaTextView labels, among them tvOk and tvCancel. inflate builds the view tree and passes it
 * to bind, which must find all nine children before it builds the holder. On the first missing
 * child it throws a NullPointerException that names the missing id, so a returned holder never has
 * a null field.
 */
package com.melvolio.core_module.databinding;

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
import com.melvolio.core_module.R;

public final class CoreDialogYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final LinearLayout layoutDialogHeader;

  @NonNull
  public final LinearLayout layoutDontShowView;

  @NonNull
  public final BanglaTextView tvCancel;

  @NonNull
  public final BanglaTextView tvChangeLanguage;

  @NonNull
  public final BanglaTextView tvChecked;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvOk;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * for null.
   */
  private CoreDialogYesNoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull LinearLayout layoutDialogHeader,
      @NonNull LinearLayout layoutDontShowView, @NonNull BanglaTextView tvCancel,
      @NonNull BanglaTextView tvChangeLanguage, @NonNull BanglaTextView tvChecked,
      @NonNull BanglaTextView tvMessage, @NonNull BanglaTextView tvOk,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.layoutDialogHeader = layoutDialogHeader;
    this.layoutDontShowView = layoutDontShowView;
    this.tvCancel = tvCancel;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChecked = tvChecked;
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
  public static CoreDialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, while attaching
    // is done explicitly below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.core_dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogYesNoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // The views are checked in the order cbChecked, layoutDialogHeader, layoutDontShowView, then
    // the six text views. A null result breaks out of this labelled block with id still on the
    // failed resource, and a full pass returns from inside it.
    missingId: {
      id = R.id.cbChecked;
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.layoutDialogHeader;
      LinearLayout layoutDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogHeader == null) {
        break missingId;
      }

      id = R.id.layoutDontShowView;
      LinearLayout layoutDontShowView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDontShowView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BanglaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      BanglaTextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvChecked;
      BanglaTextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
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

      // rootView is cast only after all nine lookups succeed, so missing views are reported ahead
      // of a wrong root type.
      return new CoreDialogYesNoBinding((LinearLayout) rootView, cbChecked, layoutDialogHeader,
          layoutDontShowView, tvCancel, tvChangeLanguage, tvChecked, tvMessage, tvOk, tvTitle);
    }
    // getResourceName gives the "package:id/name" string for the failed id. For example, if tvOk
    // and tvTitle are both absent, tvOk is checked first, so the message ends in id/tvOk and
    // tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
