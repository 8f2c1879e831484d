package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

/**
 * Binding for item_question. This file imports the com.melvolio.namajtime R class, so unqualified R IDs
 * come from it, while the layout and tvStatus use com.melvolio.salattime.
 */
public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final BanglaTextView tvQuestionTitle;

  @NonNull
  public final BanglaTextView tvStatus;

  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull CardView expGroup,
      @NonNull BanglaTextView tvQuestionTitle, @NonNull BanglaTextView tvStatus) {
    this.rootView = rootView;
    this.expGroup = expGroup;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup so a break leaves the failing ID for the exception
    // message.
    missingId: {
      id = R.id.expGroup;
      CardView expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      BanglaTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // Qualified with com.melvolio.salattime unlike the other two IDs, which resolve through the
      // imported R.
      id = com.melvolio.salattime.R.id.tvStatus;
      BanglaTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemQuestionBinding((LinearLayout) rootView, expGroup, tvQuestionTitle, tvStatus);
    }
    // id holds the first ID whose view was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
