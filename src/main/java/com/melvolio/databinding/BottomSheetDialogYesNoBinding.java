/*
 * Holds direct references to a yes/no dialog layout: a LinearLayout root, an inner LinearLayout
 * and four BanglaTextView children. inflate passes the root to bind. bind finds the five children
 * by id in order, then builds the instance or throws naming the first missing id.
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

public final class BottomSheetDialogYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rootView, this is found by id under rootView in bind, so it is a separate LinearLayout
   * from the one getRoot returns.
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
    // Adding the view by hand after inflating unattached keeps the layout root as the view passed
    // to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogYesNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order affects only which id is reported. If root_layout, tvCancel and tvMessage exist
      // but tvOk and tvTitle do not, the break fires at tvOk and the message names it.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      // The root is cast only after all five children are found. A root that is a different
      // ViewGroup type but holds them all fails here with a ClassCastException.
      return new BottomSheetDialogYesNoBinding((LinearLayout) rootView, rootLayout, tvCancel,
          tvMessage, tvOk, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
