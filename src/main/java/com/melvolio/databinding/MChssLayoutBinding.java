/*
 * Binds the view inflated from R.layout.m_chss_layout, which has a LinearLayout root, to an object
 * exposing a CardView and an ArabircTitle word view, both found as descendants. The inflate
 * methods create the view, optionally attach it, and finish in bind. bind looks up card_view first
 * and then txt_word, and throws on the first one that is missing, so a returned binding always
 * holds both.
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
import com.utils.CustomText.ArabircTitle;

public final class MChssLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this CardView is located by R.id.card_view, so the layout must contain a
   * descendant with that ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ArabircTitle txtWord;

  private MChssLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ArabircTitle txtWord) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MChssLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MChssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.m_chss_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MChssLayoutBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that gets reported.
    int id;
    missingId: {
      // If card_view is missing, the lookup for txt_word is never attempted, and the message names
      // card_view even when both views are absent.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.txt_word;
      ArabircTitle txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      return new MChssLayoutBinding((LinearLayout) rootView, cardView, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
