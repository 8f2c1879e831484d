/*
 * Binds the activity_recyclerview layout: an included app bar, a header RecyclerView and an
 * included list layout. Each is kept as either a typed view or a nested binding. bind resolves
 * them in order, app bar first, and throws an error naming the first id it cannot find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * appBar and rvLayout are nested bindings for included layouts rather than their raw views.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * The same object as getRoot; bind takes it from the root cast, not by id lookup.
   */
  @NonNull
  public final LinearLayout layoutFull;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final LayoutRecyclerviewBinding rvLayout;

  private ActivityRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout layoutFull,
      @NonNull RecyclerView rvHeader, @NonNull LayoutRecyclerviewBinding rvLayout) {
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
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.melvolio.namajtime.R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // The cast happens only after the app bar is found, so a missing app bar is reported before
      // a wrong root type can throw ClassCastException.
      LinearLayout layoutFull = (LinearLayout) rootView;

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      View rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }
      // The view found under rvLayout is wrapped by LayoutRecyclerviewBinding.bind; an exception
      // from that call leaves this bind without a result.
      LayoutRecyclerviewBinding binding_rvLayout = LayoutRecyclerviewBinding.bind(rvLayout);

      return new ActivityRecyclerviewBinding((LinearLayout) rootView, binding_appBar, layoutFull,
          rvHeader, binding_rvLayout);
    }
    // Reached only through a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
