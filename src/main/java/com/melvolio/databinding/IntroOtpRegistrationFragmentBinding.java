/*
 * Binds the views of the intro_otp_registration_fragment layout to typed final fields, so calling
 * code reaches them without its own lookups. Callers either go through one of the two inflate
 * overloads, which both end in bind, or call bind on a tree they already have. bind looks up
 * twenty-one child ids in a fixed order. If all are present, it hands them and the root, cast to
 * NestedScrollView, to the private constructor. The first missing id aborts with a
 * NullPointerException naming that resource, and the references never change after construction.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

/**
 * Instances come only from bind, since the constructor is private; each public field is a non-null
 * reference into the same tree that getRoot returns.
 */
public final class IntroOtpRegistrationFragmentBinding implements ViewBinding {
  /**
   * Root the lookups run against; exposed only through getRoot and typed as NestedScrollView
   * because bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BanglaEditText etEmail;

  @NonNull
  public final BanglaEditText etPhoneNumber;

  @NonNull
  public final BanglaEditText etUserName;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivOtpRegistration;

  @NonNull
  public final AppCompatImageView ivOtpRegistrationIcon;

  @NonNull
  public final LinearLayout layoutAccept;

  @NonNull
  public final RelativeLayout layoutOtpRegistration;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout layoutSkip;

  @NonNull
  public final ProgressBar progressBarOtpRegistration;

  @NonNull
  public final AppCompatTextView tvAccept;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final BanglaTextView tvEmail;

  @NonNull
  public final BanglaTextView tvOtpRegistration;

  @NonNull
  public final BanglaTextView tvPhone;

  @NonNull
  public final BanglaTextView tvPrivacyPolicy;

  @NonNull
  public final BanglaTextView tvSkip;

  @NonNull
  public final BanglaTextView tvUserName;

  @NonNull
  public final View viewPhoneSeperator;

  private IntroOtpRegistrationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BanglaEditText etEmail, @NonNull BanglaEditText etPhoneNumber,
      @NonNull BanglaEditText etUserName, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivOtpRegistration,
      @NonNull AppCompatImageView ivOtpRegistrationIcon, @NonNull LinearLayout layoutAccept,
      @NonNull RelativeLayout layoutOtpRegistration, @NonNull LinearLayout layoutPhoneNumber,
      @NonNull LinearLayout layoutSkip, @NonNull ProgressBar progressBarOtpRegistration,
      @NonNull AppCompatTextView tvAccept, @NonNull AppCompatTextView tvCountryCode,
      @NonNull BanglaTextView tvEmail, @NonNull BanglaTextView tvOtpRegistration,
      @NonNull BanglaTextView tvPhone, @NonNull BanglaTextView tvPrivacyPolicy,
      @NonNull BanglaTextView tvSkip, @NonNull BanglaTextView tvUserName,
      @NonNull View viewPhoneSeperator) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPhoneNumber = etPhoneNumber;
    this.etUserName = etUserName;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.ivOtpRegistration = ivOtpRegistration;
    this.ivOtpRegistrationIcon = ivOtpRegistrationIcon;
    this.layoutAccept = layoutAccept;
    this.layoutOtpRegistration = layoutOtpRegistration;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutSkip = layoutSkip;
    this.progressBarOtpRegistration = progressBarOtpRegistration;
    this.tvAccept = tvAccept;
    this.tvCountryCode = tvCountryCode;
    this.tvEmail = tvEmail;
    this.tvOtpRegistration = tvOtpRegistration;
    this.tvPhone = tvPhone;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSkip = tvSkip;
    this.tvUserName = tvUserName;
    this.viewPhoneSeperator = viewPhoneSeperator;
  }

  /**
   * Returns the view bind received, the top of the tree that all the public fields live under.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroOtpRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the inflated root gets no layout params from a parent; use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroOtpRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.intro_otp_registration_fragment, parent, false);
    // Attaching is done by hand; a caller passing true must also pass a non-null parent, since
    // addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh tree can still fail if the layout lacks any of the ids bind requires.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as one from inflate; rootView must be a
   * NestedScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static IntroOtpRegistrationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still
    // holding the id just tried; the block ends in return, so the error path runs only after a
    // break.
    missingId: {
      id = R.id.etEmail;
      // findChildViewById gives null rather than throwing when no view under rootView has this id;
      // a view of another class with this id makes the assignment throw ClassCastException
      // instead.
      BanglaEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported: with both etPhoneNumber and
      // tvPhone missing, the message names etPhoneNumber because it is tried first.
      id = R.id.etPhoneNumber;
      BanglaEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etUserName;
      BanglaEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivOtpRegistration;
      AppCompatImageView ivOtpRegistration = ViewBindings.findChildViewById(rootView, id);
      if (ivOtpRegistration == null) {
        break missingId;
      }

      id = R.id.ivOtpRegistrationIcon;
      AppCompatImageView ivOtpRegistrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOtpRegistrationIcon == null) {
        break missingId;
      }

      id = R.id.layoutAccept;
      LinearLayout layoutAccept = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccept == null) {
        break missingId;
      }

      id = R.id.layoutOtpRegistration;
      RelativeLayout layoutOtpRegistration = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtpRegistration == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutSkip;
      LinearLayout layoutSkip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkip == null) {
        break missingId;
      }

      id = R.id.progressBarOtpRegistration;
      ProgressBar progressBarOtpRegistration = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOtpRegistration == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      AppCompatTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      BanglaTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvOtpRegistration;
      BanglaTextView tvOtpRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpRegistration == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      BanglaTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      BanglaTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      BanglaTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      BanglaTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPhoneSeperator;
      // Requested as plain View, so unlike the lookups above, any class of view with this id is
      // accepted.
      View viewPhoneSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneSeperator == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast still assumes the layout's
      // root element is a NestedScrollView.
      return new IntroOtpRegistrationFragmentBinding((NestedScrollView) rootView, etEmail,
          etPhoneNumber, etUserName, ivArrow, ivCheck, ivOtpRegistration, ivOtpRegistrationIcon,
          layoutAccept, layoutOtpRegistration, layoutPhoneNumber, layoutSkip,
          progressBarOtpRegistration, tvAccept, tvCountryCode, tvEmail, tvOtpRegistration, tvPhone,
          tvPrivacyPolicy, tvSkip, tvUserName, viewPhoneSeperator);
    }
    // id holds the last id assigned, the one whose lookup returned null; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later at the first use of a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
