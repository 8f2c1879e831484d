/*
 * Binds the views of the activity_ask_question layout, namely an included app bar, two text
 * inputs, a submit button, three container layouts and three text views, into typed fields.
 * inflate builds the tree and hands it to bind. bind checks each view in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first missing id. Only a
 * successful bind creates an instance, so no field is ever null.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontBanglaEditText;
import com.utils.CustomFontButton;

public final class ActivityAskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, built by AppBarBinding.bind once the include itself
   * is found.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CustomFontButton btnSubmit;

  @NonNull
  public final CustomFontBanglaEditText edPhoneNumber;

  @NonNull
  public final CustomFontBanglaEditText edQuestionTitle;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout layoutSuccess;

  /**
   * Same object as rootView; it is the root cast to LinearLayout, not a looked-up child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final BanglaTextView tvPhoneNumber;

  @NonNull
  public final BanglaTextView tvSuccess;

  /**
   * Private so that only bind creates instances, after every argument has been found.
   */
  private ActivityAskQuestionBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull CustomFontButton btnSubmit, @NonNull CustomFontBanglaEditText edPhoneNumber,
      @NonNull CustomFontBanglaEditText edQuestionTitle, @NonNull LinearLayout layoutPhoneNumber,
      @NonNull LinearLayout layoutQuestion, @NonNull LinearLayout layoutSuccess,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView tvCountryCode,
      @NonNull BanglaTextView tvPhoneNumber, @NonNull BanglaTextView tvSuccess) {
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
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; the view is attached
    // afterwards only if attachToParent is true, so it is never added twice.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id first and breaks out on null, so code after the block
    // sees the id of the view that failed.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btnSubmit;
      CustomFontButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edPhoneNumber;
      CustomFontBanglaEditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edQuestionTitle;
      CustomFontBanglaEditText edQuestionTitle = ViewBindings.findChildViewById(rootView, id);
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

      // A cast, not a lookup, so it never breaks out; a root of another type throws
      // ClassCastException.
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

      return new ActivityAskQuestionBinding((LinearLayout) rootView, binding_appBar, btnSubmit,
          edPhoneNumber, edQuestionTitle, layoutPhoneNumber, layoutQuestion, layoutSuccess,
          rootLayout, tvCountryCode, tvPhoneNumber, tvSuccess);
    }
    // Only the first missing view is reported. Example: a layout lacking both tvCountryCode and
    // tvPhoneNumber stops at tvCountryCode, so only that name appears; once it is added,
    // tvPhoneNumber is reported next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
