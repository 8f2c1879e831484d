/*
 * Binds the flex_layout layout, whose root is a RelativeLayout, to its two TextView children.
 * inflate delegates to bind. bind looks up word_arabic_textView and then word_trans_textView, and
 * builds the binding only when both are found. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class FlexLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; both public fields are non-null, because bind constructs only after both
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wordArabicTextView;

  @NonNull
  public final TextView wordTransTextView;

  private FlexLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView wordArabicTextView,
      @NonNull TextView wordTransTextView) {
    this.rootView = rootView;
    this.wordArabicTextView = wordArabicTextView;
    this.wordTransTextView = wordTransTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.flex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.word_arabic_textView;
      // Any TextView subclass satisfies this typed assignment; another view type throws
      // ClassCastException.
      TextView wordArabicTextView = ViewBindings.findChildViewById(rootView, id);
      if (wordArabicTextView == null) {
        break missingId;
      }

      id = R.id.word_trans_textView;
      TextView wordTransTextView = ViewBindings.findChildViewById(rootView, id);
      if (wordTransTextView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a RelativeLayout.
      return new FlexLayoutBinding((RelativeLayout) rootView, wordArabicTextView, wordTransTextView);
    }
    // If both text views are missing, only word_arabic_textView is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
