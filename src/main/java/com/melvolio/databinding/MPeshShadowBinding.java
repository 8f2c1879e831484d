/*
 * Binds the m_pesh_shadow layout, a LinearLayout root holding three BanglaButton views and three
 * CardView views, into public typed fields. inflate creates the tree and hands the root to bind.
 * bind looks up all six ids in a fixed order and constructs the binding only if each lookup
 * succeeds. Any missing id ends the lookups at once and raises NullPointerException carrying that
 * id's resource name, so a partly bound object never exists.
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

/**
 * Fields are final and set once, so a binding keeps pointing at the same view objects for its
 * whole life.
 */
public final class MPeshShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButton btnPesh;

  @NonNull
  public final BanglaButton btnPeshDiff;

  @NonNull
  public final BanglaButton btnPeshMosk;

  @NonNull
  public final CardView cardViewPesh;

  @NonNull
  public final CardView cardViewPeshDiff;

  @NonNull
  public final CardView cardViewPeshMosk;

  /**
   * Arguments follow the field order, the three buttons and then the three cards; bind passes them
   * in that same order.
   */
  private MPeshShadowBinding(@NonNull LinearLayout rootView, @NonNull BanglaButton btnPesh,
      @NonNull BanglaButton btnPeshDiff, @NonNull BanglaButton btnPeshMosk,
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
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.m_pesh_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MPeshShadowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnPesh;
      BanglaButton btnPesh = ViewBindings.findChildViewById(rootView, id);
      if (btnPesh == null) {
        break missingId;
      }

      id = R.id.btnPeshDiff;
      BanglaButton btnPeshDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnPeshDiff == null) {
        break missingId;
      }

      id = R.id.btnPeshMosk;
      BanglaButton btnPeshMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnPeshMosk == null) {
        break missingId;
      }

      // The cards are looked up after all three buttons, so if a button and a card are both
      // missing, the button's id is the one reported.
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

      return new MPeshShadowBinding((LinearLayout) rootView, btnPesh, btnPeshDiff, btnPeshMosk,
          cardViewPesh, cardViewPeshDiff, cardViewPeshMosk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
