/*
 * Wraps the activity_muslim_bangla_programs layout, whose root is a CoordinatorLayout. The layout
 * contains an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a BanglaTextView, a RecyclerView
 * and a notice card include. bind resolves app_bar, layoutHomeInfo, rvFaqs, toolbar,
 * toolbar_layout and tvTitle, in that order. Only the notice card is wrapped in its own binding;
 * the app bar is a plain AppBarLayout field. rootLayout is the same CoordinatorLayout as the root.
 * The first missing view ends bind with a NullPointerException naming its id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivityMuslimBanglaProgramsBinding implements ViewBinding {
  /**
   * getRoot returns this CoordinatorLayout, so callers get the coordinator type rather than a
   * LinearLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final BanglaTextView tvTitle;

  private ActivityMuslimBanglaProgramsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutCardNoticeBinding layoutHomeInfo,
      @NonNull CoordinatorLayout rootLayout, @NonNull RecyclerView rvFaqs, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutHomeInfo = layoutHomeInfo;
    this.rootLayout = rootLayout;
    this.rvFaqs = rvFaqs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMuslimBanglaProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, building a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMuslimBanglaProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout parameters; with attachToParent true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_muslim_bangla_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuslimBanglaProgramsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing view leaves the block to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      // app_bar is read straight into an AppBarLayout, so the view under that id must be an
      // AppBarLayout or a subclass, or the assignment throws ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      // Requires the root to be a CoordinatorLayout; any other root type fails this cast.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.rvFaqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The id is R.id.toolbar_layout while the field is toolbarLayout, so a missing view is
      // reported under toolbar_layout.
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        // Example: if every view except tvTitle exists, all earlier checks pass and id is
        // R.id.tvTitle at this break, so the message names tvTitle.
        break missingId;
      }

      return new ActivityMuslimBanglaProgramsBinding((CoordinatorLayout) rootView, appBar,
          binding_layoutHomeInfo, rootLayout, rvFaqs, toolbar, toolbarLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
