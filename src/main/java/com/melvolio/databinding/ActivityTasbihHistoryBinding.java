/*
 * Gives typed access to the activity_tasbih_history layout: the included app bar as an
 * AppBarBinding, a history RecyclerView, and the root LinearLayout. inflate builds the tree and
 * passes its root to bind. bind looks up app_bar and then historyRecyclerView, and throws
 * NullPointerException naming the first missing id.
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

public final class ActivityTasbihHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Refers to the same object as rootView; bind does not search for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ActivityTasbihHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull RecyclerView historyRecyclerView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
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
    // attachToRoot stays false so bind receives the layout's root rather than the parent;
    // attaching happens afterwards only when requested.
    View root = inflater.inflate(R.layout.activity_tasbih_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasbihHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root's own view is taken directly;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout1 = (LinearLayout) rootView;

      return new ActivityTasbihHistoryBinding((LinearLayout) rootView, binding_appBar,
          historyRecyclerView, rootLayout1);
    }
    // The message names whichever of app_bar or historyRecyclerView was checked last before the
    // break, for example package:id/historyRecyclerView when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
