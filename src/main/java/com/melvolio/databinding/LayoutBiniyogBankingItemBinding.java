/*
 * Binds a banking list-item row whose root is a LinearLayout and exposes four descendants: a card,
 * an image, an inner LinearLayout and a text view. inflate builds the row from its layout and
 * forwards the root to bind. bind looks up each descendant by id in order and throws a
 * NullPointerException naming the first one absent; on success the constructor only stores the
 * references.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * A view binding class for the views in layout file {@code layout_biniyog_banking_item.xml}
 */
public final class LayoutBiniyogBankingItemBinding implements ViewBinding {

  /**
   * Returned by getRoot; distinct from the linearLayout field, which bind finds as a descendant by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBanking;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BanglaTextView tvBanking;

  private LayoutBiniyogBankingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivBanking,
      @NonNull LinearLayout linearLayout, @NonNull BanglaTextView tvBanking) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBanking = ivBanking;
    this.linearLayout = linearLayout;
    this.tvBanking = tvBanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBiniyogBankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBiniyogBankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; attaching happens below so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.layout_biniyog_banking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBiniyogBankingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cardView, ivBanking, linearLayout, tvBanking; if both ivBanking and tvBanking
    // are absent, the message names ivBanking because the search stops at the first null.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBanking;
      AppCompatImageView ivBanking = ViewBindings.findChildViewById(rootView, id);
      if (ivBanking == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvBanking;
      BanglaTextView tvBanking = ViewBindings.findChildViewById(rootView, id);
      if (tvBanking == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup has succeeded, so a wrong
      // root type surfaces as ClassCastException rather than as a missing-view error.
      return new LayoutBiniyogBankingItemBinding((LinearLayout) rootView, cardView, ivBanking,
          linearLayout, tvBanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
