/*
 * Binds the question list screen's layout into typed fields. These cover three included
 * sub-layouts (app bar, ask menu and masayel menu) and the notice card, each exposed as its own
 * binding, plus the list, header list, progress bar, button and empty-state text. Either inflate
 * method builds the tree and passes its root to bind. bind resolves the IDs in a fixed order and
 * throws on the first one it cannot find, so the private constructor receives only found views.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivityQuestionListBinding implements ViewBinding {
  /**
   * The top LinearLayout. rootLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields appBar, askMasayelMenuLayout, layoutHomeInfo and masayelMenuLayout are bindings of
   * included layouts, so reach their children through them rather than through this class.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LayoutAskMasayelMenuBinding askMasayelMenuLayout;

  @NonNull
  public final FloatingActionButton fabMasayel;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final LinearLayout masayelLayout;

  @NonNull
  public final LayoutMasayelMenuNewBinding masayelMenuLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the fast-scroll subclass, so its fast-scroll API is available without a cast.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHeader;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvNotFound;

  private ActivityQuestionListBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LayoutAskMasayelMenuBinding askMasayelMenuLayout,
      @NonNull FloatingActionButton fabMasayel, @NonNull LayoutCardNoticeBinding layoutHomeInfo,
      @NonNull LinearLayout masayelLayout, @NonNull LayoutMasayelMenuNewBinding masayelMenuLayout,
      @NonNull ProgressBar progressBar, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewHeader, @NonNull LinearLayout rootLayout,
      @NonNull BanglaTextView tvNotFound) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.askMasayelMenuLayout = askMasayelMenuLayout;
    this.fabMasayel = fabMasayel;
    this.layoutHomeInfo = layoutHomeInfo;
    this.masayelLayout = masayelLayout;
    this.masayelMenuLayout = masayelMenuLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewHeader = recyclerViewHeader;
    this.rootLayout = rootLayout;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and root layout parameters are not taken from a
   * container.
   */
  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false inside the inflater, and the view is added by hand below when
    // asked. This keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_question_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // view that was missing.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // An included layout is bound right after it is found, so a missing child inside the app bar
      // fails in AppBarBinding.bind, before the later IDs here are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.askMasayelMenuLayout;
      View askMasayelMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (askMasayelMenuLayout == null) {
        break missingId;
      }
      LayoutAskMasayelMenuBinding binding_askMasayelMenuLayout = LayoutAskMasayelMenuBinding.bind(askMasayelMenuLayout);

      id = R.id.fabMasayel;
      FloatingActionButton fabMasayel = ViewBindings.findChildViewById(rootView, id);
      if (fabMasayel == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      id = R.id.masayelLayout;
      LinearLayout masayelLayout = ViewBindings.findChildViewById(rootView, id);
      if (masayelLayout == null) {
        break missingId;
      }

      id = R.id.masayelMenuLayout;
      View masayelMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (masayelMenuLayout == null) {
        break missingId;
      }
      LayoutMasayelMenuNewBinding binding_masayelMenuLayout = LayoutMasayelMenuNewBinding.bind(masayelMenuLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeader;
      RecyclerView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      // The root carries the rootLayout ID and child lookup does not match the root itself, so the
      // root is cast instead of searched for.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvNotFound;
      BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // Runs only if every required view above was found.
      return new ActivityQuestionListBinding((LinearLayout) rootView, binding_appBar,
          binding_askMasayelMenuLayout, fabMasayel, binding_layoutHomeInfo, masayelLayout,
          binding_masayelMenuLayout, progressBar, recyclerView, recyclerViewHeader, rootLayout,
          tvNotFound);
    }
    // Turns the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
