/*
 * Binds alarm_list_activity: a LinearLayout root holding an app bar, a status bar background view
 * and a FrameLayout container for fragments. The app bar view is wrapped in a nested
 * AlarmAppBarBinding, so callers reach its children through appBar. A required view missing from
 * this layout raises a NullPointerException naming its id.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;

public final class AlarmListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view, built in bind from the view found under
   * R.id.app_bar.
   */
  @NonNull
  public final AlarmAppBarBinding appBar;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  /**
   * bind assigns the root to this field as well as to rootView, so both hold the same object.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as plain View, so callers need a cast for anything widget-specific.
   */
  @NonNull
  public final View statusBarBackground;

  private AlarmListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmAppBarBinding appBar, @NonNull FrameLayout mainFragmentContainer,
      @NonNull LinearLayout mainLayout, @NonNull View statusBarBackground) {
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
    View root = inflater.inflate(R.layout.alarm_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // from here and the later ids are not checked.
      AlarmAppBarBinding binding_appBar = AlarmAppBarBinding.bind(appBar);

      id = R.id.main_fragment_container;
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so this field has no missing-id case; a root
      // of another type fails with ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // If the app bar and fragment container are found but this view is not, id holds
      // R.id.statusBarBackground at the break and the message names it.
      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new AlarmListActivityBinding((LinearLayout) rootView, binding_appBar,
          mainFragmentContainer, mainLayout, statusBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
