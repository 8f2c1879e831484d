/*
 * Holds typed references to the views of the m_list_item_no_meaning layout: the root LinearLayout,
 * the inner LinearLayout harafLayout and the two text views. The inflate methods create the view
 * tree and hand it to bind, which resolves the three children in a fixed order and builds the
 * holder only when all of them are found.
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
import com.utils.BanglaTextViewAlways;
import com.utils.CustomText.ArabircTitle;

public final class MListItemNoMeaningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout harafLayout;

  @NonNull
  public final BanglaTextViewAlways txtMeaning;

  @NonNull
  public final ArabircTitle txtWord;

  private MListItemNoMeaningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout harafLayout, @NonNull BanglaTextViewAlways txtMeaning,
      @NonNull ArabircTitle txtWord) {
    this.rootView = rootView;
    this.harafLayout = harafLayout;
    this.txtMeaning = txtMeaning;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MListItemNoMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListItemNoMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_list_item_no_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemNoMeaningBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and the block is
    // left, id still names the missing view. For example, if harafLayout exists but txtMeaning
    // does not, the message names txt_meaning and txt_word is never checked.
    missingId: {
      id = R.id.haraf_layout;
      LinearLayout harafLayout = ViewBindings.findChildViewById(rootView, id);
      if (harafLayout == null) {
        break missingId;
      }

      id = R.id.txt_meaning;
      BanglaTextViewAlways txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_word;
      ArabircTitle txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new MListItemNoMeaningBinding((LinearLayout) rootView, harafLayout, txtMeaning,
          txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
