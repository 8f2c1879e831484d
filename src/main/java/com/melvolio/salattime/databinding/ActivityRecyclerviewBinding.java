/*
 * Binds the views of a list screen: an app bar and an included list layout, each held as its own
 * nested binding, plus a header RecyclerView and the root. bind finds app_bar through one R class
 * and finds rvHeader and rvLayout through the salattime R class. It wraps the two included views
 * in their bindings and returns an instance only when every lookup succeeds. Otherwise it throws,
 * naming the id that was not found.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * layoutFull is the root view itself, so it and getRoot refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutFull;

  @NonNull
  public final RecyclerView rvHeader;

  /**
   * This nested binding covers the included list layout; its inner views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final LayoutRecyclerviewBinding rvLayout;

  private ActivityRecyclerviewBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout layoutFull, @NonNull RecyclerView rvHeader,
      @NonNull LayoutRecyclerviewBinding rvLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutFull = layoutFull;
    this.rvHeader = rvHeader;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root, which bind then uses; a
    // requested attach goes through addView and needs a non-null parent.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // The root is cast before rvHeader and rvLayout are looked up, so a root that is not a
      // LinearLayout throws ClassCastException before any missing-id error for those two views.
      LinearLayout layoutFull = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.rvLayout;
      // The view is found as a plain View and only then handed to LayoutRecyclerviewBinding.bind,
      // which resolves the included layout's own children.
      View rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }
      LayoutRecyclerviewBinding binding_rvLayout = LayoutRecyclerviewBinding.bind(rvLayout);

      return new ActivityRecyclerviewBinding((LinearLayout) rootView, binding_appBar, layoutFull,
          rvHeader, binding_rvLayout);
    }
    // Example: if rvHeader exists but rvLayout does not, id was last set to R.id.rvLayout, so the
    // message names rvLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
