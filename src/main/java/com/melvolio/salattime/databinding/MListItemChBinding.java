/*
 * Wraps one inflated list-item view in an object holding typed references to its root LinearLayout
 * and its two text views, txtMeaning and txtWord. Either inflate method builds the view tree from
 * the layout named m_list_item_ch and passes it to bind. bind looks up each child by id and fails
 * fast if one is absent, so a caller gets either a fully populated holder or an exception.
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
import com.utils.CustomText.ArabicSubTitle;

public final class MListItemChBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextViewAlways txtMeaning;

  @NonNull
  public final ArabicSubTitle txtWord;

  private MListItemChBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaTextViewAlways txtMeaning, @NonNull ArabicSubTitle txtWord) {
    this.rootView = rootView;
    this.txtMeaning = txtMeaning;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MListItemChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListItemChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can create the root's layout parameters, and
    // attaching is done by hand below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.m_list_item_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemChBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_meaning;
      BanglaTextViewAlways txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_word;
      ArabicSubTitle txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      return new MListItemChBinding((LinearLayout) rootView, txtMeaning, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
