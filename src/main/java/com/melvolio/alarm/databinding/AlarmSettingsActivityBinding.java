/*
 * Wraps the alarm_settings_activity layout, whose root is a ScrollView, and has no child view
 * fields, so the binding only returns that root.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.alarm.R;

public final class AlarmSettingsActivityBinding implements ViewBinding {
  /**
   * The only view held; nothing under it is looked up.
   */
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
    // The result is handed to bind, which only casts it.
    View root = inflater.inflate(R.layout.alarm_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child ids are looked up here; a null rootView throws NullPointerException with the message
   * rootView, and a root that is not a ScrollView throws ClassCastException at the cast.
   */
  @NonNull
  public static AlarmSettingsActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlarmSettingsActivityBinding((ScrollView) rootView);
  }
}
