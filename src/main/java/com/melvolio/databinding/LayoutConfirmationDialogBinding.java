/*
 * Binds the confirmation dialog layout to typed fields. `inflate` builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to `bind`. `bind` looks up
 * each required child by id and hands them all to the private constructor. `layoutPermission` is
 * the root itself, so that field and `getRoot()` return the same `LinearLayout`.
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
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.utils.BanglaTextView;

public final class LayoutConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollScrollView fSV;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final BanglaTextView tvOk;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final View viewTitleSeparator;

  private LayoutConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollScrollView fSV, @NonNull LinearLayout layoutPermission,
      @NonNull BanglaTextView tvDetails, @NonNull BanglaTextView tvOk,
      @NonNull BanglaTextView tvTitle, @NonNull View viewTitleSeparator) {
    this.rootView = rootView;
    this.fSV = fSV;
    this.layoutPermission = layoutPermission;
    this.tvDetails = tvDetails;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewTitleSeparator = viewTitleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root gets no layout params from a parent, and the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here, so `parent` only supplies the root's layout params and
    // the `addView` below does the attaching. Passing true with a null parent fails at `addView`
    // with a `NullPointerException`.
    View root = inflater.inflate(R.layout.layout_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmationDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets `id` before its search, so after a break `id` still names the view that was
    // not found. The order of the steps decides which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.fSV;
      FastScrollScrollView fSV = ViewBindings.findChildViewById(rootView, id);
      if (fSV == null) {
        break missingId;
      }

      // There is no lookup for this field: it is the root cast to `LinearLayout`, so a root of
      // another type throws `ClassCastException` here.
      LinearLayout layoutPermission = (LinearLayout) rootView;

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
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

      id = R.id.viewTitleSeparator;
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      return new LayoutConfirmationDialogBinding((LinearLayout) rootView, fSV, layoutPermission,
          tvDetails, tvOk, tvTitle, viewTitleSeparator);
    }
    // Example: if `fSV` and `tvDetails` are found but `tvOk` is not, `id` holds `R.id.tvOk` and
    // the message ends with its full resource name, such as package:id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
