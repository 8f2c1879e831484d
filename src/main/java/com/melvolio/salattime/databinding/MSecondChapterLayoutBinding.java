/*
 * Holds typed references to the views of the m_second_chapter_layout layout: a LinearLayout root,
 * four TitleText buttons, four CardView containers and an inner LinearLayout named rootLayout. The
 * inflate methods build the tree from that layout and call bind, which resolves nine children in
 * sequence and constructs the holder only after every lookup returns a view. A caller therefore
 * gets either a holder whose fields are all set or a NullPointerException naming the first absent
 * id.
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
import com.utils.CustomText.TitleText;

public final class MSecondChapterLayoutBinding implements ViewBinding {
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
   * A separate view from rootView: getRoot returns the inflated top-level layout, while this field
   * points to a view found by id inside the tree.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so instances come only from bind, after all nine views have been found.
   */
  private MSecondChapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleText btnJojom, @NonNull TitleText btnKolkolah,
      @NonNull TitleText btnOazibGhunna, @NonNull TitleText btnTashdid,
      @NonNull CardView cardViewJojom, @NonNull CardView cardViewKolkolah,
      @NonNull CardView cardViewOazibGhunna, @NonNull CardView cardViewTashdid,
      @NonNull LinearLayout rootLayout) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSecondChapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to create layout parameters for the root, and
    // attaching happens separately. Requesting attachment with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.m_second_chapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSecondChapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: the four buttons, then the four cards, then rootLayout. id is
    // updated before each lookup, so if btnTashdid and card_viewJojom are both absent, the message
    // names btnTashdid and nothing after it is searched.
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

      // This id comes from com.melvolio.namajtime.R, not com.melvolio.salattime.R like the others. The
      // lookup only succeeds if that constant equals the id the inflated layout actually gives
      // root_layout; otherwise it fails with the missing-view exception.
      id = com.melvolio.namajtime.R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The top-level view is cast to LinearLayout only here, so a different root type passes all
      // nine lookups and then throws ClassCastException.
      return new MSecondChapterLayoutBinding((LinearLayout) rootView, btnJojom, btnKolkolah,
          btnOazibGhunna, btnTashdid, cardViewJojom, cardViewKolkolah, cardViewOazibGhunna,
          cardViewTashdid, rootLayout);
    }
    // getResourceName resolves the id captured at the failed step into its full name for the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
