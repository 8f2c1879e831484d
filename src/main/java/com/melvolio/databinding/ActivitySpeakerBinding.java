/*
 * Gives callers typed fields for the activity_speaker layout: a speaker app bar include, a scroll
 * container, a progress bar, two lists, a swipe-to-refresh container and a not-found label.
 * inflate inflates the layout and passes its root to bind, which checks each ID in order and
 * throws on the first one missing. The root view is also exposed as parentLayout, so that field
 * and getRoot return the same object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.utils.BanglaTextView;

public final class ActivitySpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarSpeakerBinding appBar;

  @NonNull
  public final FastScrollScrollView fastNestedScrollView;

  /**
   * Not looked up by ID; bind sets this to the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSpeaker;

  @NonNull
  public final RecyclerView rvSpeakerHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BanglaTextView tvNotFound;

  /**
   * Called only from bind, after all lookups have found their views; the arguments are stored
   * unchanged.
   */
  private ActivitySpeakerBinding(@NonNull LinearLayout rootView, @NonNull AppBarSpeakerBinding appBar,
      @NonNull FastScrollScrollView fastNestedScrollView, @NonNull LinearLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSpeaker,
      @NonNull RecyclerView rvSpeakerHeader, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull BanglaTextView tvNotFound) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fastNestedScrollView = fastNestedScrollView;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rvSpeaker = rvSpeaker;
    this.rvSpeakerHeader = rvSpeakerHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; if attachToParent is true, the root is added
    // afterwards with addView, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the block with the first
    // missing view's ID ready for the error message.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is bound by AppBarSpeakerBinding, the same app bar binding type used by the
      // speaker-all screen.
      AppBarSpeakerBinding binding_appBar = AppBarSpeakerBinding.bind(appBar);

      id = R.id.fastNestedScrollView;
      FastScrollScrollView fastNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fastNestedScrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, before progressBar and the lists are looked up, so
      // a root of another type fails with ClassCastException first.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSpeaker;
      RecyclerView rvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeaker == null) {
        break missingId;
      }

      id = R.id.rvSpeakerHeader;
      RecyclerView rvSpeakerHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakerHeader == null) {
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

      // The root is cast a second time for rootView, matching the parentLayout value from above.
      return new ActivitySpeakerBinding((LinearLayout) rootView, binding_appBar, fastNestedScrollView,
          parentLayout, progressBar, rvSpeaker, rvSpeakerHeader, swipeRefreshLayout, tvNotFound);
    }
    // For example, if swipeRefreshLayout was the first missing view, the message names that ID's
    // resource name, and tvNotFound is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
