/*
 * Holds typed references to the views of the m_activity_first layout: eight BanglaButton and eight
 * CardView children under a LinearLayout root. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * finds each required child by id and passes them all to the private constructor. If any child is
 * absent, bind throws before an instance exists, so every public field of a returned binding is
 * set. An instance holds nothing beyond these final view references.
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

public final class MActivityFirstBinding implements ViewBinding {
  /**
   * The view handed to bind, kept so getRoot can return it; it is that same argument, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is assigned once from a lookup that bind has already checked
   * against null, so callers can use these fields without a null check.
   */
  @NonNull
  public final BanglaButton btnHorkot;

  @NonNull
  public final BanglaButton btnHorof;

  @NonNull
  public final BanglaButton btnJojom;

  @NonNull
  public final BanglaButton btnKolkolah;

  @NonNull
  public final BanglaButton btnMadd;

  @NonNull
  public final BanglaButton btnOnushilon;

  @NonNull
  public final BanglaButton btnOthers;

  @NonNull
  public final BanglaButton btnTashdid;

  @NonNull
  public final CardView cardViewHorkot;

  @NonNull
  public final CardView cardViewHorof;

  @NonNull
  public final CardView cardViewJojom;

  @NonNull
  public final CardView cardViewKolkolah;

  @NonNull
  public final CardView cardViewMadd;

  @NonNull
  public final CardView cardViewOnushilon;

  @NonNull
  public final CardView cardViewOthers;

  @NonNull
  public final CardView cardViewTashdid;

  /**
   * Private, so the only way to get an instance is through bind, which has confirmed that every
   * argument was found.
   */
  private MActivityFirstBinding(@NonNull LinearLayout rootView, @NonNull BanglaButton btnHorkot,
      @NonNull BanglaButton btnHorof, @NonNull BanglaButton btnJojom,
      @NonNull BanglaButton btnKolkolah, @NonNull BanglaButton btnMadd,
      @NonNull BanglaButton btnOnushilon, @NonNull BanglaButton btnOthers,
      @NonNull BanglaButton btnTashdid, @NonNull CardView cardViewHorkot,
      @NonNull CardView cardViewHorof, @NonNull CardView cardViewJojom,
      @NonNull CardView cardViewKolkolah, @NonNull CardView cardViewMadd,
      @NonNull CardView cardViewOnushilon, @NonNull CardView cardViewOthers,
      @NonNull CardView cardViewTashdid) {
    this.rootView = rootView;
    this.btnHorkot = btnHorkot;
    this.btnHorof = btnHorof;
    this.btnJojom = btnJojom;
    this.btnKolkolah = btnKolkolah;
    this.btnMadd = btnMadd;
    this.btnOnushilon = btnOnushilon;
    this.btnOthers = btnOthers;
    this.btnTashdid = btnTashdid;
    this.cardViewHorkot = cardViewHorkot;
    this.cardViewHorof = cardViewHorof;
    this.cardViewJojom = cardViewJojom;
    this.cardViewKolkolah = cardViewKolkolah;
    this.cardViewMadd = cardViewMadd;
    this.cardViewOnushilon = cardViewOnushilon;
    this.cardViewOthers = cardViewOthers;
    this.cardViewTashdid = cardViewTashdid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller has to place getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without attaching. Attaching, when asked for, is done by the addView call below, so
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.m_activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases and after any addView, so a layout missing one
    // of the sixteen ids fails here with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MActivityFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in field order: the eight buttons, then the eight cards. For example, if
    // both btnMadd and card_viewHorof were absent, the exception would name btnMadd, because it is
    // the fifth lookup and comes before any card.
    missingId: {
      id = R.id.btnHorkot;
      BanglaButton btnHorkot = ViewBindings.findChildViewById(rootView, id);
      if (btnHorkot == null) {
        break missingId;
      }

      id = R.id.btnHorof;
      BanglaButton btnHorof = ViewBindings.findChildViewById(rootView, id);
      if (btnHorof == null) {
        break missingId;
      }

      id = R.id.btnJojom;
      BanglaButton btnJojom = ViewBindings.findChildViewById(rootView, id);
      if (btnJojom == null) {
        break missingId;
      }

      id = R.id.btnKolkolah;
      BanglaButton btnKolkolah = ViewBindings.findChildViewById(rootView, id);
      if (btnKolkolah == null) {
        break missingId;
      }

      id = R.id.btnMadd;
      BanglaButton btnMadd = ViewBindings.findChildViewById(rootView, id);
      if (btnMadd == null) {
        break missingId;
      }

      id = R.id.btnOnushilon;
      BanglaButton btnOnushilon = ViewBindings.findChildViewById(rootView, id);
      if (btnOnushilon == null) {
        break missingId;
      }

      id = R.id.btnOthers;
      BanglaButton btnOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnOthers == null) {
        break missingId;
      }

      id = R.id.btnTashdid;
      BanglaButton btnTashdid = ViewBindings.findChildViewById(rootView, id);
      if (btnTashdid == null) {
        break missingId;
      }

      id = R.id.card_viewHorkot;
      CardView cardViewHorkot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHorkot == null) {
        break missingId;
      }

      id = R.id.card_viewHorof;
      CardView cardViewHorof = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHorof == null) {
        break missingId;
      }

      id = R.id.card_viewJojom;
      CardView cardViewJojom = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJojom == null) {
        break missingId;
      }

      id = R.id.card_viewKolkolah;
      CardView cardViewKolkolah = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKolkolah == null) {
        break missingId;
      }

      id = R.id.card_viewMadd;
      CardView cardViewMadd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMadd == null) {
        break missingId;
      }

      id = R.id.card_viewOnushilon;
      CardView cardViewOnushilon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOnushilon == null) {
        break missingId;
      }

      id = R.id.card_viewOthers;
      CardView cardViewOthers = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOthers == null) {
        break missingId;
      }

      id = R.id.card_viewTashdid;
      CardView cardViewTashdid = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTashdid == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout, even when every child was found.
      return new MActivityFirstBinding((LinearLayout) rootView, btnHorkot, btnHorof, btnJojom,
          btnKolkolah, btnMadd, btnOnushilon, btnOthers, btnTashdid, cardViewHorkot, cardViewHorof,
          cardViewJojom, cardViewKolkolah, cardViewMadd, cardViewOnushilon, cardViewOthers,
          cardViewTashdid);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the missing view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
