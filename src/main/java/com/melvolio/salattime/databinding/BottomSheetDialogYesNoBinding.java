/*
 * Binds the bottom_sheet_dialog_yes_no layout to typed fields. Both inflate methods build the view
 * tree and pass its root to bind. bind finds a nested LinearLayout and four BanglaTextView
 * children by id, then builds the holder through the private constructor. After that the fields
 * never change, and getRoot returns the inflated LinearLayout.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class BottomSheetDialogYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root by id. It is kept apart from rootView, which is the
   * layout's root itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvCancel;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvOk;

  @NonNull
  public final BanglaTextView tvTitle;

  private BottomSheetDialogYesNoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvCancel,
      @NonNull BanglaTextView tvMessage, @NonNull BanglaTextView tvOk,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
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
  public static BottomSheetDialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so the view is attached only by the explicit addView. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.bottom_sheet_dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogYesNoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor and falls to
    // the throw with id still holding the id that was not found.
    missingId: {
      // All ids here come from the same R class as the layout; if a view is absent from this
      // layout, bind throws.
      id = com.melvolio.salattime.R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvCancel;
      BanglaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvOk;
      BanglaTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new BottomSheetDialogYesNoBinding((LinearLayout) rootView, rootLayout, tvCancel,
          tvMessage, tvOk, tvTitle);
    }
    // Checks run in declaration order. If tvMessage and tvOk are both absent, id holds
    // R.id.tvMessage and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
