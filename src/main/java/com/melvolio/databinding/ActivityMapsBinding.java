/*
 * Wraps the activity_maps layout, which holds an app bar include and a map layout include under a
 * LinearLayout root. bind finds app_bar and then mapLayout, wraps each in its own binding, and
 * reuses the root as rootLayout. A missing include stops it with a NullPointerException naming
 * that id.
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

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MapLayoutBinding mapLayout;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivityMapsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MapLayoutBinding mapLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mapLayout = mapLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the root is added to parent below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing view leaves the block to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
        AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
        id = R.id.mapLayout;
        View mapLayout = ViewBindings.findChildViewById(rootView, id);
        // A missing mapLayout breaks out with id at R.id.mapLayout, so the error names it;
        // MapLayoutBinding.bind runs only on a view that was found.
        if (mapLayout == null) {
          break missingId;
        }
        MapLayoutBinding binding_mapLayout = MapLayoutBinding.bind(mapLayout);

        // The root must be a LinearLayout; rootLayout and getRoot return the same object.
        LinearLayout rootLayout = (LinearLayout) rootView;

        return new ActivityMapsBinding((LinearLayout) rootView, binding_appBar, binding_mapLayout,
            rootLayout);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
