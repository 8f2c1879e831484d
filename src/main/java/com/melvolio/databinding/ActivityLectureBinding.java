/*
 * Wraps the activity_lecture layout, giving typed access to an app bar include, a ProgressBar, a
 * FastScrollRecyclerView, a SwipeRefreshLayout and an AppCompatTextView. Inflating builds the
 * tree, and bind resolves app_bar, progressBar, rvLecture, swipeRefreshLayout and tvError, in that
 * order. Here the LinearLayout root is exposed as parentLayout. If any required view is absent,
 * bind throws a NullPointerException with that view's resource name and returns no binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;

public final class ActivityLectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView rvLecture;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvError;

  private ActivityLectureBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull FastScrollRecyclerView rvLecture, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rvLecture = rvLecture;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only lends layout parameters; attaching is left
    // to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLectureBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing view leaves the block to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      // If app_bar is absent, the if is skipped while id still holds R.id.app_bar. The message
      // after the block names app_bar, and nothing else is searched.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
        AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
        // parentLayout is taken from the root rather than looked up, so it is the same object
        // getRoot returns; a non-LinearLayout root throws ClassCastException here.
        LinearLayout parentLayout = (LinearLayout) rootView;

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.rvLecture;
        FastScrollRecyclerView rvLecture = ViewBindings.findChildViewById(rootView, id);
        if (rvLecture == null) {
          break missingId;
        }

        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
          break missingId;
        }

        id = R.id.tvError;
        // The view under tvError must be an AppCompatTextView or a subclass; another class fails
        // the assignment with ClassCastException.
        AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) {
          break missingId;
        }

        return new ActivityLectureBinding((LinearLayout) rootView, binding_appBar, parentLayout,
            progressBar, rvLecture, swipeRefreshLayout, tvError);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
