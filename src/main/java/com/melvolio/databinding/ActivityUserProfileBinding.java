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
import com.melvolio.R;

/**
 * Typed view references for activity_user_profile, filled once by bind.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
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

  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull LayoutProfileBinding layoutProfile, @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvUserItems) {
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
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layoutProfile;
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      LayoutProfileBinding binding_layoutProfile = LayoutProfileBinding.bind(layoutProfile);

      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.rvUserItems;
      RecyclerView rvUserItems = ViewBindings.findChildViewById(rootView, id);
      if (rvUserItems == null) {
        break missingId;
      }

      return new ActivityUserProfileBinding((LinearLayout) rootView, binding_appBar, binding_layoutProfile, rootLayout, rvUserItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
