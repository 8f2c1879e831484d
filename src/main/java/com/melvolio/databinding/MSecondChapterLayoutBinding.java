/*
 * Holds typed references to the views of the m_second_chapter_layout tree: four TitleText buttons,
 * their four CardViews and an inner LinearLayout. Both inflate overloads build the tree and pass
 * its top view to bind. bind looks up each child by id in field order and builds the object only
 * once every lookup succeeds. The references are final and set once, so callers read them without
 * null checks; a layout lacking any listed id fails inside bind instead.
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

public final class MSecondChapterLayoutBinding implements ViewBinding {
  /**
   * The top view handed to bind and returned by getRoot, as distinct from rootLayout, which is a
   * descendant found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleText btnJojom;

  @NonNull
  public final TitleText btnKolkolah;

  @NonNull
  public final TitleText btnOazibGhunna;

  @NonNull
  public final TitleText btnTashdid;

  @NonNull
  public final CardView cardViewJojom;

  @NonNull
  public final CardView cardViewKolkolah;

  @NonNull
  public final CardView cardViewOazibGhunna;

  @NonNull
  public final CardView cardViewTashdid;

  /**
   * Found by searching the children of rootView, which never checks the top view itself, so
   * root_layout must be the id of a view below it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private MSecondChapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TitleText btnJojom,
      @NonNull TitleText btnKolkolah, @NonNull TitleText btnOazibGhunna,
      @NonNull TitleText btnTashdid, @NonNull CardView cardViewJojom,
      @NonNull CardView cardViewKolkolah, @NonNull CardView cardViewOazibGhunna,
      @NonNull CardView cardViewTashdid, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.btnJojom = btnJojom;
    this.btnKolkolah = btnKolkolah;
    this.btnOazibGhunna = btnOazibGhunna;
    this.btnTashdid = btnTashdid;
    this.cardViewJojom = cardViewJojom;
    this.cardViewKolkolah = cardViewKolkolah;
    this.cardViewOazibGhunna = cardViewOazibGhunna;
    this.cardViewTashdid = cardViewTashdid;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MSecondChapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSecondChapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to the
    // parent's type while the attach step is left to the check below; attachToParent true needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.m_second_chapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSecondChapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnJojom;
      TitleText btnJojom = ViewBindings.findChildViewById(rootView, id);
      if (btnJojom == null) {
        break missingId;
      }

      id = R.id.btnKolkolah;
      TitleText btnKolkolah = ViewBindings.findChildViewById(rootView, id);
      if (btnKolkolah == null) {
        break missingId;
      }

      id = R.id.btnOazibGhunna;
      TitleText btnOazibGhunna = ViewBindings.findChildViewById(rootView, id);
      if (btnOazibGhunna == null) {
        break missingId;
      }

      id = R.id.btnTashdid;
      TitleText btnTashdid = ViewBindings.findChildViewById(rootView, id);
      if (btnTashdid == null) {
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

      id = R.id.card_viewOazibGhunna;
      CardView cardViewOazibGhunna = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOazibGhunna == null) {
        break missingId;
      }

      id = R.id.card_viewTashdid;
      CardView cardViewTashdid = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTashdid == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout; any other type throws
      // ClassCastException here even after all nine lookups have succeeded.
      return new MSecondChapterLayoutBinding((LinearLayout) rootView, btnJojom, btnKolkolah,
          btnOazibGhunna, btnTashdid, cardViewJojom, cardViewKolkolah, cardViewOazibGhunna,
          cardViewTashdid, rootLayout);
    }
    // Reached only through a break, so id still holds the failed lookup; if btnJojom is found but
    // btnKolkolah is not, id is R.id.btnKolkolah and the message ends with its name in
    // package:id/btnKolkolah form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
