/*
 * Binds the activity_salat_time_settings layout, whose LinearLayout root holds two included
 * layouts: an app bar and a settings block. bind finds each by id and wraps it in its nested
 * binding, so screen code reaches the settings views through layoutSalatTimeSettings. If either id
 * is absent, bind throws a NullPointerException naming it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivitySalatTimeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * The included settings layout's own views are reached through this nested binding, not directly
   * on this class.
   */
  @NonNull
  public final LayoutSalatTimeSettingsBinding layoutSalatTimeSettings;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivitySalatTimeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar,
      @NonNull LayoutSalatTimeSettingsBinding layoutSalatTimeSettings,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutSalatTimeSettings = layoutSalatTimeSettings;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalatTimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalatTimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned. A non-null parent only supplies
    // layout params, and attachToParent set to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_salat_time_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalatTimeSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The app bar is looked up before the settings block, so if both are missing only app_bar is
    // named.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layoutSalatTimeSettings;
      View layoutSalatTimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalatTimeSettings == null) {
        break missingId;
      }
      LayoutSalatTimeSettingsBinding binding_layoutSalatTimeSettings = LayoutSalatTimeSettingsBinding.bind(layoutSalatTimeSettings);

      // Cast without a lookup, so rootLayout and getRoot() return the same LinearLayout. A root of
      // another type throws a ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivitySalatTimeSettingsBinding((LinearLayout) rootView, binding_appBar,
          binding_layoutSalatTimeSettings, rootLayout);
    }
    // id is the last one assigned before the failed lookup, which is why the message names the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
