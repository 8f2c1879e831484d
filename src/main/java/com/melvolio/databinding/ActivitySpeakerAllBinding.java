/*
 * Gives callers typed fields for the activity_speaker_all layout: a speaker app bar include, a
 * pagination include, two lists, three tab labels and their containers. inflate inflates the
 * layout and hands its root to bind. bind looks up each ID in a fixed order, wraps the two
 * includes in their own binding classes, and throws naming the first ID it cannot find. rootLayout
 * is the root view itself, not a separate child.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;
import com.utils.BanglaTextViewQuran;

/**
 * Fields are final and the constructor is private, so a binding exists only after bind has found
 * every view.
 */
public final class ActivitySpeakerAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses AppBarSpeakerBinding rather than AppBarBinding, so this screen's app bar include has its
   * own set of views.
   */
  @NonNull
  public final AppBarSpeakerBinding appBar;

  @NonNull
  public final FrameLayout fragmentNewLecturePagination;

  @NonNull
  public final RelativeLayout layoutFull;

  /**
   * Binding for an included layout; its inner views are reached through this object's fields.
   */
  @NonNull
  public final LayoutSpeakerPaginationBinding layoutSpeakerPagination;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FastScrollRecyclerView rvSpeakerBookamrk;

  @NonNull
  public final RecyclerView rvSpeakerHeader;

  @NonNull
  public final BanglaTextViewQuran tab1;

  @NonNull
  public final BanglaTextViewQuran tab2;

  @NonNull
  public final BanglaTextViewQuran tab3;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Stores the arguments exactly as bind passes them; the parameter order must match the call at
   * the end of bind.
   */
  private ActivitySpeakerAllBinding(@NonNull LinearLayout rootView, @NonNull AppBarSpeakerBinding appBar,
      @NonNull FrameLayout fragmentNewLecturePagination, @NonNull RelativeLayout layoutFull,
      @NonNull LayoutSpeakerPaginationBinding layoutSpeakerPagination,
      @NonNull LinearLayout rootLayout, @NonNull FastScrollRecyclerView rvSpeakerBookamrk,
      @NonNull RecyclerView rvSpeakerHeader, @NonNull BanglaTextViewQuran tab1,
      @NonNull BanglaTextViewQuran tab2, @NonNull BanglaTextViewQuran tab3,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentNewLecturePagination = fragmentNewLecturePagination;
    this.layoutFull = layoutFull;
    this.layoutSpeakerPagination = layoutSpeakerPagination;
    this.rootLayout = rootLayout;
    this.rvSpeakerBookamrk = rvSpeakerBookamrk;
    this.rvSpeakerHeader = rvSpeakerHeader;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching, when asked for, is done by addView
    // below on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_speaker_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerAllBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Before each lookup, id is set to that view's ID, so a break leaves it naming the first
    // missing view, and any later IDs are not checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar include is found as a plain View and then bound by its own class, which
      // handles lookups inside the include.
      AppBarSpeakerBinding binding_appBar = AppBarSpeakerBinding.bind(appBar);

      id = R.id.fragmentNewLecturePagination;
      FrameLayout fragmentNewLecturePagination = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewLecturePagination == null) {
        break missingId;
      }

      id = R.id.layoutFull;
      RelativeLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.layoutSpeakerPagination;
      View layoutSpeakerPagination = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeakerPagination == null) {
        break missingId;
      }
      // Same pattern as the app bar: find the include's root here, then let its binding class bind
      // the views inside it.
      LayoutSpeakerPaginationBinding binding_layoutSpeakerPagination = LayoutSpeakerPaginationBinding.bind(layoutSpeakerPagination);

      // The root is reused as rootLayout; a root that is not a LinearLayout throws
      // ClassCastException here, before the lists and tabs are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvSpeakerBookamrk;
      FastScrollRecyclerView rvSpeakerBookamrk = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakerBookamrk == null) {
        break missingId;
      }

      id = R.id.rvSpeakerHeader;
      RecyclerView rvSpeakerHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakerHeader == null) {
        break missingId;
      }

      id = R.id.tab_1;
      // The three tabs are looked up one after another, so if only tab_2 is missing, the error
      // names tab_2 and tab_3 is never looked up.
      BanglaTextViewQuran tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      BanglaTextViewQuran tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      BanglaTextViewQuran tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // rootLayout.
      return new ActivitySpeakerAllBinding((LinearLayout) rootView, binding_appBar,
          fragmentNewLecturePagination, layoutFull, binding_layoutSpeakerPagination, rootLayout,
          rvSpeakerBookamrk, rvSpeakerHeader, tab1, tab2, tab3, tabLayout);
    }
    // getResourceName gives the ID's readable name, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
