/*
 * Binds the lecture list screen. inflate builds the view tree from fragment_lecture_list, and bind
 * finds progressBar, rvLecture, swipeRefreshLayout and tvNotFound under the root, failing on the
 * first one not found. bind stores the cast root as both rootView and rootLayout. Instances are
 * created only through bind, so every field is non-null once a binding exists.
 */
package com.melvolio.salattime.databinding;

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
import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

/**
 * Binds the fragment_lecture_list layout, whose root is a LinearLayout that is also exposed as
 * rootLayout. Layout ids come from com.melvolio.namajtime.R while the layout itself comes from
 * com.melvolio.salattime.R.
 */
public final class FragmentLectureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private FragmentLectureListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull FastScrollRecyclerView rvLecture, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull BanglaTextView tvNotFound) {
    this.rootView = rootView;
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
  public static FragmentLectureListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the root itself. The later addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.fragment_lecture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLectureListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves id on the missing view. For example,
    // with progressBar present but rvLecture missing, the message names rvLecture and the last two
    // views are not checked.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after progressBar has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.tvNotFound;
      BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      return new FragmentLectureListBinding((LinearLayout) rootView, progressBar, rootLayout,
          rvLecture, swipeRefreshLayout, tvNotFound);
    }
    // Turns the failing int id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
