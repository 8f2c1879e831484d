/*
 * Binds the m_list_item layout, a LinearLayout root holding another LinearLayout and two text
 * views of custom types, into typed public fields. inflate creates the tree and defers to bind.
 * bind resolves each child in a fixed order and builds the object only when all three are present;
 * otherwise it throws with the resource name of the missing id.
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
import com.utils.CustomText.ArabircTitle;

public final class MListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout harafLayout;

  @NonNull
  public final BanglaTextViewAlways txtMeaning;

  @NonNull
  public final ArabircTitle txtWord;

  private MListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout harafLayout,
      @NonNull BanglaTextViewAlways txtMeaning, @NonNull ArabircTitle txtWord) {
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
  public static MListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate calls this with null and false, so the root gets no layout
    // parameters from a parent and stays detached.
    View root = inflater.inflate(R.layout.m_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup jumps past the constructor with id still holding that view's id; for
    // example, if both txt_meaning and txt_word are missing, only txt_meaning is reported because
    // it is checked first.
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

      return new MListItemBinding((LinearLayout) rootView, harafLayout, txtMeaning, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
