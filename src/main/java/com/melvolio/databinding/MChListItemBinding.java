/*
 * Binds the view inflated from R.layout.m_ch_list_item, which has a LinearLayout root, to an
 * object that exposes two descendants: a LinearLayout found by ID and a word text view. The
 * inflate overloads create the view, optionally attach it, and then call bind. bind looks up the
 * children in a fixed order, stops at the first one that is missing, and throws an exception
 * naming it, so any binding it returns holds only non-null views.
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

public final class MChListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This LinearLayout is found by R.id.linear_layout among the root's descendants and is therefore
   * a different object from the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BanglaTextViewAlways txtWord;

  private MChListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull BanglaTextViewAlways txtWord) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MChListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MChListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.m_ch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MChListItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that gets reported.
    int id;
    missingId: {
      // The id is updated before each lookup. For example, if linear_layout is found but txt_word
      // is not, id ends as R.id.txt_word and only that name appears in the message.
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txt_word;
      BanglaTextViewAlways txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      return new MChListItemBinding((LinearLayout) rootView, linearLayout, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
