/*
 * Binds the m_list_item_no_meaning layout, whose required ids and view types match those looked up
 * for m_list_item: a LinearLayout root with haraf_layout, txt_meaning and txt_word. inflate builds
 * the tree and passes its root to bind. bind checks each id in turn and builds the binding when
 * all are found; otherwise it throws, naming the missing one.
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

public final class MListItemNoMeaningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout harafLayout;

  @NonNull
  public final BanglaTextViewAlways txtMeaning;

  @NonNull
  public final ArabircTitle txtWord;

  /**
   * Only bind calls this, after every lookup succeeded, so the stored references match the tree
   * under rootView.
   */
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
    // Inflated detached so the returned view is the layout root; it is attached afterwards only on
    // request.
    View root = inflater.inflate(R.layout.m_list_item_no_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemNoMeaningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      return new MListItemNoMeaningBinding((LinearLayout) rootView, harafLayout, txtMeaning,
          txtWord);
    }
    // getResourceName turns the numeric id into a full resource name for the message, so the error
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
