/*
 * Gives callers typed access to the app bar include, the Google sign-in button and the two plain
 * buttons in the activity_sign_in_test layout. inflate inflates the layout and passes its root to
 * bind, which looks up each ID in order and throws on the first missing one. The root view is also
 * exposed as rootLayout, so both fields point to one object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.melvolio.R;

public final class ActivitySignInTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final Button revokeAccessButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final Button signOutButton;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ActivitySignInTestBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull Button revokeAccessButton, @NonNull LinearLayout rootLayout,
      @NonNull SignInButton signInButton, @NonNull Button signOutButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.revokeAccessButton = revokeAccessButton;
    this.rootLayout = rootLayout;
    this.signInButton = signInButton;
    this.signOutButton = signOutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind receives the layout's own root; if attachToParent is true, the
    // root is then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still holding
    // its ID, so later buttons are not checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.revoke_access_button;
      Button revokeAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (revokeAccessButton == null) {
        break missingId;
      }

      // This cast runs before sign_in_button is looked up, so a root of the wrong type throws
      // ClassCastException even when buttons are also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving rootView and rootLayout the same object.
      return new ActivitySignInTestBinding((LinearLayout) rootView, binding_appBar,
          revokeAccessButton, rootLayout, signInButton, signOutButton);
    }
    // The numeric ID is turned into its resource name, so a missing sign_out_button is reported by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
