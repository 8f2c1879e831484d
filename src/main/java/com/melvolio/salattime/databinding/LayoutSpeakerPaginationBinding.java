/*
 * Binds a paged speaker list screen whose root is a pull-to-refresh container holding a
 * fast-scroll list, a progress bar, a retry button and a not-found text. inflate reads the layout
 * and passes the root to bind. bind takes the refresh container from the root by a cast and finds
 * the other four views by id, mixing ids from two R classes. The holder is built only when all
 * five views resolve. Otherwise bind throws a NullPointerException naming the id that failed.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.salattime.R;
import com.utils.BanglaButton;
import com.utils.BanglaTextView;

public final class LayoutSpeakerPaginationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutSpeakerRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BanglaButton btnErrorRetry;

  @NonNull
  public final SwipeRefreshLayout layoutSpeakerRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView rvSpeakerPagination;

  @NonNull
  public final BanglaTextView tvNotFound;

  /**
   * Private; bind supplies only views it has checked for null.
   */
  private LayoutSpeakerPaginationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BanglaButton btnErrorRetry,
      @NonNull SwipeRefreshLayout layoutSpeakerRefreshLayout, @NonNull ProgressBar progressBar,
      @NonNull FastScrollRecyclerView rvSpeakerPagination, @NonNull BanglaTextView tvNotFound) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.layoutSpeakerRefreshLayout = layoutSpeakerRefreshLayout;
    this.progressBar = progressBar;
    this.rvSpeakerPagination = rvSpeakerPagination;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeakerPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeakerPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; when attachToParent is true,
    // the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_speaker_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeakerPaginationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnErrorRetry;
      BanglaButton btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      // A cast, not a lookup, so no id is set and no break can occur. A root of another type
      // throws ClassCastException.
      SwipeRefreshLayout layoutSpeakerRefreshLayout = (SwipeRefreshLayout) rootView;

      // These ids come from com.melvolio.namajtime.R, not this package's R; the lookup only succeeds if
      // the inflated layout uses that same id value.
      id = com.melvolio.namajtime.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSpeakerPagination;
      FastScrollRecyclerView rvSpeakerPagination = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakerPagination == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvNotFound;
      BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      return new LayoutSpeakerPaginationBinding((SwipeRefreshLayout) rootView, btnErrorRetry,
          layoutSpeakerRefreshLayout, progressBar, rvSpeakerPagination, tvNotFound);
    }
    // Example: if btnErrorRetry and progressBar resolve but rvSpeakerPagination does not, id is
    // R.id.rvSpeakerPagination at the break. For a failure at progressBar or tvNotFound, id holds
    // the value from the other R class, and getResourceName reports whatever resource that value
    // maps to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
