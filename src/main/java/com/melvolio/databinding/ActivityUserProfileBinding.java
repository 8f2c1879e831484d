/*
 * Maps the views of the user profile layout onto typed fields. bind checks the app bar and profile
 * includes and wraps each in its own binding. It then casts the root to rootLayout and lastly
 * looks up the item list, and the constructor runs only once every lookup has succeeded.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Same object as rootLayout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LayoutProfileBinding layoutProfile;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvUserItems;

  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LayoutProfileBinding layoutProfile, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvUserItems) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutProfile = layoutProfile;
    this.rootLayout = rootLayout;
    this.rvUserItems = rvUserItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Example: with app_bar present but layoutProfile missing, this binding is built and then
      // dropped when the exception below is thrown.
      AppBarBinding binding__appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.layoutProfile;
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      LayoutProfileBinding binding__layoutProfile = LayoutProfileBinding.bind(layoutProfile);

      // The cast sits between lookups, so a root of another type fails with ClassCastException
      // before rvUserItems is ever checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.rvUserItems;
      RecyclerView rvUserItems = ViewBindings.findChildViewById(rootView, id);
      if (rvUserItems == null) {
        break missingId;
      }

      return new ActivityUserProfileBinding((LinearLayout) rootView, binding__appBar,
          binding__layoutProfile, rootLayout, rvUserItems);
    }
    // id still holds the last lookup tried, so the message names the first required view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
