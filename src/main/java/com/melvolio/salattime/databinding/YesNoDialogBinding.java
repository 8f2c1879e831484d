package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

/**
 * ViewBinding for {@link CardView} layout resource: {@code yes_no_dialog}.
 *
 * <p>This class was automatically generated based on values in the layout file. Avoid handwriting
 * this class, as it is auto-generated and may be overwritten.
 *
 * @noinspection all
 */
public final class YesNoDialogBinding implements ViewBinding {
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
    // The inflater gets parent only for layout params; the root is added manually below so it is
    // never attached twice.
    View root = inflater.inflate(R.layout.yes_no_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YesNoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in a fixed order and the first absent one ends the block, so only that
    // single missing ID is reported even if several are absent.
    missingId: {
      id = R.id.cancel_button;
      BanglaTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Dividers are bound as plain View, so any view type with this ID satisfies the lookup.
      id = R.id.divider1;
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

      // This ID comes from the com.melvolio.namajtime R class, not the salattime one; the layout must
      // carry a view under that package's root_layout ID or binding stops here.
      id = com.melvolio.namajtime.R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text_id;
      BanglaTextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      // The root is cast to CardView without a check; a different top-level view type throws
      // ClassCastException.
      return new YesNoDialogBinding((CardView) rootView, cancelButton, divider1, divider2, okButton,
          rootLayout, textId);
    }
    // getResourceName turns the numeric ID into package:type/name for the message; it is reached
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
