/*
 * Typed view holder for the activity_recyclerview layout. inflate builds it and bind fills it,
 * finding each required descendant by id and storing it in a final field. Two of its parts are
 * nested bindings, one for the app bar and one for an included recycler layout, and each checks
 * its own children. The LinearLayout root is also exposed as layoutFull.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.book_module.R;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarKitabBinding appBar;

  @NonNull
  public final LinearLayout layoutFull;

  @NonNull
  public final RecyclerView rvHeader;

  /**
   * A binding over the included view with id rvLayout rather than a plain view, so its inner views
   * are reached through it.
   */
  @NonNull
  public final LayoutRecyclerviewBinding rvLayout;

  private ActivityRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarKitabBinding appBar, @NonNull LinearLayout layoutFull,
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
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarKitabBinding binding_appBar = AppBarKitabBinding.bind(appBar);

      // layoutFull needs no lookup because it is the root itself, cast to LinearLayout.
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
      // Runs only after rvLayout was found, but its own bind can still throw for a view missing
      // inside that included layout.
      LayoutRecyclerviewBinding binding_rvLayout = LayoutRecyclerviewBinding.bind(rvLayout);

      return new ActivityRecyclerviewBinding((LinearLayout) rootView, binding_appBar, layoutFull,
          rvHeader, binding_rvLayout);
    }
    // A missing rvHeader, for example, gives "Missing required view with ID:
    // <package>:id/rvHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
