/*
 * Binds the intro_otp_verification_fragment layout's views to eight typed final fields plus the
 * root. Both inflate overloads inflate the layout without attaching it, add it to the parent if
 * asked and pass the result to bind. bind looks up each id in turn under the root. When all are
 * found, it casts the root to NestedScrollView and builds the binding; the first missing id ends
 * in a NullPointerException that names the resource.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

/**
 * Built only inside bind; the fields are final and point into the same tree getRoot returns.
 */
public final class IntroOtpVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BanglaEditText etVerificationCode;

  @NonNull
  public final AppCompatImageView ivOtpVerification;

  @NonNull
  public final AppCompatImageView ivOtpVerificationIcon;

  @NonNull
  public final RelativeLayout layoutOtpVerification;

  @NonNull
  public final ProgressBar progressBarOtpVerification;

  @NonNull
  public final BanglaTextView tvHeader;

  @NonNull
  public final BanglaTextView tvOtpVerification;

  @NonNull
  public final BanglaTextView tvSubHeader;

  /**
   * Stores what bind found; nulls are ruled out before this runs.
   */
  private IntroOtpVerificationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BanglaEditText etVerificationCode,
      @NonNull AppCompatImageView ivOtpVerification,
      @NonNull AppCompatImageView ivOtpVerificationIcon,
      @NonNull RelativeLayout layoutOtpVerification,
      @NonNull ProgressBar progressBarOtpVerification, @NonNull BanglaTextView tvHeader,
      @NonNull BanglaTextView tvOtpVerification, @NonNull BanglaTextView tvSubHeader) {
    this.rootView = rootView;
    this.etVerificationCode = etVerificationCode;
    this.ivOtpVerification = ivOtpVerification;
    this.ivOtpVerificationIcon = ivOtpVerificationIcon;
    this.layoutOtpVerification = layoutOtpVerification;
    this.progressBarOtpVerification = progressBarOtpVerification;
    this.tvHeader = tvHeader;
    this.tvOtpVerification = tvOtpVerification;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroOtpVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroOtpVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.intro_otp_verification_fragment, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroOtpVerificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.etVerificationCode;
      // A null here means no view under rootView carries this id; a view of the wrong class throws
      // ClassCastException at this assignment instead.
      BanglaEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivOtpVerification;
      AppCompatImageView ivOtpVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivOtpVerification == null) {
        break missingId;
      }

      id = R.id.ivOtpVerificationIcon;
      AppCompatImageView ivOtpVerificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOtpVerificationIcon == null) {
        break missingId;
      }

      id = R.id.layoutOtpVerification;
      RelativeLayout layoutOtpVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtpVerification == null) {
        break missingId;
      }

      id = R.id.progressBarOtpVerification;
      ProgressBar progressBarOtpVerification = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOtpVerification == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      BanglaTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvOtpVerification;
      BanglaTextView tvOtpVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpVerification == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      BanglaTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even after all
      // eight views were found.
      return new IntroOtpVerificationFragmentBinding((NestedScrollView) rootView, etVerificationCode,
          ivOtpVerification, ivOtpVerificationIcon, layoutOtpVerification,
          progressBarOtpVerification, tvHeader, tvOtpVerification, tvSubHeader);
    }
    // If only tvSubHeader is absent, for example, id equals R.id.tvSubHeader here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
