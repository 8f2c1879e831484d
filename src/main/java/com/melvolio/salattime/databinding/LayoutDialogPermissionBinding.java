/*
 * Binds the permission dialog layout: a LinearLayout root with a title, a separator view, a
 * details text and a set-permission text. inflate builds the tree and passes its root to bind.
 * bind finds the four children by ID in order and throws a NullPointerException naming the first
 * one missing.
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

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

/**
 * A view binding class for the layout file {@code layout_dialog_permission.xml}.
 */
@SuppressWarnings("ALL")
public final class LayoutDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final BanglaTextView tvSetPermission;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final View viewTitleSeparator;

  private LayoutDialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPermission, @NonNull BanglaTextView tvDetails,
      @NonNull BanglaTextView tvSetPermission, @NonNull BanglaTextView tvTitle,
      @NonNull View viewTitleSeparator) {
    this.rootView = rootView;
    this.layoutPermission = layoutPermission;
    this.tvDetails = tvDetails;
    this.tvSetPermission = tvSetPermission;
    this.tvTitle = tvTitle;
    this.viewTitleSeparator = viewTitleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns this layout's root. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException first.
      LinearLayout layoutPermission = (LinearLayout) rootView;

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvSetPermission;
      BanglaTextView tvSetPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPermission == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleSeparator;
      // Typed as plain View, so any view class carrying this ID is accepted.
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      return new LayoutDialogPermissionBinding((LinearLayout) rootView, layoutPermission, tvDetails,
          tvSetPermission, tvTitle, viewTitleSeparator);
    }
    // Example: if tvSetPermission is absent, the break leaves its ID in id and the message ends in
    // id/tvSetPermission; tvTitle and viewTitleSeparator are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
