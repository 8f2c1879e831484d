/*
 * Binds the m_chss_layout tree: a LinearLayout root holding a card_view CardView and a txt_word
 * title. inflate builds the tree, and bind looks up card_view first and then txt_word. The first
 * id not found ends the lookups and is reported in a NullPointerException.
 */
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

import com.melvolio.salattime.R;
import com.utils.CustomText.ArabircTitle;

public final class MChssLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    View root = inflater.inflate(R.layout.m_chss_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MChssLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order sets which id is reported. If both views are absent, card_view is checked
    // first, so the message names card_view.
    missingId: {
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

      // Unlike the card list item binding, cardView here is a child found by id, and the root must
      // be a LinearLayout, or the cast throws.
      return new MChssLayoutBinding((LinearLayout) rootView, cardView, txtWord);
    }
    // id holds whichever lookup failed last before the break, so this turns that single id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
