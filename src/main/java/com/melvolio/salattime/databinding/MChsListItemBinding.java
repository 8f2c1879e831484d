/*
 * Binds the m_chs_list_item layout, whose root is a CardView with one txt_word child. bind casts
 * the root once and stores it in both rootView and cardView, so those two fields are the same
 * object. The only lookup that can fail is txt_word, and that failure throws with its resource
 * name.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.CustomText.ArabircTitle;

public final class MChsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ArabircTitle txtWord;

  private MChsListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ArabircTitle txtWord) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MChsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MChsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_chs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MChsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView cardView = (CardView) rootView;

    // Only one id is checked here, so id can only hold R.id.txt_word when the code after the block
    // runs.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. The cardView
    // cast above has already run by then, so a root that is not a CardView fails earlier, with
    // ClassCastException.
    missingId: {
      id = R.id.txt_word;
      ArabircTitle txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The root is cast a second time here. rootView and cardView both point to the root view,
      // not to a separate child.
      return new MChsListItemBinding((CardView) rootView, cardView, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
