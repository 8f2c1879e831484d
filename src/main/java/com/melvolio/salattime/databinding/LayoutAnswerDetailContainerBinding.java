/*
 * Exposes the views of layout_answer_detail_container: a header, a title pair and an answer pair
 * of text views inside a LinearLayout root. inflate builds the tree without attaching, optionally
 * adds it to a parent, and then calls bind. bind treats the root itself as layoutRefDetail, so
 * that field and getRoot refer to the same view. It requires five children by id before building
 * the object.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class LayoutAnswerDetailContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRefDetail;

  @NonNull
  public final TextView tvQuestionAnswer;

  @NonNull
  public final BanglaTextView tvQuestionAnswerTxt;

  @NonNull
  public final TextView tvQuestionHeader;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final BanglaTextView tvQuestionTitleTxt;

  private LayoutAnswerDetailContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRefDetail, @NonNull TextView tvQuestionAnswer,
      @NonNull BanglaTextView tvQuestionAnswerTxt, @NonNull TextView tvQuestionHeader,
      @NonNull TextView tvQuestionTitle, @NonNull BanglaTextView tvQuestionTitleTxt) {
    this.rootView = rootView;
    this.layoutRefDetail = layoutRefDetail;
    this.tvQuestionAnswer = tvQuestionAnswer;
    this.tvQuestionAnswerTxt = tvQuestionAnswerTxt;
    this.tvQuestionHeader = tvQuestionHeader;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvQuestionTitleTxt = tvQuestionTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the layout root as the returned view. Adding it with addView
    // afterwards gives the same attachment while bind still receives the LinearLayout.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.layout_answer_detail_container,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerDetailContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the inflated root is not a LinearLayout, this cast throws ClassCastException. That
      // exception is not caught and is separate from the missing-view error below.
      LinearLayout layoutRefDetail = (LinearLayout) rootView;

      // Ids here come from the imported com.melvolio.namajtime R class. Each lookup must find a
      // view of the declared type under the root, or the block is left early.
      id = R.id.tvQuestionAnswer;
      TextView tvQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerTxt;
      BanglaTextView tvQuestionAnswerTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerTxt == null) {
        break missingId;
      }

      id = R.id.tvQuestionHeader;
      TextView tvQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHeader == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitleTxt;
      BanglaTextView tvQuestionTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitleTxt == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view, so every field of the new object is
      // non-null.
      return new LayoutAnswerDetailContainerBinding((LinearLayout) rootView, layoutRefDetail,
          tvQuestionAnswer, tvQuestionAnswerTxt, tvQuestionHeader, tvQuestionTitle,
          tvQuestionTitleTxt);
    }
    // Example: if tvQuestionHeader is absent, the first two lookups succeed, the third breaks out,
    // and the exception text ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
