/*
 * Wraps the view tree of the intro_registration_fragment layout so callers reach each widget
 * through a typed final field instead of repeated id lookups. Either inflate overload builds the
 * tree from that layout and passes its root to bind. bind resolves all sixteen child views by id
 * and only then calls the private constructor, so a returned object has every field set. bind can
 * also be called directly on a view inflated elsewhere. If any required child is absent, no object
 * is produced and a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class IntroRegistrationFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and exposed only through getRoot, and it is a
   * LinearLayout because bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final AppCompatImageView ivOtpRegistration;

  @NonNull
  public final AppCompatImageView ivRegistrationIcon;

  @NonNull
  public final RelativeLayout layoutGmailRegistration;

  @NonNull
  public final RelativeLayout layoutOtpRegistration;

  @NonNull
  public final LinearLayout layoutSkip;

  @NonNull
  public final ProgressBar pbOtpRegistration;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BanglaTextView tvGmailRegistration;

  @NonNull
  public final BanglaTextView tvHeader;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvOtpRegistration;

  /**
   * The only text field typed as AppCompatTextView rather than BanglaTextView, matching the type
   * bind uses when it looks this view up.
   */
  @NonNull
  public final AppCompatTextView tvPhonePrivacyPolicy;

  @NonNull
  public final BanglaTextView tvPrivacyPolicy;

  @NonNull
  public final BanglaTextView tvSkip;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private IntroRegistrationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivGoogle,
      @NonNull AppCompatImageView ivOtpRegistration,
      @NonNull AppCompatImageView ivRegistrationIcon,
      @NonNull RelativeLayout layoutGmailRegistration,
      @NonNull RelativeLayout layoutOtpRegistration, @NonNull LinearLayout layoutSkip,
      @NonNull ProgressBar pbOtpRegistration, @NonNull ProgressBar progressBar,
      @NonNull BanglaTextView tvGmailRegistration, @NonNull BanglaTextView tvHeader,
      @NonNull BanglaTextView tvMessage, @NonNull BanglaTextView tvOtpRegistration,
      @NonNull AppCompatTextView tvPhonePrivacyPolicy, @NonNull BanglaTextView tvPrivacyPolicy,
      @NonNull BanglaTextView tvSkip) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivGoogle = ivGoogle;
    this.ivOtpRegistration = ivOtpRegistration;
    this.ivRegistrationIcon = ivRegistrationIcon;
    this.layoutGmailRegistration = layoutGmailRegistration;
    this.layoutOtpRegistration = layoutOtpRegistration;
    this.layoutSkip = layoutSkip;
    this.pbOtpRegistration = pbOtpRegistration;
    this.progressBar = progressBar;
    this.tvGmailRegistration = tvGmailRegistration;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvOtpRegistration = tvOtpRegistration;
    this.tvPhonePrivacyPolicy = tvPhonePrivacyPolicy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSkip = tvSkip;
  }

  /**
   * Returns the same root object on every call, the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static IntroRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static IntroRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is false, so the inflater can give the root
    // layout parameters suited to that parent; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.intro_registration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one not found; rootView must be a
   * LinearLayout, or the cast in the final return throws a ClassCastException.
   */
  @NonNull
  public static IntroRegistrationFragmentBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, when a lookup fails and control breaks out of the
    // block, it still holds the id that was not found.
    int id;
    // Every null check breaks out of this labelled block to the error path after it; reaching the
    // return inside means all sixteen views were found.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      AppCompatImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ivOtpRegistration;
      AppCompatImageView ivOtpRegistration = ViewBindings.findChildViewById(rootView, id);
      if (ivOtpRegistration == null) {
        break missingId;
      }

      id = R.id.ivRegistrationIcon;
      AppCompatImageView ivRegistrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationIcon == null) {
        break missingId;
      }

      id = R.id.layoutGmailRegistration;
      RelativeLayout layoutGmailRegistration = ViewBindings.findChildViewById(rootView, id);
      if (layoutGmailRegistration == null) {
        break missingId;
      }

      id = R.id.layoutOtpRegistration;
      RelativeLayout layoutOtpRegistration = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtpRegistration == null) {
        break missingId;
      }

      id = R.id.layoutSkip;
      LinearLayout layoutSkip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkip == null) {
        break missingId;
      }

      id = R.id.pbOtpRegistration;
      ProgressBar pbOtpRegistration = ViewBindings.findChildViewById(rootView, id);
      if (pbOtpRegistration == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvGmailRegistration;
      BanglaTextView tvGmailRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvGmailRegistration == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      BanglaTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOtpRegistration;
      BanglaTextView tvOtpRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpRegistration == null) {
        break missingId;
      }

      id = R.id.tvPhonePrivacyPolicy;
      AppCompatTextView tvPhonePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrivacyPolicy == null) {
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

      return new IntroRegistrationFragmentBinding((LinearLayout) rootView, ivArrow, ivGoogle,
          ivOtpRegistration, ivRegistrationIcon, layoutGmailRegistration, layoutOtpRegistration,
          layoutSkip, pbOtpRegistration, progressBar, tvGmailRegistration, tvHeader, tvMessage,
          tvOtpRegistration, tvPhonePrivacyPolicy, tvPrivacyPolicy, tvSkip);
    }
    // Example: if ivArrow and ivGoogle are found but ivOtpRegistration is not, id still holds
    // R.id.ivOtpRegistration here, its full resource name is fetched for the message, and the
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
