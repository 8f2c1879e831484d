/*
 * Holds typed references to the views of the m_pesh_shadow layout: the root LinearLayout plus
 * three CustomFontButton and three CardView children, grouped by the names Pesh, PeshDiff and
 * PeshMosk. The inflate methods create the tree from that layout and pass it to bind. bind
 * resolves all six children and builds the holder only if each one is present.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.CustomFontButton;

public final class MPeshShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnPesh;

  @NonNull
  public final CustomFontButton btnPeshDiff;

  @NonNull
  public final CustomFontButton btnPeshMosk;

  @NonNull
  public final CardView cardViewPesh;

  @NonNull
  public final CardView cardViewPeshDiff;

  @NonNull
  public final CardView cardViewPeshMosk;

  /**
   * Private, so instances come only from bind, which has found every argument in the tree.
   */
  private MPeshShadowBinding(@NonNull LinearLayout rootView, @NonNull CustomFontButton btnPesh,
      @NonNull CustomFontButton btnPeshDiff, @NonNull CustomFontButton btnPeshMosk,
      @NonNull CardView cardViewPesh, @NonNull CardView cardViewPeshDiff,
      @NonNull CardView cardViewPeshMosk) {
    this.rootView = rootView;
    this.btnPesh = btnPesh;
    this.btnPeshDiff = btnPeshDiff;
    this.btnPeshMosk = btnPeshMosk;
    this.cardViewPesh = cardViewPesh;
    this.cardViewPeshDiff = cardViewPeshDiff;
    this.cardViewPeshMosk = cardViewPeshMosk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MPeshShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MPeshShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used only to create the root's layout parameters.
    // Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.m_pesh_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MPeshShadowBinding bind(@NonNull View rootView) {
    int id;
    // All three buttons are looked up before any card. If both btnPeshMosk and card_viewPesh are
    // absent, the exception names btnPeshMosk: whichever missing id comes first in this sequence
    // is the one reported.
    missingId: {
      id = R.id.btnPesh;
      CustomFontButton btnPesh = ViewBindings.findChildViewById(rootView, id);
      if (btnPesh == null) {
        break missingId;
      }

      id = R.id.btnPeshDiff;
      CustomFontButton btnPeshDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnPeshDiff == null) {
        break missingId;
      }

      id = R.id.btnPeshMosk;
      CustomFontButton btnPeshMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnPeshMosk == null) {
        break missingId;
      }

      id = R.id.card_viewPesh;
      CardView cardViewPesh = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPesh == null) {
        break missingId;
      }

      id = R.id.card_viewPeshDiff;
      CardView cardViewPeshDiff = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPeshDiff == null) {
        break missingId;
      }

      id = R.id.card_viewPeshMosk;
      CardView cardViewPeshMosk = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPeshMosk == null) {
        break missingId;
      }

      // The root is cast only after the six lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException instead of the missing-view message.
      return new MPeshShadowBinding((LinearLayout) rootView, btnPesh, btnPeshDiff, btnPeshMosk,
          cardViewPesh, cardViewPeshDiff, cardViewPeshMosk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
