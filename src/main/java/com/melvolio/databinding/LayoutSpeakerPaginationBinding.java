/*
 * Binds the paginated speaker list layout, whose root is a SwipeRefreshLayout. inflate creates
 * R.layout.layout_speaker_pagination and calls bind. bind collects the retry button, progress bar,
 * fast-scroll list and not-found text by id. The root is also exposed as
 * layoutSpeakerRefreshLayout. A missing child makes bind throw a NullPointerException naming the
 * first absent id instead of returning.
 */
package com.melvolio.databinding;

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
import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaTextView;

public final class LayoutSpeakerPaginationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BanglaButton btnErrorRetry;

  /**
   * Holds the same object as rootView, so refresh handling and getRoot() act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSpeakerRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView rvSpeakerPagination;

  @NonNull
  public final BanglaTextView tvNotFound;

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
    // Inflating against parent without attaching returns the SwipeRefreshLayout itself, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.layout_speaker_pagination, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeakerPaginationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // btnErrorRetry is checked first, so it is the id reported when several children are missing
      // together.
      id = R.id.btnErrorRetry;
      BanglaButton btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      // This cast sits after the first lookup. If btnErrorRetry is missing, the missing-view error
      // is reported even when the root type is also wrong; otherwise a non-SwipeRefreshLayout root
      // fails here with ClassCastException.
      SwipeRefreshLayout layoutSpeakerRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSpeakerPagination;
      FastScrollRecyclerView rvSpeakerPagination = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakerPagination == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      return new LayoutSpeakerPaginationBinding((SwipeRefreshLayout) rootView, btnErrorRetry,
          layoutSpeakerRefreshLayout, progressBar, rvSpeakerPagination, tvNotFound);
    }
    // id holds the id of whichever lookup broke out. For example, a missing list gives
    // R.id.rvSpeakerPagination, and the message ends with its package:id/rvSpeakerPagination name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
