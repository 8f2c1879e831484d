/*
 * Holds typed references for the settings screen: an app bar wrapped in its own binding, a
 * RecyclerView and the root layout. inflate builds activity_settings and passes the root to bind.
 * bind looks up app_bar and then recyclerView, wrapping the app bar through AppBarBinding.bind. It
 * throws, naming the first missing id, instead of returning a partly filled instance.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, because bind fills both from the one view it receives.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarBinding appBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.melvolio.salattime.R while bind uses ids from com.melvolio.namajtime.R.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_settings, parent, false);
    // attachToParent only works with a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so when the block is left early, id still identifies the
      // view that was not found.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after both
      // lookups have passed.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, binding_appBar, recyclerView,
          rootLayout);
    }
    // Example: with app_bar present and recyclerView absent, id equals R.id.recyclerView here, so
    // the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
