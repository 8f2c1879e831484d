/*
 * Binds the item_simple_recyclerview row, a LinearLayout root holding one text view. The root is
 * also exposed as layout1. inflate creates the row and passes it to bind, which checks the single
 * text child and throws if it is absent.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class ItemSimpleRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from rootView in bind, so it is the same view as getRoot.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final BanglaTextView text1;

  private ItemSimpleRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout1, @NonNull BanglaTextView text1) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so the root's layout_* attributes are ignored and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView attaches when requested, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.item_simple_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before text1 is looked
      // up.
      LinearLayout layout1 = (LinearLayout) rootView;

      // text1 is the only lookup, so any missing-view error names text1.
      id = R.id.text1;
      BanglaTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ItemSimpleRecyclerviewBinding((LinearLayout) rootView, layout1, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
