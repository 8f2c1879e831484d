/*
 * Binds the layout_dialog_permission layout: a LinearLayout root, which also serves as
 * layoutPermission, holding a FastScrollScrollView, several text views and a separator view. The
 * inflate overloads produce the tree and defer to bind. bind fetches six children by ID in field
 * order and builds the binding only when all of them are present. The first missing ID ends
 * binding with an exception that names it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.utils.BanglaTextView;

public final class LayoutDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollScrollView fSVPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final BanglaTextView tvSetPermission;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Typed as plain View, so the layout may use any widget class for this ID without failing the
   * lookup.
   */
  @NonNull
  public final View viewTitleSeparator;

  /**
   * Private; only bind calls it, after every argument has been checked non-null.
   */
  private LayoutDialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollScrollView fSVPrivacyPolicy, @NonNull LinearLayout layoutPermission,
      @NonNull BanglaTextView tvDetails, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull BanglaTextView tvSetPermission, @NonNull BanglaTextView tvTitle,
      @NonNull View viewTitleSeparator) {
    this.rootView = rootView;
    this.fSVPrivacyPolicy = fSVPrivacyPolicy;
    this.layoutPermission = layoutPermission;
    this.tvDetails = tvDetails;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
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
    // Attach is false, then addView runs explicitly: the parent gives layout parameters either
    // way, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the failed lookup, e.g. R.id.tvTitle
    // when only the title is absent, even though the earlier views were found.
    missingId: {
      id = R.id.fSVPrivacyPolicy;
      // The cast happens at this assignment, so a child with this ID but another class throws
      // ClassCastException rather than taking the missing-ID path.
      FastScrollScrollView fSVPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fSVPrivacyPolicy == null) {
        break missingId;
      }

      // The root itself, taken between lookups; the cast fails if the root is not a LinearLayout,
      // before tvDetails is searched.
      LinearLayout layoutPermission = (LinearLayout) rootView;

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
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
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      return new LayoutDialogPermissionBinding((LinearLayout) rootView, fSVPrivacyPolicy,
          layoutPermission, tvDetails, tvPrivacyPolicy, tvSetPermission, tvTitle,
          viewTitleSeparator);
    }
    // Converts the ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
