/*
 * Holds typed references to the views of the authentication layout: the app bar, the sign-in
 * section, the privacy policy text and the included manual Gmail registration form. inflate builds
 * activity_authentication and hands its root to bind. bind looks up each required child by id,
 * wraps the two included layouts in their own binding classes, and throws with the first id it
 * cannot find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RelativeLayout layoutSignIn;

  /**
   * Binding for the included manual registration layout rather than a plain view.
   */
  @NonNull
  public final ManualGmailRegistrationBinding manualGmailRegistration;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final BanglaTextView tvPrivacyPolicy;

  private ActivityAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull RelativeLayout layoutSignIn,
      @NonNull ManualGmailRegistrationBinding manualGmailRegistration,
      @NonNull RelativeLayout rootLayout, @NonNull SignInButton signInButton,
      @NonNull BanglaTextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutSignIn = layoutSignIn;
    this.manualGmailRegistration = manualGmailRegistration;
    this.rootLayout = rootLayout;
    this.signInButton = signInButton;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and is added by hand only when attachToParent is
    // true; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layoutSignIn;
      RelativeLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      // This include is found as a plain View, then wrapped by ManualGmailRegistrationBinding.bind
      // rather than stored as it is.
      id = R.id.manual_gmail_registration;
      View manualGmailRegistration = ViewBindings.findChildViewById(rootView, id);
      if (manualGmailRegistration == null) {
        break missingId;
      }
      ManualGmailRegistrationBinding binding_manualGmailRegistration = ManualGmailRegistrationBinding.bind(manualGmailRegistration);

      // rootLayout is the root itself, cast rather than looked up, so rootView and rootLayout are
      // the same object.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sign_in_button;
      // The lookup's generic return type is inferred from this declaration, so a view of another
      // type at this id fails with ClassCastException.
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      BanglaTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityAuthenticationBinding((RelativeLayout) rootView, binding_appBar,
          layoutSignIn, binding_manualGmailRegistration, rootLayout, signInButton,
          tvPrivacyPolicy);
    }
    // Reached only after a break, with id holding the first view not found in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
