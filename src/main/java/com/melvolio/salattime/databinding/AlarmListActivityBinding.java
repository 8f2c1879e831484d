/*
 * Wraps alarm_list_activity. It exposes the LinearLayout root (also as mainLayout), a FrameLayout
 * found by main_fragment_container, and a View found by an id from the com.melvolio.namajtime R
 * class. inflate creates the tree and hands it to bind. bind looks up the two children in order
 * and stops at the first that is missing, throwing NullPointerException with that id's resource
 * name.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class AlarmListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final View statusBarBackground;

  private AlarmListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainFragmentContainer, @NonNull LinearLayout mainLayout,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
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
    // The inflater was told not to attach, so adding happens only here. With attachToParent true,
    // a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This child is checked first, so if both looked-up children are absent the error names
      // main_fragment_container.
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.main_fragment_container);
      if (mainFragmentContainer == null) {
        id = R.id.main_fragment_container;
        break missingId;
      }

      // mainLayout is the root itself, taken by cast rather than by id lookup, because
      // findChildViewById searches only the root's children.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // This id belongs to the com.melvolio.namajtime R class, not the app's own R, so the layout must
      // use that package's resource.
      View statusBarBackground = ViewBindings.findChildViewById(rootView, com.melvolio.namajtime.R.id.statusBarBackground);
      if (statusBarBackground == null) {
        id = com.melvolio.namajtime.R.id.statusBarBackground;
        break missingId;
      }

      // The root is cast again here, so mainLayout and getRoot return the same object.
      return new AlarmListActivityBinding((LinearLayout) rootView, mainFragmentContainer, mainLayout,
          statusBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
