/*
 * Holds typed references to the eleven child views of the intro_verification_fragment layout plus
 * its LinearLayout root. The inflate overloads build the tree from that layout and pass the root
 * to bind, which finds each child by id and constructs the object only when all of them exist. A
 * missing child ends bind with a NullPointerException that names the resource, so a binding is
 * either complete or never created.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class IntroVerificationFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts it to LinearLayout, so a root of any other
   * type cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivRegistrationIcon;

  @NonNull
  public final AppCompatImageView ivVerification;

  @NonNull
  public final LinearLayout layoutSkip;

  @NonNull
  public final LinearLayout layoutVerification;

  @NonNull
  public final BanglaTextView tvHeader;

  @NonNull
  public final BanglaTextView tvMessage;

  /**
   * Typed as AppCompatTextView while the other text fields are BanglaTextView, matching the type
   * used for its lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tvPhonePrivacyPolicy;

  @NonNull
  public final BanglaTextView tvPrivacyPolicy;

  @NonNull
  public final BanglaTextView tvSkip;

  @NonNull
  public final BanglaTextView tvVerification;

  /**
   * Reachable only from bind, which calls it after every lookup has returned a non-null view.
   */
  private IntroVerificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivRegistrationIcon,
      @NonNull AppCompatImageView ivVerification, @NonNull LinearLayout layoutSkip,
      @NonNull LinearLayout layoutVerification, @NonNull BanglaTextView tvHeader,
      @NonNull BanglaTextView tvMessage, @NonNull AppCompatTextView tvPhonePrivacyPolicy,
      @NonNull BanglaTextView tvPrivacyPolicy, @NonNull BanglaTextView tvSkip,
      @NonNull BanglaTextView tvVerification) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRegistrationIcon = ivRegistrationIcon;
    this.ivVerification = ivVerification;
    this.layoutSkip = layoutSkip;
    this.layoutVerification = layoutVerification;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvPhonePrivacyPolicy = tvPhonePrivacyPolicy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSkip = tvSkip;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root is neither attached nor given container layout parameters.
   */
  @NonNull
  public static IntroVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static IntroVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment false still lets the inflater create layout parameters for
    // that parent; the manual addView below performs any attachment.
    View root = inflater.inflate(R.layout.intro_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the children in the order listed and stops at the first one absent, so only that
   * one is reported even if several are missing.
   */
  @NonNull
  public static IntroVerificationFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivRegistrationIcon;
      AppCompatImageView ivRegistrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationIcon == null) {
        break missingId;
      }

      id = R.id.ivVerification;
      AppCompatImageView ivVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivVerification == null) {
        break missingId;
      }

      id = R.id.layoutSkip;
      LinearLayout layoutSkip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkip == null) {
        break missingId;
      }

      id = R.id.layoutVerification;
      LinearLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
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

      id = R.id.tvVerification;
      BanglaTextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws a ClassCastException
      // here, after all lookups have succeeded.
      return new IntroVerificationFragmentBinding((LinearLayout) rootView, ivArrow,
          ivRegistrationIcon, ivVerification, layoutSkip, layoutVerification, tvHeader, tvMessage,
          tvPhonePrivacyPolicy, tvPrivacyPolicy, tvSkip, tvVerification);
    }
    // Example: if everything up to layoutSkip is found but layoutVerification is not, id is
    // R.id.layoutVerification and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
