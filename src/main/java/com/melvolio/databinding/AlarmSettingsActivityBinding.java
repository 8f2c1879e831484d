/*
 * Binds the alarm_settings_activity layout, whose root is a ScrollView, and exposes no child
 * views. The inflate overloads inflate the layout and pass the root to bind, which checks it for
 * null and casts it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class AlarmSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private AlarmSettingsActivityBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_settings_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSettingsActivityBinding bind(@NonNull View rootView) {
    // No child lookups run in this class, so without this explicit check a null root would not
    // fail until it was first used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ScrollView, or this cast throws ClassCastException.
    return new AlarmSettingsActivityBinding((ScrollView) rootView);
  }
}
