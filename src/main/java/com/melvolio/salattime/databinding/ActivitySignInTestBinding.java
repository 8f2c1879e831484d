/*
 * Gives typed, non-null references to the views of the sign-in test layout. Callers either inflate
 * the layout with one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. bind finds each required child in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that names its id; otherwise it fills every
 * final field once through the private constructor.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.google.android.gms.common.SignInButton;
import com.melvolio.namajtime.R;

public final class ActivitySignInTestBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the view handed to bind.
   */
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
    // Passes no parent and no attachment, so the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching is done below so the returned view is the root itself. A true flag with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_sign_in_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it still names the view that was
      // not found.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.revoke_access_button;
      Button revokeAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (revokeAccessButton == null) {
        break missingId;
      }

      // The root itself, not a lookup, so id is left as it was; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.sign_out_button;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      return new ActivitySignInTestBinding((LinearLayout) rootView, binding_appBar,
          revokeAccessButton, rootLayout, signInButton, signOutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
