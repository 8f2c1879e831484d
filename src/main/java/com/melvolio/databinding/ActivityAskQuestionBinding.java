/*
 * Gives typed access to the views of the activity_ask_question layout. An inflate overload creates
 * the view tree and hands its root to bind, which finds each required view by id, binds the
 * included app bar through AppBarBinding, and calls the private constructor. The returned object
 * keeps the views in final fields. A required view that is absent makes bind throw, so it never
 * returns a partial binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

public final class ActivityAskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final BanglaButton btnSubmit;

  @NonNull
  public final BanglaEditText edQuestionTitle;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout layoutSuccess;

  /**
   * Same view as rootView and getRoot(); bind fills it from the root, not by lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView textWarning;

  @NonNull
  public final TextView tvMaxLimit;

  @NonNull
  public final BanglaTextView tvSuccess;

  private ActivityAskQuestionBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull BanglaButton btnSubmit, @NonNull BanglaEditText edQuestionTitle,
      @NonNull LinearLayout layoutQuestion, @NonNull LinearLayout layoutSuccess,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView textWarning,
      @NonNull TextView tvMaxLimit, @NonNull BanglaTextView tvSuccess) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.edQuestionTitle = edQuestionTitle;
    this.layoutQuestion = layoutQuestion;
    this.layoutSuccess = layoutSuccess;
    this.rootLayout = rootLayout;
    this.textWarning = textWarning;
    this.tvMaxLimit = tvMaxLimit;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets parent supply the root's LayoutParams;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskQuestionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so id names the view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar's children are bound by AppBarBinding, which throws on its own
      // missing views.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btnSubmit;
      BanglaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edQuestionTitle;
      BanglaEditText edQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edQuestionTitle == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      // No lookup here, so rootLayout is never reported missing; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text_warning;
      BanglaTextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      id = R.id.tvMaxLimit;
      TextView tvMaxLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLimit == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      BanglaTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as rootLayout.
      return new ActivityAskQuestionBinding((LinearLayout) rootView, binding_appBar, btnSubmit,
          edQuestionTitle, layoutQuestion, layoutSuccess, rootLayout, textWarning, tvMaxLimit,
          tvSuccess);
    }
    // Only the first missing view in lookup order is named; if btnSubmit and tvSuccess are both
    // absent, btnSubmit is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
