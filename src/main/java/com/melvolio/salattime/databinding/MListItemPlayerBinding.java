/*
 * Holds typed references to the views of the m_list_item_player layout: the meaning and word text
 * views, plus the root LinearLayout, which is exposed both through getRoot and as linearSelect.
 * The inflate methods build the view tree and delegate to bind, which checks that both text views
 * exist before constructing the holder.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.CustomText.ArabircTitle;
import com.utils.CustomText.SubTitleText;

public final class MListItemPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearSelect;

  @NonNull
  public final SubTitleText txtMeaning;

  @NonNull
  public final ArabircTitle txtWord;

  private MListItemPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSelect, @NonNull SubTitleText txtMeaning,
      @NonNull ArabircTitle txtWord) {
    this.rootView = rootView;
    this.linearSelect = linearSelect;
    this.txtMeaning = txtMeaning;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MListItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent create the root's layout
    // parameters. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.m_list_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemPlayerBinding bind(@NonNull View rootView) {
    // The root view itself is the selectable layout.
    LinearLayout linearSelect = (LinearLayout) rootView;

    // Because the cast above runs first, a root that is not a LinearLayout fails with
    // ClassCastException before any child lookup is made.
    int id;
    missingId: {
      id = R.id.txt_meaning;
      SubTitleText txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_word;
      ArabircTitle txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // linearSelect and the first argument are the same object, so anything done through either
      // field acts on the same view.
      return new MListItemPlayerBinding((LinearLayout) rootView, linearSelect, txtMeaning, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
