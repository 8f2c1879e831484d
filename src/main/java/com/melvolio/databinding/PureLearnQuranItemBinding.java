/*
 * Wraps a pure_learn_quran_item tree whose root is a CardView, and keeps typed references to a
 * LinearLayout and a TitleText beneath it. bind checks those two descendant ids in order and
 * throws, naming the first one absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.CustomText.TitleText;

public final class PureLearnQuranItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleText tvTitle;

  private PureLearnQuranItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout rootLayout, @NonNull TitleText tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PureLearnQuranItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PureLearnQuranItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.pure_learn_quran_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PureLearnQuranItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root holds the card itself, and findChildViewById skips the root, so a cast is used. A
      // root that is not a CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PureLearnQuranItemBinding((CardView) rootView, cardView, rootLayout, tvTitle);
    }
    // For example, if tvTitle is absent, id is R.id.tvTitle and the message ends in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
