/*
 * Binds the layout_frequently_ask_question resource to typed fields: a LinearLayout root with a
 * CardView and one BanglaTextView. inflate makes the tree unattached, adds it to the parent when
 * asked, and passes it to bind. bind finds both children in turn and throws, naming the first
 * missing id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutFrequentlyAskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final BanglaTextView tvQuestions;

  private LayoutFrequentlyAskQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull BanglaTextView tvQuestions) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvQuestions = tvQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrequentlyAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrequentlyAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_frequently_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrequentlyAskQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a missing cardView is reported by its own id even if
    // tvQuestions is also absent.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvQuestions;
      BanglaTextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutFrequentlyAskQuestionBinding((LinearLayout) rootView, cardView, tvQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
