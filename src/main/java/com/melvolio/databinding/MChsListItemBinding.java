/*
 * Binds the view inflated from R.layout.m_chs_list_item, whose root is a CardView, and exposes
 * that root both through getRoot() and as cardView, together with an ArabircTitle word view. The
 * inflate methods route through bind, which can also take a view that is already inflated. bind
 * performs a single lookup and throws if txt_word is missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.CustomText.ArabircTitle;

public final class MChsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, because bind casts the root rather than searching for
   * a child.
   */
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
    // The view is inflated detached, and the addView call is the only place where attachment
    // happens.
    View root = inflater.inflate(R.layout.m_chs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MChsListItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that gets reported.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.txt_word;
      // The found view is assigned to ArabircTitle, so a txt_word view of a different type fails
      // with ClassCastException instead of returning null.
      ArabircTitle txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      return new MChsListItemBinding((CardView) rootView, cardView, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
