/*
 * Wraps the activity_lecture_all layout, exposing an app bar include, a ProgressBar, a
 * FastScrollRecyclerView, a SwipeRefreshLayout and a BanglaTextView as typed fields. The inflate
 * overloads build the tree and call bind. bind checks app_bar first, then progressBar, rvLecture,
 * swipeRefreshLayout and tvNotFound, in that order. rootLayout is the LinearLayout root itself.
 * Construction either yields every field non-null or fails with a NullPointerException naming the
 * first id not found.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * Fields are final and set only by the private constructor, so all views are fixed once bind
 * returns.
 */
public final class ActivityLectureAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FastScrollRecyclerView rvLecture;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BanglaTextView tvNotFound;

  private ActivityLectureAllBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull FastScrollRecyclerView rvLecture, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull BanglaTextView tvNotFound) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.rvLecture = rvLecture;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLectureAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLectureAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the addView below is the only place the
    // root joins parent; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_lecture_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLectureAllBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing view leaves the block to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
        AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        // A non-LinearLayout root fails here with ClassCastException, before rvLecture is looked
        // up.
        LinearLayout rootLayout = (LinearLayout) rootView;

        id = R.id.rvLecture;
        // findChildViewById returns whatever type the assignment asks for, so a view of another
        // class under this id fails with ClassCastException.
        FastScrollRecyclerView rvLecture = ViewBindings.findChildViewById(rootView, id);
        if (rvLecture == null) {
          break missingId;
        }

        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
          break missingId;
        }

        id = R.id.tvNotFound;
        BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
        // Example: with every view present except tvNotFound, id is R.id.tvNotFound when the break
        // runs, so the message names tvNotFound.
        if (tvNotFound == null) {
          break missingId;
        }

        return new ActivityLectureAllBinding((LinearLayout) rootView, binding_appBar, progressBar,
            rootLayout, rvLecture, swipeRefreshLayout, tvNotFound);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
