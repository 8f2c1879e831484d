/*
 * Wraps the alarm main screen layout in a binding that exposes only its root LinearLayout. inflate
 * loads the layout, optionally adds it to a non-null parent, and passes the root to bind, which
 * checks for null and casts.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;

public final class AlarmActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlarmActivityMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmActivityMainBinding bind(@NonNull View rootView) {
    // A cast accepts null, so this explicit check is what stops a binding with a null root from
    // being built; a non-LinearLayout root still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlarmActivityMainBinding((LinearLayout) rootView);
  }
}
