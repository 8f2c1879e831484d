/*
 * Binds the item_word_by_word_list row: a LinearLayout root holding a check icon and a text view.
 * The root is exposed again as rootLayout. inflate builds the row and calls bind, which looks up
 * the two children in order and either returns a full binding or throws naming the absent one.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class ItemWordByWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  /**
   * Set from the root in bind, so it is the same object as getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  private ItemWordByWordListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayout rootLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordByWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordByWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; the addView that follows does the attaching
    // when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.item_word_by_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordByWordListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The resource ids are iv_check and text_view, while the fields are ivCheck and textView, so
      // search the layout XML for the underscore forms.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root is the LinearLayout, so it is cast directly. Any other root type throws
      // ClassCastException before text_view is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // ivCheck and textView come from lookups, while rootLayout and rootView are the same
      // LinearLayout.
      return new ItemWordByWordListBinding((LinearLayout) rootView, ivCheck, rootLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
