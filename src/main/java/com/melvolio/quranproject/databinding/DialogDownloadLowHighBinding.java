/*
 * Binds the views of the dialog_download_low_high layout into final fields, so callers reach the
 * checkbox, the header and don't-show layouts and the seven text views without repeated lookups.
 * Both inflate paths end in bind, which looks up every view by id and either builds the binding or
 * throws, naming the first absent id. The root is kept separately and returned by getRoot.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class DialogDownloadLowHighBinding implements ViewBinding {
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
  public final BanglaTextView tvHigh;

  @NonNull
  public final BanglaTextView tvLow;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found; each field is
   * therefore non-null for the binding's life.
   */
  private DialogDownloadLowHighBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull LinearLayout layoutDialogHeader,
      @NonNull LinearLayout layoutDontShowView, @NonNull BanglaTextView tvCancel,
      @NonNull BanglaTextView tvChangeLanguage, @NonNull BanglaTextView tvChecked,
      @NonNull BanglaTextView tvHigh, @NonNull BanglaTextView tvLow,
      @NonNull BanglaTextView tvMessage, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.layoutDialogHeader = layoutDialogHeader;
    this.layoutDontShowView = layoutDontShowView;
    this.tvCancel = tvCancel;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChecked = tvChecked;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadLowHighBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadLowHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params for that
    // parent without adding it; the add, if asked for, happens just below.
    View root = inflater.inflate(R.layout.dialog_download_low_high, parent, false);
    // Requesting attachment with a null parent would fail on addView, so attachToParent true needs
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadLowHighBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so when two views are
    // absent only the one checked first is reported.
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

      id = R.id.tvHigh;
      BanglaTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvLow;
      BanglaTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has a different type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogDownloadLowHighBinding((LinearLayout) rootView, cbChecked,
          layoutDialogHeader, layoutDontShowView, tvCancel, tvChangeLanguage, tvChecked, tvHigh,
          tvLow, tvMessage, tvTitle);
    }
    // Turns the int id into its resource name, such as <package>:id/tvTitle, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
