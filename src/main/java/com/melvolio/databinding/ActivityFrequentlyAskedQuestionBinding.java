/*
 * Binds the activity_frequently_asked_question layout, which has only an app bar and a
 * RecyclerView under a LinearLayout root. inflate creates the view tree and delegates to bind.
 * bind resolves the two ids in order, wraps the app bar with AppBarBinding.bind and returns a
 * fully populated instance. If either id is absent, bind throws a NullPointerException naming it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityFrequentlyAskedQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvFrequentlyAskQuestion;

  private ActivityFrequentlyAskedQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvFrequentlyAskQuestion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.rvFrequentlyAskQuestion = rvFrequentlyAskQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root. Attaching happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_frequently_asked_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only two lookups are guarded here. If app_bar is present but rvFrequentlyAskQuestion is not,
    // the message names rvFrequentlyAskQuestion.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // Throws a ClassCastException for a non-LinearLayout root before the RecyclerView lookup
      // runs.
      LinearLayout rootLayout2 = (LinearLayout) rootView;
      id = R.id.rvFrequentlyAskQuestion;
      RecyclerView rvFrequentlyAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvFrequentlyAskQuestion == null) {
        break missingId;
      }

      return new ActivityFrequentlyAskedQuestionBinding((LinearLayout) rootView, binding_appBar,
          rootLayout2, rvFrequentlyAskQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
