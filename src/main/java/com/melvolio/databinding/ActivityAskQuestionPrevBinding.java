/*
 * Holds typed references to the views of the ask-question layout, so callers need no id lookups of
 * their own. inflate builds activity_ask_question_prev and passes the root to bind, or a caller
 * can call bind directly on a root that is already inflated. bind finds each required child by id
 * and wraps the included app bar in AppBarBinding. It builds the instance only when every view is
 * found, and otherwise throws with the first missing id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

public final class ActivityAskQuestionPrevBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns this same object, which is also stored as
   * rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included app bar layout rather than a plain view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final BanglaButton btnSubmit;

  @NonNull
  public final BanglaEditText edPhoneNumber;

  @NonNull
  public final BanglaEditText edQuestionTitle;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final BanglaTextView tvPhoneNumber;

  @NonNull
  public final BanglaTextView tvSuccess;

  /**
   * Private, so instances come only from bind, after every view has been found and is non-null.
   */
  private ActivityAskQuestionPrevBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull BanglaButton btnSubmit,
      @NonNull BanglaEditText edPhoneNumber, @NonNull BanglaEditText edQuestionTitle,
      @NonNull LinearLayout layoutPhoneNumber, @NonNull LinearLayout layoutQuestion,
      @NonNull LinearLayout layoutSuccess, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView tvCountryCode, @NonNull BanglaTextView tvPhoneNumber,
      @NonNull BanglaTextView tvSuccess) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.edPhoneNumber = edPhoneNumber;
    this.edQuestionTitle = edQuestionTitle;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutQuestion = layoutQuestion;
    this.layoutSuccess = layoutSuccess;
    this.rootLayout = rootLayout;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskQuestionPrevBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskQuestionPrevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching false lets the inflater build layout params from parent;
    // attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.activity_ask_question_prev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskQuestionPrevBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      // Each lookup searches the views below rootView and yields null when none has the id;
      // lookups run in this order, so the first absent id is the one reported.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is wrapped in its own binding class once it is found.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btnSubmit;
      BanglaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edPhoneNumber;
      BanglaEditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edQuestionTitle;
      BanglaEditText edQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edQuestionTitle == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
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

      // rootLayout needs no lookup because it is rootView itself, cast, so it can never be
      // missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      BanglaTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      BanglaTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null, as the constructor
      // requires.
      return new ActivityAskQuestionPrevBinding((LinearLayout) rootView, binding_appBar, btnSubmit,
          edPhoneNumber, edQuestionTitle, layoutPhoneNumber, layoutQuestion, layoutSuccess,
          rootLayout, tvCountryCode, tvPhoneNumber, tvSuccess);
    }
    // getResourceName gives the id in package:type/entry form, so a missing submit button yields a
    // message ending in id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
