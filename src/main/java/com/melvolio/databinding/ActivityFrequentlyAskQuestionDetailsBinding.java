/*
 * Gives typed access to the views of activity_frequently_ask_question_details: the app bar
 * binding, a card, two text views and the root. inflate always hands the new root to bind, and
 * bind is the only path to the private constructor. bind checks three ids in order and nests the
 * app bar through AppBarBinding.bind. It stops at the first id it cannot find, with a
 * NullPointerException that names the id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityFrequentlyAskQuestionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private ActivityFrequentlyAskQuestionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull CardView cardView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequentlyAskQuestionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to size its layout params against. The caller
    // is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequentlyAskQuestionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_frequently_ask_question_details, parent, false);
    // A true flag with a null parent fails at addView, so pass a container whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequentlyAskQuestionDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run app_bar, cardView, tvAnswer, tvQuestion. If cardView is missing, id still holds
    // R.id.cardView at the break, and the two text views are never searched.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout. This
      // happens before either text view is checked.
      LinearLayout rootLayout2 = (LinearLayout) rootView;
      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ActivityFrequentlyAskQuestionDetailsBinding((LinearLayout) rootView,
          binding_appBar, cardView, rootLayout2, tvAnswer, tvQuestion);
    }
    // Builds the message from the resource name of the id that caused the break, not from the
    // view's field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
