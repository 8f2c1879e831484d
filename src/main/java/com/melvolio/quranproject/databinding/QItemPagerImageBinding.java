/*
 * Binds a layout whose FrameLayout root holds a ClickHighlightPageView and a ProgressBar. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up the page view
 * first and then the progress bar, and returns a binding only if both exist. A missing child ends
 * in a NullPointerException naming its resource.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.tos.hafizi_quran.library.pageView.view.ClickHighlightPageView;
import com.melvolio.quranproject.R;

public final class QItemPagerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the custom page view class, so its own methods can be called without a cast. bind
   * fails if the view found under this id is of another type.
   */
  @NonNull
  public final ClickHighlightPageView image;

  @NonNull
  public final ProgressBar loading;

  private QItemPagerImageBinding(@NonNull FrameLayout rootView, @NonNull ClickHighlightPageView image,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's declared layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout root as the returned view that bind casts.
    View root = inflater.inflate(R.layout.q_item_pager_image, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QItemPagerImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both children are missing, only R.id.image is reported, because it is looked up first and
    // the block is left at once.
    missingId: {
      id = R.id.image;
      ClickHighlightPageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException here.
      return new QItemPagerImageBinding((FrameLayout) rootView, image, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
