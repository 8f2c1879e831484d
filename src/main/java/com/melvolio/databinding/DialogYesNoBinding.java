/*
 * Binds the views of the dialog_yes_no layout (a LinearLayout root with a checkbox, two inner rows
 * and six BanglaTextView labels) into final public fields. Both inflate overloads end in bind.
 * bind looks up every child id in a fixed order and either builds the binding or throws naming the
 * first id it could not find. Callers reach the views through the fields and the inflated tree
 * through getRoot.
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

/**
 * Instances are only created by bind, after every lookup has returned a view, so each field is
 * non-null for the object's whole life.
 */
public final class DialogYesNoBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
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

  private DialogYesNoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbChecked,
      @NonNull LinearLayout layoutDialogHeader, @NonNull LinearLayout layoutDontShowView,
      @NonNull BanglaTextView tvCancel, @NonNull BanglaTextView tvChangeLanguage,
      @NonNull BanglaTextView tvChecked, @NonNull BanglaTextView tvMessage,
      @NonNull BanglaTextView tvOk, @NonNull BanglaTextView tvTitle) {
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
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below. A non-null parent
    // still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and reach the error path
    // with id still holding the failing id. For example, if tvOk is absent, cbChecked through
    // tvMessage succeed, id holds tvOk's id and the exception names tvOk.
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

      // The LinearLayout cast runs only after all nine lookups succeed, so a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new DialogYesNoBinding((LinearLayout) rootView, cbChecked, layoutDialogHeader,
          layoutDontShowView, tvCancel, tvChangeLanguage, tvChecked, tvMessage, tvOk, tvTitle);
    }
    // Turns the numeric id left by the break into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
