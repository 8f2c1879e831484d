/*
 * Binds the dialog_zakat_calculator tree into fields for an input box, a nisab text view, and
 * title, save and cancel labels. The LinearLayout root is exposed both through getRoot and through
 * layoutZakatDialog. The inflate overloads funnel into bind, which resolves five child ids in
 * order and throws naming the first missing one.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class DialogZakatCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * root layout
   */
  @NonNull
  public final LinearLayout layoutZakatDialog;

  @NonNull
  public final BanglaTextView tvCancel;

  @NonNull
  public final BanglaTextView tvSave;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZakatNisab;

  private DialogZakatCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull LinearLayout layoutZakatDialog,
      @NonNull BanglaTextView tvCancel, @NonNull BanglaTextView tvSave,
      @NonNull BanglaTextView tvTitle, @NonNull AppCompatTextView tvZakatNisab) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutZakatDialog = layoutZakatDialog;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvZakatNisab = tvZakatNisab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the flag below controls attachment. The parent, if any, supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_zakat_calculator, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZakatCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // etInput is checked first, so a missing input box is reported ahead of any other missing
      // view.
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The root is used directly because the child lookup searches only beneath the root. This
      // cast runs before tvCancel and the later ids are checked, so a non-LinearLayout root fails
      // here with ClassCastException.
      LinearLayout layoutZakatDialog = (LinearLayout) rootView;

      id = R.id.tvCancel;
      BanglaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BanglaTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZakatNisab;
      // Typed as AppCompatTextView rather than BanglaTextView, so the view under tvZakatNisab must
      // be an AppCompatTextView or a subclass of it.
      AppCompatTextView tvZakatNisab = ViewBindings.findChildViewById(rootView, id);
      if (tvZakatNisab == null) {
        break missingId;
      }

      // layoutZakatDialog and the root argument are the same object, so both fields refer to one
      // view.
      return new DialogZakatCalculatorBinding((LinearLayout) rootView, etInput, layoutZakatDialog,
          tvCancel, tvSave, tvTitle, tvZakatNisab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
