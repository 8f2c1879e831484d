/*
 * Inflates or wraps the m_list_item layout, whose root is a LinearLayout. It exposes a nested
 * LinearLayout, a BanglaTextViewAlways and an ArabircTitle view. Both inflate overloads pass the
 * new view to bind. bind finds the three children by id in a fixed order and calls the private
 * constructor only when all exist, so the public fields are never null. A missing child yields a
 * NullPointerException naming the first id not found.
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
    // The parent supplies layout params to the inflater, but attaching happens through addView;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.m_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Searched in the order haraf_layout, txt_meaning, txt_word; if txt_meaning and txt_word are
    // both missing, only txt_meaning is reported.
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

      // Reached only after all three lookups succeed; the root cast can still fail with a
      // ClassCastException.
      return new MListItemBinding((LinearLayout) rootView, harafLayout, txtMeaning, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
