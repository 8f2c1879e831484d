/*
 * Maps the tasbih history layout onto typed fields; its only required child is
 * historyRecyclerView. Inflating hands the new root to bind, which finds that list, reuses the
 * root as rootLayout and builds the binding. If the list is absent, bind throws with its resource
 * name instead.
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

import com.melvolio.namajtime.R;

public final class ActivityTasbihHistoryBinding implements ViewBinding {
  /**
   * Same view as rootLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivityTasbihHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyRecyclerView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.historyRecyclerView = historyRecyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasbihHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasbihHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is added to it on the next lines when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_tasbih_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasbihHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // Cast, not looked up, so a root of another type throws ClassCastException rather than the
      // missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityTasbihHistoryBinding((LinearLayout) rootView, historyRecyclerView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
