/*
 * Maps the views of the topic list layout onto typed fields. Either inflate path builds the view
 * tree and passes its root to bind. bind looks up each required child in a fixed order and wraps
 * the two included layouts in their own binding objects, and only then calls the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;

/**
 * Binding for the topic list layout; the app bar, the notice card, progressBar and recyclerView must
 * all exist or bind throws.
 */
public final class ActivityTopicListBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivityTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppBarBinding appBar, @NonNull LayoutCardNoticeBinding layoutHomeInfo,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.appBar = appBar;
    this.layoutHomeInfo = layoutHomeInfo;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container, while
    // false leaves attaching to the flag below.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_topic_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as progressBar, recyclerView, app_bar, layoutHomeInfo; if progressBar and
   * recyclerView are both absent, only progressBar is named in the exception.
   */
  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Stored as a binding object wrapping the found view, not as the view itself.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityTopicListBinding((LinearLayout) rootView, progressBar, recyclerView,
          binding_appBar, binding_layoutHomeInfo,
          rootLayout);
    }
    // getResourceName gives the full package:id/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
