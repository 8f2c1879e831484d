/*
 * Wraps the alarm_settings_activity layout, whose root is a ScrollView with no child views bound
 * by id. The binding therefore carries only the root, and bind does no child lookups; it checks
 * for null and casts.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class AlarmSettingsActivityBinding implements ViewBinding {
  /**
   * The only view held, exposed through getRoot as a ScrollView.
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

  /**
   * Creates the layout with no parent, leaving the caller to install the ScrollView, for example
   * as activity content.
   */
  @NonNull
  public static AlarmSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * Otherwise the parent only informs the layout params.
   */
  @NonNull
  public static AlarmSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_settings_activity, parent, false);
    // Attaching manually keeps root pointing at the ScrollView, so the cast in bind succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, this one validates only rootView itself. Null gives a
   * NullPointerException whose message is just "rootView", and a root that is not a ScrollView
   * gives a ClassCastException at the cast.
   */
  @NonNull
  public static AlarmSettingsActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlarmSettingsActivityBinding((ScrollView) rootView);
  }
}
