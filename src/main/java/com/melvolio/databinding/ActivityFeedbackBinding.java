/*
 * Keeps typed references to the views of the activity_feedback layout, so callers look each view
 * up once. Callers either call inflate, which inflates the layout and passes its root to bind, or
 * call bind on a root that is already inflated. bind searches for each required view under the
 * root in a fixed order and passes the included app bar to AppBarBinding.bind. It then builds the
 * instance through the private constructor. If a view is missing, bind stops with a
 * NullPointerException naming that id, so an instance exists only when every view was found. All
 * fields are final and set once.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaEditText;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final BanglaButton btnSubmit;

  @NonNull
  public final BanglaEditText etFeedbackMessage;

  @NonNull
  public final BanglaEditText etFeedbackSubject;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final RelativeLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutSubject;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvFrequentlyAskQuestion;

  @NonNull
  public final PowerSpinnerView spMessages;

  @NonNull
  public final PowerSpinnerView spSubjects;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull BanglaButton btnSubmit, @NonNull BanglaEditText etFeedbackMessage,
      @NonNull BanglaEditText etFeedbackSubject, @NonNull AppCompatImageView ivArrow,
      @NonNull LinearLayout layoutFeedback, @NonNull RelativeLayout layoutMessage,
      @NonNull LinearLayout layoutSubject, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvFrequentlyAskQuestion, @NonNull PowerSpinnerView spMessages,
      @NonNull PowerSpinnerView spSubjects) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.etFeedbackMessage = etFeedbackMessage;
    this.etFeedbackSubject = etFeedbackSubject;
    this.ivArrow = ivArrow;
    this.layoutFeedback = layoutFeedback;
    this.layoutMessage = layoutMessage;
    this.layoutSubject = layoutSubject;
    this.rootLayout = rootLayout;
    this.rvFrequentlyAskQuestion = rvFrequentlyAskQuestion;
    this.spMessages = spMessages;
    this.spSubjects = spSubjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build layout params for
    // the root from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below instead of the inflater, because inflating with attach
    // set to true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before it searches, so on a break id holds the first missing view in this
    // order. For example, if app_bar is found but btnSubmit is not, the message names btnSubmit
    // and the remaining ten ids are never searched.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included view is found as a plain View because its children are reached through the
      // nested binding object.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btnSubmit;
      BanglaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedbackMessage;
      BanglaEditText etFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackMessage == null) {
        break missingId;
      }

      id = R.id.etFeedbackSubject;
      BanglaEditText etFeedbackSubject = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackSubject == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      RelativeLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutSubject;
      LinearLayout layoutSubject = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubject == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a LinearLayout. It runs before
      // rvFrequentlyAskQuestion, spMessages and spSubjects are searched, so a missing view among
      // those would go unreported in that case.
      LinearLayout rootLayout2 = (LinearLayout) rootView;
      id = R.id.rvFrequentlyAskQuestion;
      RecyclerView rvFrequentlyAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvFrequentlyAskQuestion == null) {
        break missingId;
      }

      id = R.id.spMessages;
      PowerSpinnerView spMessages = ViewBindings.findChildViewById(rootView, id);
      if (spMessages == null) {
        break missingId;
      }

      id = R.id.spSubjects;
      PowerSpinnerView spSubjects = ViewBindings.findChildViewById(rootView, id);
      if (spSubjects == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, binding_appBar, btnSubmit,
          etFeedbackMessage, etFeedbackSubject, ivArrow, layoutFeedback, layoutMessage,
          layoutSubject, rootLayout2, rvFrequentlyAskQuestion, spMessages, spSubjects);
    }
    // getResourceName gives the full package:type/entry form of the id, used here only to build
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
