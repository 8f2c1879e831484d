/*
 * Wraps the layout_dialog_permission layout, whose root is a LinearLayout. It exposes a
 * FastScrollScrollView, four text views, a separator View and the root itself as typed fields. The
 * inflate overloads create the view and call bind. bind resolves fSVPrivacyPolicy, tvDetails,
 * tvPrivacyPolicy, tvSetPermission, tvTitle and viewTitleSeparator by id, and throws a
 * NullPointerException naming the first one absent. layoutPermission and getRoot both return the
 * root, so the two refer to the same object.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.R;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;

public final class LayoutDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollScrollView fSVPrivacyPolicy;

  /**
   * Set from the root view itself rather than from a child lookup, so it is identical to the
   * object returned by getRoot.
   */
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
   * Typed as a plain View, so the layout may use any view class for this separator and the binding
   * only requires its id to be present.
   */
  @NonNull
  public final View viewTitleSeparator;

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
    // Inflates detached, with no parent and therefore no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so if a lookup breaks out of the block, id names the view
    // that was missing when the exception is built.
    missingId: {
      id = R.id.fSVPrivacyPolicy;
      FastScrollScrollView fSVPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fSVPrivacyPolicy == null) {
        break missingId;
      }

      // No lookup is needed for layoutPermission because it is the root. It sits between the
      // fSVPrivacyPolicy and tvDetails checks and never causes a break.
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

      // rootView is cast a second time for the root field. The same LinearLayout is therefore
      // stored as both rootView and layoutPermission.
      return new LayoutDialogPermissionBinding((LinearLayout) rootView, fSVPrivacyPolicy,
          layoutPermission, tvDetails, tvPrivacyPolicy, tvSetPermission, tvTitle,
          viewTitleSeparator);
    }
    // Reached only after a break, with id holding the first missing view's id. getResourceName
    // turns it into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
