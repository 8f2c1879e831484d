/*
 * Gives typed access to the salat time settings screen, which consists of an app bar and an
 * included settings layout under a LinearLayout root, each of the two wrapped in its own binding.
 * bind looks up the two included views in turn, wraps each through its binding class and builds
 * the instance. If either id is not found, it throws with that id's resource name.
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

import com.melvolio.namajtime.R;

public final class ActivitySalatTimeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * This nested binding covers the included settings layout; callers reach its controls through
   * this field.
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
    // inflate returns the layout root because attachToRoot is false; attachToParent then adds it
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_salat_time_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalatTimeSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar id comes from com.melvolio.namajtime.R, while layoutSalatTimeSettings comes
      // from com.melvolio.salattime.R, so both classes must hold matching ids for the lookups to
      // succeed.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.layoutSalatTimeSettings;
      View layoutSalatTimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalatTimeSettings == null) {
        break missingId;
      }
      // The wrapping happens only after the child is confirmed present, so the nested bind always
      // receives a non-null view.
      LayoutSalatTimeSettingsBinding binding_layoutSalatTimeSettings = LayoutSalatTimeSettingsBinding.bind(layoutSalatTimeSettings);

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivitySalatTimeSettingsBinding((LinearLayout) rootView, binding_appBar,
          binding_layoutSalatTimeSettings, rootLayout);
    }
    // Example: if the included settings layout is missing, the block breaks with id equal to
    // R.id.layoutSalatTimeSettings, and that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
