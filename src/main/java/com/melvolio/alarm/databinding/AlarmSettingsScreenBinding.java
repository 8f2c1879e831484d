/*
 * Binds the alarm_settings_screen layout, a LinearLayout root that holds an app bar and a
 * RecyclerView. bind finds the app_bar view and wraps it in its own AlarmAppBarBinding before it
 * looks up the RecyclerView. The screen binding therefore holds a nested binding, not the raw app
 * bar view. A missing id stops binding with a NullPointerException that names it.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;

public final class AlarmSettingsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the app bar subtree, made by AlarmAppBarBinding.bind from the view with id
   * app_bar.
   */
  @NonNull
  public final AlarmAppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  private AlarmSettingsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmAppBarBinding appBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.alarm_settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSettingsScreenBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // app_bar is checked first, so if both ids are missing the message names app_bar.
    missingId: {
      id = R.id.app_bar;
      // Kept as a plain View because it is only passed on to AlarmAppBarBinding.bind as the root
      // of the app bar subtree.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is created here, before recyclerView is checked.
      AlarmAppBarBinding binding_appBar = AlarmAppBarBinding.bind(appBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new AlarmSettingsScreenBinding((LinearLayout) rootView, binding_appBar, recyclerView);
    }
    // Builds the message from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
