/*
 * Gives typed access to the m_list_item_ch layout: a LinearLayout root with two text views,
 * txt_meaning and txt_word. Objects are built by inflate and then bind, or by bind alone on a tree
 * that already exists. The private constructor keeps unchecked objects from being built.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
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
    View root = inflater.inflate(R.layout.m_list_item_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemChBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txt_meaning;
      // The lookup's generic result is cast to the declared type at assignment, so a view with
      // this id but of another class raises ClassCastException rather than breaking out.
      BanglaTextViewAlways txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_word;
      ArabicSubTitle txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The root is cast only after both children were found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new MListItemChBinding((LinearLayout) rootView, txtMeaning, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
