/*
 * Wraps the alarm_list_activity layout: a LinearLayout root holding an app bar, a FrameLayout
 * container and a status bar background view. bind checks the three ids in order and wraps the app
 * bar view in an AppBarBinding. It exposes the root both through getRoot and as mainLayout. A
 * missing id aborts binding with a NullPointerException that names it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class AlarmListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding produced by AppBarBinding.bind for the app_bar view, not the view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final View statusBarBackground;

  private AlarmListActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull FrameLayout mainFragmentContainer, @NonNull LinearLayout mainLayout,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainLayout = mainLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the other bindings; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.alarm_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // main_fragment_container or statusBarBackground are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.main_fragment_container);
      if (mainFragmentContainer == null) {
        id = R.id.main_fragment_container;
        break missingId;
      }

      // The root is cast here, after two lookups, so a root that is not a LinearLayout passes the
      // app bar and container checks first and then fails with ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      View statusBarBackground = ViewBindings.findChildViewById(rootView, R.id.statusBarBackground);
      if (statusBarBackground == null) {
        id = R.id.statusBarBackground;
        break missingId;
      }

      return new AlarmListActivityBinding((LinearLayout) rootView, binding_appBar,
          mainFragmentContainer, mainLayout, statusBarBackground);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
