/*
 * Binds the m_jer_shadow layout: inflate builds the tree, and bind fetches three buttons and three
 * card views by id and wraps them with the LinearLayout root in an instance whose public final
 * fields are never null. Lookups stop at the first id not found, which is named in a
 * NullPointerException. Every instance comes from bind, since the constructor is private.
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
import com.utils.BanglaButton;

public final class MJerShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButton btnJer;

  @NonNull
  public final BanglaButton btnJerDiff;

  @NonNull
  public final BanglaButton btnJerMosk;

  @NonNull
  public final CardView cardViewJer;

  @NonNull
  public final CardView cardViewJerDiff;

  @NonNull
  public final CardView cardViewJerMosk;

  private MJerShadowBinding(@NonNull LinearLayout rootView, @NonNull BanglaButton btnJer,
      @NonNull BanglaButton btnJerDiff, @NonNull BanglaButton btnJerMosk,
      @NonNull CardView cardViewJer, @NonNull CardView cardViewJerDiff,
      @NonNull CardView cardViewJerMosk) {
    this.rootView = rootView;
    this.btnJer = btnJer;
    this.btnJerDiff = btnJerDiff;
    this.btnJerMosk = btnJerMosk;
    this.cardViewJer = cardViewJer;
    this.cardViewJerDiff = cardViewJerDiff;
    this.cardViewJerMosk = cardViewJerMosk;
  }

  /**
   * Returns the LinearLayout root, which narrows the View type of the interface method so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MJerShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MJerShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. Attaching happens just after, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.m_jer_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MJerShadowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Buttons are looked up before the card views. If btnJerMosk and card_viewJer are both
      // absent, the exception names btnJerMosk.
      id = R.id.btnJer;
      BanglaButton btnJer = ViewBindings.findChildViewById(rootView, id);
      if (btnJer == null) {
        break missingId;
      }

      id = R.id.btnJerDiff;
      BanglaButton btnJerDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnJerDiff == null) {
        break missingId;
      }

      id = R.id.btnJerMosk;
      BanglaButton btnJerMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnJerMosk == null) {
        break missingId;
      }

      id = R.id.card_viewJer;
      CardView cardViewJer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJer == null) {
        break missingId;
      }

      id = R.id.card_viewJerDiff;
      CardView cardViewJerDiff = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJerDiff == null) {
        break missingId;
      }

      id = R.id.card_viewJerMosk;
      CardView cardViewJerMosk = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJerMosk == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws ClassCastException.
      return new MJerShadowBinding((LinearLayout) rootView, btnJer, btnJerDiff, btnJerMosk,
          cardViewJer, cardViewJerDiff, cardViewJerMosk);
    }
    // id holds the id that failed, and getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
