/*
 * Holds typed, non-null references to the views of the speaker layout, with its included app bar
 * bound through a nested binding. Either inflate method builds the root and passes it to bind.
 * bind looks up each required child once, in field-name order, and either builds the binding
 * through the private constructor or throws a NullPointerException naming the first absent id. The
 * root must be a LinearLayout; it is stored both as rootView and as parentLayout.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;

public final class ActivitySpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarSpeakerBinding appBar;

  @NonNull
  public final FastScrollScrollView fastNestedScrollView;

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
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the root view itself; a null
    // parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it names the child that was missing; for
      // example, an absent swipeRefreshLayout leaves id at R.id.swipeRefreshLayout.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is an included layout, so its view is wrapped in its own binding and its
      // children are reached through appBar.
      AppBarSpeakerBinding binding_appBar = AppBarSpeakerBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.fastNestedScrollView;
      FastScrollScrollView fastNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fastNestedScrollView == null) {
        break missingId;
      }

      // parentLayout is the root cast to LinearLayout, not a searched child, so no id is recorded
      // and the error message can never name it.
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

      id = com.melvolio.salattime.R.id.rvSpeakerHeader;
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

      return new ActivitySpeakerBinding((LinearLayout) rootView, binding_appBar,
          fastNestedScrollView, parentLayout, progressBar, rvSpeaker, rvSpeakerHeader,
          swipeRefreshLayout, tvNotFound);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // only the first missing view is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
