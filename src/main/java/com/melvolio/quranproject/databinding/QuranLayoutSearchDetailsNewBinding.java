/*
 * Wraps the quran_layout_search_details_new layout, whose RelativeLayout root holds a floating
 * play button, a progress bar, a fast-scroll RecyclerView and a FrameLayout top bar. Callers
 * inflate it, optionally attaching it to a parent, and bind resolves each child by ID into public
 * fields, throwing if any is missing. parentLayout is the root view itself rather than a separate
 * child.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.quranproject.R;

public final class QuranLayoutSearchDetailsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Receives only views that bind has already found; rootView and parentLayout are the same
   * RelativeLayout.
   */
  private QuranLayoutSearchDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabPlay, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.fabPlay = fabPlay;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranLayoutSearchDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutSearchDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually keeps the return value as the inflated root, while passing a parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.quran_layout_search_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranLayoutSearchDetailsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // fab_play is checked before the root cast, so a root of the wrong type that also lacks
      // fab_play reports the missing ID instead of a ClassCastException.
      id = R.id.fab_play;
      FloatingActionButton fabPlay = ViewBindings.findChildViewById(rootView, id);
      if (fabPlay == null) {
        break missingId;
      }

      // Taken straight from the root, so this field needs no ID check.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new QuranLayoutSearchDetailsNewBinding((RelativeLayout) rootView, fabPlay,
          parentLayout, progressBar, recyclerView, topBar);
    }
    // After a break, id names the first view not found; with fab_play and progressBar present but
    // recyclerView absent, the message reports recyclerView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
