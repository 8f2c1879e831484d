/*
 * Binds the m_jobor_shadow layout: the same three button ids as the m_jobor layout plus three card
 * views, all under a LinearLayout root. inflate builds the tree and optionally attaches it, then
 * bind looks up each view in a fixed order. It either wraps them all in an instance with non-null
 * final fields or throws, naming the first id not found.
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

public final class MJoborShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButton btnJobor;

  @NonNull
  public final BanglaButton btnJoborDiff;

  @NonNull
  public final BanglaButton btnJoborMosk;

  @NonNull
  public final CardView cardViewJobor;

  @NonNull
  public final CardView cardViewJoborDiff;

  @NonNull
  public final CardView cardViewJoborMosk;

  private MJoborShadowBinding(@NonNull LinearLayout rootView, @NonNull BanglaButton btnJobor,
      @NonNull BanglaButton btnJoborDiff, @NonNull BanglaButton btnJoborMosk,
      @NonNull CardView cardViewJobor, @NonNull CardView cardViewJoborDiff,
      @NonNull CardView cardViewJoborMosk) {
    this.rootView = rootView;
    this.btnJobor = btnJobor;
    this.btnJoborDiff = btnJoborDiff;
    this.btnJoborMosk = btnJoborMosk;
    this.cardViewJobor = cardViewJobor;
    this.cardViewJoborDiff = cardViewJoborDiff;
    this.cardViewJoborMosk = cardViewJoborMosk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MJoborShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no layout params from one, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MJoborShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the layout's own root for bind while
    // still giving it parent-derived layout params. addView then needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_jobor_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MJoborShadowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnJobor;
      BanglaButton btnJobor = ViewBindings.findChildViewById(rootView, id);
      if (btnJobor == null) {
        break missingId;
      }

      id = R.id.btnJoborDiff;
      BanglaButton btnJoborDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborDiff == null) {
        break missingId;
      }

      id = R.id.btnJoborMosk;
      BanglaButton btnJoborMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborMosk == null) {
        break missingId;
      }

      // Card views are checked only after all three buttons are found, so a missing button is
      // reported even when a card is also absent.
      id = R.id.card_viewJobor;
      CardView cardViewJobor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJobor == null) {
        break missingId;
      }

      id = R.id.card_viewJoborDiff;
      CardView cardViewJoborDiff = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJoborDiff == null) {
        break missingId;
      }

      id = R.id.card_viewJoborMosk;
      CardView cardViewJoborMosk = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJoborMosk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MJoborShadowBinding((LinearLayout) rootView, btnJobor, btnJoborDiff,
          btnJoborMosk, cardViewJobor, cardViewJoborDiff, cardViewJoborMosk);
    }
    // id is the last one assigned, which is the id that failed, and its package:type/entry name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
