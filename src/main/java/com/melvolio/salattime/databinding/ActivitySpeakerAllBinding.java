/*
 * Gives typed, non-null references to the speaker list screen's views, including two included
 * layouts that are wrapped in their own bindings. Both inflate methods end in bind, which walks
 * the required ids in the alphabetical order of the fields and stops at the first one it cannot
 * find. On success the private constructor stores every reference once; on failure a
 * NullPointerException names the missing id. The root view must be a LinearLayout and is exposed
 * both by getRoot and as rootLayout.
 */
package com.melvolio.salattime.databinding;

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
import com.melvolio.namajtime.R;
import com.utils.BanglaTextViewQuran;

public final class ActivitySpeakerAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarSpeakerBinding appBar;

  @NonNull
  public final FrameLayout fragmentNewLecturePagination;

  @NonNull
  public final RelativeLayout layoutFull;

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

  private ActivitySpeakerAllBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarSpeakerBinding appBar,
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
    // Same as the three-argument form with a null parent, so the new root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself, so it returns the layout's root
    // rather than the parent, while the parent still supplies layout params. attachToParent true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_speaker_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and reaches the throw below, with id still holding
    // the last id assigned, which is the one whose lookup came back null.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is an included layout, so the found view is wrapped in its own binding rather
      // than stored as a bare view.
      AppBarSpeakerBinding binding_appBar = AppBarSpeakerBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.fragmentNewLecturePagination;
      FrameLayout fragmentNewLecturePagination = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewLecturePagination == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutFull;
      RelativeLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutSpeakerPagination;
      View layoutSpeakerPagination = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeakerPagination == null) {
        break missingId;
      }
      // Same pattern as the app bar: the pagination layout is reached through its own binding.
      LayoutSpeakerPaginationBinding binding_layoutSpeakerPagination = LayoutSpeakerPaginationBinding.bind(layoutSpeakerPagination);

      // The root is used directly instead of being searched for, so id is not updated here; if the
      // root is not a LinearLayout this cast throws ClassCastException before the remaining
      // lookups.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.rvSpeakerBookamrk;
      // findChildViewById is generic, so its result is cast to FastScrollRecyclerView at this
      // assignment; a view with this id but another type throws ClassCastException rather than
      // breaking out.
      FastScrollRecyclerView rvSpeakerBookamrk = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakerBookamrk == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.rvSpeakerHeader;
      RecyclerView rvSpeakerHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakerHeader == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tab_1;
      BanglaTextViewQuran tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tab_2;
      BanglaTextViewQuran tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tab_3;
      BanglaTextViewQuran tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivitySpeakerAllBinding((LinearLayout) rootView, binding_appBar,
          fragmentNewLecturePagination, layoutFull, binding_layoutSpeakerPagination, rootLayout,
          rvSpeakerBookamrk, rvSpeakerHeader, tab1, tab2, tab3, tabLayout);
    }
    // Only the first absent id is reported: if tab_2 and tabLayout are both missing, the lookups
    // stop at tab_2 and the message ends in the resource name of tab_2, in package:id/tab_2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
