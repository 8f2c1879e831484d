/*
 * Inflates or wraps the m_layout_contributor layout, whose root is a RelativeLayout. It keeps
 * references to one CustomFontButton, five BanglaTextViewAlways views and one LinearLayout, so
 * seven children in all. Both inflate overloads lead to bind, which finds the seven children by id
 * in a fixed order. bind calls the private constructor only when every lookup returns a view, so
 * each public field is non-null on any instance. A failed lookup ends in a NullPointerException
 * naming the first missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextViewAlways;
import com.utils.CustomFontButton;

public final class MLayoutContributorBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; typed RelativeLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton buttonOK;

  @NonNull
  public final BanglaTextViewAlways contributorAddress;

  @NonNull
  public final BanglaTextViewAlways contributorMobile;

  @NonNull
  public final BanglaTextViewAlways contributorMobile2;

  @NonNull
  public final BanglaTextViewAlways contributorNameTV;

  @NonNull
  public final BanglaTextViewAlways contributorPlace;

  /**
   * Bound from R.id.linear_layout; the underscore id maps to this camel-case field name.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private MLayoutContributorBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton buttonOK, @NonNull BanglaTextViewAlways contributorAddress,
      @NonNull BanglaTextViewAlways contributorMobile,
      @NonNull BanglaTextViewAlways contributorMobile2,
      @NonNull BanglaTextViewAlways contributorNameTV,
      @NonNull BanglaTextViewAlways contributorPlace, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.contributorAddress = contributorAddress;
    this.contributorMobile = contributorMobile;
    this.contributorMobile2 = contributorMobile2;
    this.contributorNameTV = contributorNameTV;
    this.contributorPlace = contributorPlace;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutContributorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout params, while attaching is left to
    // addView; so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.m_layout_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutContributorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The seven ids are searched in this order and the first gap ends the search; with buttonOK
    // and contributorAddress found but contributorMobile absent, id is left at
    // R.id.contributorMobile.
    missingId: {
      id = R.id.buttonOK;
      CustomFontButton buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.contributorAddress;
      BanglaTextViewAlways contributorAddress = ViewBindings.findChildViewById(rootView, id);
      if (contributorAddress == null) {
        break missingId;
      }

      id = R.id.contributorMobile;
      BanglaTextViewAlways contributorMobile = ViewBindings.findChildViewById(rootView, id);
      if (contributorMobile == null) {
        break missingId;
      }

      id = R.id.contributorMobile2;
      BanglaTextViewAlways contributorMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (contributorMobile2 == null) {
        break missingId;
      }

      id = R.id.contributorNameTV;
      BanglaTextViewAlways contributorNameTV = ViewBindings.findChildViewById(rootView, id);
      if (contributorNameTV == null) {
        break missingId;
      }

      id = R.id.contributorPlace;
      BanglaTextViewAlways contributorPlace = ViewBindings.findChildViewById(rootView, id);
      if (contributorPlace == null) {
        break missingId;
      }

      // Looked up last, so it is reported as missing only when all six earlier views were found.
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a RelativeLayout fails
      // here with a ClassCastException instead.
      return new MLayoutContributorBinding((RelativeLayout) rootView, buttonOK, contributorAddress,
          contributorMobile, contributorMobile2, contributorNameTV, contributorPlace, linearLayout);
    }
    // Resource name of the first absent id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
