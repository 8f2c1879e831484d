/*
 * Maps the view pager screen onto typed fields under a RelativeLayout root: an app bar include, an
 * indicator container, a page indicator, the pager itself, a progress bar and a status bar
 * background. bind walks these in a fixed order, wraps the app bar in its own binding and reuses
 * the root as rootLayout. The constructor runs only after all six lookups succeed.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;
import com.melvolio.namajtime.R;

public final class ActivityViewpagerBinding implements ViewBinding {
  /**
   * Unlike the other screens here, the root is a RelativeLayout; getRoot returns it and rootLayout
   * refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayoutCompat indicator;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager pagerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View statusBarBackground;

  private ActivityViewpagerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayoutCompat indicator, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ViewPager pagerLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootLayout, @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.indicator = indicator;
    this.pageIndicatorView = pageIndicatorView;
    this.pagerLayout = pagerLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true the root is added below,
    // which then requires parent to be non-null.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Only the AppBarBinding wrapper is kept, not the raw view found above.
      AppBarBinding binding__appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.indicator;
      LinearLayoutCompat indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.pageIndicatorView;
      // Each lookup's result is cast to its declared type on assignment, so a view with this id of
      // another class throws ClassCastException instead of reaching the missing-view branch.
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.pager_layout;
      ViewPager pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root needs no lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, before statusBarBackground is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityViewpagerBinding((RelativeLayout) rootView, binding__appBar, indicator,
          pageIndicatorView, pagerLayout, progressBar, rootLayout, statusBarBackground);
    }
    // Example: with indicator and pager_layout both missing, the block exits at indicator, so only
    // indicator is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
