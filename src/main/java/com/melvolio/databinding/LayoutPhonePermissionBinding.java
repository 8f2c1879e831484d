/*
 * Gives typed access to the views of the layout_phone_permission tree: two check boxes with their
 * label texts, a fast-scroll scroll view, several linear containers, action text views, a title
 * and a separator. Both inflate overloads build the tree from that layout and delegate to bind.
 * bind looks up thirteen children by id and takes the LinearLayout root as layoutPermission. It
 * throws at the first child that is missing. The private constructor is reached only from bind, so
 * every public field of a returned binding refers to a view found in the tree.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.utils.BanglaTextView;

public final class LayoutPhonePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final AppCompatCheckBox cbCheckedPrivacyPolicy;

  @NonNull
  public final FastScrollScrollView fSVPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutDontShowView;

  /**
   * Not found by id: bind assigns the root itself here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final BanglaTextView tvChecked;

  @NonNull
  public final BanglaTextView tvCheckedPrivacyPolicy;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvPhonePrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSetPermission;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewTitleSeparator;

  /**
   * Private so instances come only from bind, which checks each argument for null before this
   * call.
   */
  private LayoutPhonePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull AppCompatCheckBox cbCheckedPrivacyPolicy,
      @NonNull FastScrollScrollView fSVPrivacyPolicy, @NonNull LinearLayout layoutDontShowView,
      @NonNull LinearLayout layoutPermission, @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull AppCompatTextView tvCancel, @NonNull BanglaTextView tvChecked,
      @NonNull BanglaTextView tvCheckedPrivacyPolicy, @NonNull BanglaTextView tvDetails,
      @NonNull AppCompatTextView tvPhonePrivacyPolicy, @NonNull AppCompatTextView tvSetPermission,
      @NonNull BanglaTextView tvTitle, @NonNull View viewTitleSeparator) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.cbCheckedPrivacyPolicy = cbCheckedPrivacyPolicy;
    this.fSVPrivacyPolicy = fSVPrivacyPolicy;
    this.layoutDontShowView = layoutDontShowView;
    this.layoutPermission = layoutPermission;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.tvCancel = tvCancel;
    this.tvChecked = tvChecked;
    this.tvCheckedPrivacyPolicy = tvCheckedPrivacyPolicy;
    this.tvDetails = tvDetails;
    this.tvPhonePrivacyPolicy = tvPhonePrivacyPolicy;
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
  public static LayoutPhonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhonePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params, and
    // attaching happens below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_phone_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhonePermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cbChecked;
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.cbCheckedPrivacyPolicy;
      AppCompatCheckBox cbCheckedPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckedPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.fSVPrivacyPolicy;
      // The assignment casts the found view, so a view with this id of another class throws a
      // ClassCastException instead of the missing-view exception.
      FastScrollScrollView fSVPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fSVPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layoutDontShowView;
      LinearLayout layoutDontShowView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDontShowView == null) {
        break missingId;
      }

      // id is not updated because this step cannot break out of the block; the cast throws a
      // ClassCastException if the root is not a LinearLayout, after four children have already
      // been found.
      LinearLayout layoutPermission = (LinearLayout) rootView;

      id = R.id.layoutPrivacyPolicy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChecked;
      BanglaTextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tvCheckedPrivacyPolicy;
      BanglaTextView tvCheckedPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvPhonePrivacyPolicy;
      AppCompatTextView tvPhonePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSetPermission;
      AppCompatTextView tvSetPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPermission == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleSeparator;
      // This last lookup must succeed before the constructor runs; all earlier ones have already
      // passed by this point.
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      // The root is cast again for the private rootView, so rootView and layoutPermission hold the
      // same view.
      return new LayoutPhonePermissionBinding((LinearLayout) rootView, cbChecked,
          cbCheckedPrivacyPolicy, fSVPrivacyPolicy, layoutDontShowView, layoutPermission,
          layoutPrivacyPolicy, tvCancel, tvChecked, tvCheckedPrivacyPolicy, tvDetails,
          tvPhonePrivacyPolicy, tvSetPermission, tvTitle, viewTitleSeparator);
    }
    // Only the first missing child is reported; for example, if both tvCancel and tvTitle are
    // absent, the message names only tvCancel, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
