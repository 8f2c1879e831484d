/*
 * Binds the m_layout_contributor tree, a RelativeLayout root holding one button, five text views
 * and a LinearLayout, to typed fields. inflate builds the tree and optionally attaches it. bind
 * then looks up all seven children by id in a fixed order, and the private constructor stores them
 * only once every lookup has succeeded. A missing child aborts with a NullPointerException naming
 * that child's id, so no instance ever has a null field.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaTextViewAlways;

public final class MLayoutContributorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BanglaButton buttonOK;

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

  @NonNull
  public final LinearLayout linearLayout;

  private MLayoutContributorBinding(@NonNull RelativeLayout rootView, @NonNull BanglaButton buttonOK,
      @NonNull BanglaTextViewAlways contributorAddress,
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
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies the root's layout params. Attaching is done by addView just
    // after, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m_layout_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutContributorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for reporting only: if buttonOK and contributorPlace were both missing, the
      // message would name buttonOK.
      id = R.id.buttonOK;
      BanglaButton buttonOK = ViewBindings.findChildViewById(rootView, id);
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

      // The field name linearLayout comes from the id linear_layout. It is the only child kept as
      // a plain layout rather than a text view or button.
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other type throws
      // ClassCastException.
      return new MLayoutContributorBinding((RelativeLayout) rootView, buttonOK, contributorAddress,
          contributorMobile, contributorMobile2, contributorNameTV, contributorPlace, linearLayout);
    }
    // id holds the lookup that failed, and getResourceName turns it into a package:type/entry
    // string, so the message reads Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
