/*
 * Binds the layout_dialog_permission views: three text views and a separator found by id, plus the
 * root LinearLayout. The root appears twice, as rootView and as layoutPermission. The inflate
 * methods inflate the layout and hand it to bind, which throws naming the first missing child id
 * and otherwise returns the binding.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class LayoutDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as the root, as set in bind, not to a separate child.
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
    View root = inflater.inflate(R.layout.layout_dialog_permission, parent, false);
    // addView on a null parent would throw, so passing true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPermissionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root view itself stands for layoutPermission, so it needs no lookup and cannot trigger
      // the missing-id path. This cast also throws if the root is not a LinearLayout.
      LinearLayout layoutPermission = (LinearLayout) rootView;

      // Only these four children are searched, in this order: tvDetails, tvSetPermission, tvTitle,
      // viewTitleSeparator.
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

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleSeparator;
      // Typed as a plain View, so any widget carrying this id passes the check.
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      return new LayoutDialogPermissionBinding((LinearLayout) rootView, layoutPermission, tvDetails,
          tvSetPermission, tvTitle, viewTitleSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
