/*
 * Binds the root, an included app bar and a Google Sign-In button of the activity_authentication
 * layout into typed fields. inflate builds the tree and passes it to bind. bind looks up the two
 * required children, casts the root, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.google.android.gms.common.SignInButton;
import com.melvolio.namajtime.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SignInButton signInButton;

  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout rootLayout,
      @NonNull SignInButton signInButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include's root is passed to AppBarBinding.bind, so callers reach its children through
      // the nested binding.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // A cast taken between the two lookups; it cannot break out, so only app_bar or
      // sign_in_button can be named in the error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      return new ActivityAuthenticationBinding((LinearLayout) rootView, binding_appBar, rootLayout,
          signInButton);
    }
    // Example: with the app bar present but sign_in_button absent, id still holds
    // R.id.sign_in_button, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
