/*
 * Gives typed access to the views of the question list screen: a fast-scroll list, a header list,
 * a progress bar, a not-found label and a floating button. inflate builds the layout and hands its
 * root to bind. bind looks up each child by id and either returns a fully filled instance or
 * throws, naming the first id it could not find.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class ActivityQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabMasayel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * If the view with this id is not a FastScrollRecyclerView, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHeader;

  /**
   * This is the same object as the private root, because bind takes both from the view it
   * receives.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvNotFound;

  private ActivityQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabMasayel, @NonNull ProgressBar progressBar,
      @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewHeader, @NonNull LinearLayout rootLayout,
      @NonNull BanglaTextView tvNotFound) {
    this.rootView = rootView;
    this.fabMasayel = fabMasayel;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewHeader = recyclerViewHeader;
    this.rootLayout = rootLayout;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is neither given a parent nor attached, so the caller must place getRoot()
    // into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.melvolio.salattime.R while the ids in bind come from
    // com.melvolio.namajtime.R, so both must refer to the same resources or lookups fail.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_question_list, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the missing view.
    missingId: {
      id = R.id.fabMasayel;
      FloatingActionButton fabMasayel = ViewBindings.findChildViewById(rootView, id);
      if (fabMasayel == null) {
        break missingId;
      }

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

      id = R.id.recyclerViewHeader;
      RecyclerView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      // rootLayout is taken from the root and cast before tvNotFound is looked up, so a root that
      // is not a LinearLayout fails with ClassCastException even when tvNotFound is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvNotFound;
      BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      return new ActivityQuestionListBinding((LinearLayout) rootView, fabMasayel, progressBar,
          recyclerView, recyclerViewHeader, rootLayout, tvNotFound);
    }
    // Example: if every view is present except recyclerViewHeader, the block exits with id equal
    // to R.id.recyclerViewHeader, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
