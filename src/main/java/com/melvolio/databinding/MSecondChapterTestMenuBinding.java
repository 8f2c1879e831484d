/*
 * Holds typed references to the views of the m_second_chapter_test_menu tree: four TitleText
 * buttons and four CardViews, with no reference to an inner layout. The inflate overloads build
 * the tree and pass its top view to bind. bind resolves the eight ids in field order and
 * constructs the object only when all are present. Since the fields are final and non-null, a
 * caller holding an instance can use any view at once; an incomplete layout is reported by bind
 * rather than surfacing later as a null view.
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

public final class MSecondChapterTestMenuBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot; it is not searched for any of the eight
   * ids.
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

  private MSecondChapterTestMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TitleText btnJojom, @NonNull TitleText btnKolkolah,
      @NonNull TitleText btnOazibGhunna, @NonNull TitleText btnTashdid,
      @NonNull CardView cardViewJojom, @NonNull CardView cardViewKolkolah,
      @NonNull CardView cardViewOazibGhunna, @NonNull CardView cardViewTashdid) {
    this.rootView = rootView;
    this.btnJojom = btnJojom;
    this.btnKolkolah = btnKolkolah;
    this.btnOazibGhunna = btnOazibGhunna;
    this.btnTashdid = btnTashdid;
    this.cardViewJojom = cardViewJojom;
    this.cardViewKolkolah = cardViewKolkolah;
    this.cardViewOazibGhunna = cardViewOazibGhunna;
    this.cardViewTashdid = cardViewTashdid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MSecondChapterTestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSecondChapterTestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; when attachToParent is true the root is added
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.m_second_chapter_test_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSecondChapterTestMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnJojom;
      // If a view with this id exists but is not a TitleText, the assignment throws
      // ClassCastException rather than breaking out with a missing-view message.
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

      // Casting to LinearLayout fails with ClassCastException if the top view has another type.
      return new MSecondChapterTestMenuBinding((LinearLayout) rootView, btnJojom, btnKolkolah,
          btnOazibGhunna, btnTashdid, cardViewJojom, cardViewKolkolah, cardViewOazibGhunna,
          cardViewTashdid);
    }
    // Resolves the id left by the failed lookup into its package:id/entry name, so the message
    // names the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
