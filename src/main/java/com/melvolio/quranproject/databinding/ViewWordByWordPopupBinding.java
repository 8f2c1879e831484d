/*
 * Binds the view_word_by_word_popup layout, whose root is a CardView, to two TextView children.
 * bind looks up text1 and text2 by ID and throws a NullPointerException naming the first one
 * missing; the root itself needs no lookup.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class ViewWordByWordPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ViewWordByWordPopupBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordByWordPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordByWordPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_word_by_word_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordByWordPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cardView field is the root itself, cast rather than searched, so it can never be
      // reported missing. A root that is not a CardView throws ClassCastException here, before any
      // ID check.
      CardView cardView = (CardView) rootView;

      // These IDs come from the app's own R class, not from android.R.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot and cardView return the same object.
      return new ViewWordByWordPopupBinding((CardView) rootView, cardView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
