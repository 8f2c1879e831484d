/*
 * Binds the m_activity_first layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up eight CustomFontButton views and eight
 * CardView views by resource ID, then passes them with the root to the private constructor.
 * Whether a caller inflates fresh views or binds a tree it already holds, both paths end in bind,
 * so its checks apply every time. A missing view stops binding with an exception naming that ID,
 * so a returned binding has every field set.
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

public final class MActivityFirstBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Buttons and cards are public and final. Callers read them directly, and each keeps pointing at
   * the view found at bind time for the life of the binding.
   */
  @NonNull
  public final CustomFontButton btnHorkot;

  @NonNull
  public final CustomFontButton btnHorof;

  @NonNull
  public final CustomFontButton btnJojom;

  @NonNull
  public final CustomFontButton btnKolkolah;

  @NonNull
  public final CustomFontButton btnMadd;

  @NonNull
  public final CustomFontButton btnOnushilon;

  @NonNull
  public final CustomFontButton btnOthers;

  @NonNull
  public final CustomFontButton btnTashdid;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MActivityFirstBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton btnHorkot, @NonNull CustomFontButton btnHorof,
      @NonNull CustomFontButton btnJojom, @NonNull CustomFontButton btnKolkolah,
      @NonNull CustomFontButton btnMadd, @NonNull CustomFontButton btnOnushilon,
      @NonNull CustomFontButton btnOthers, @NonNull CustomFontButton btnTashdid,
      @NonNull CardView cardViewHorkot, @NonNull CardView cardViewHorof,
      @NonNull CardView cardViewJojom, @NonNull CardView cardViewKolkolah,
      @NonNull CardView cardViewMadd, @NonNull CardView cardViewOnushilon,
      @NonNull CardView cardViewOthers, @NonNull CardView cardViewTashdid) {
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

  /**
   * Inflates with no parent, so the root's layout_ attributes do not become layout params and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static MActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so parent only supplies layout params.
    // The addView below does the attaching, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.m_activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityFirstBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When a lookup fails, the break leaves it set to that ID for
    // the error message after the block.
    int id;
    // Each break skips the successful return and goes straight to the exception, so lookups stop
    // at the first missing view and later ones are never tried. For example, if btnHorkot is found
    // but btnHorof is not, id still equals R.id.btnHorof and the message names that resource.
    missingId: {
      id = R.id.btnHorkot;
      CustomFontButton btnHorkot = ViewBindings.findChildViewById(rootView, id);
      if (btnHorkot == null) {
        break missingId;
      }

      id = R.id.btnHorof;
      CustomFontButton btnHorof = ViewBindings.findChildViewById(rootView, id);
      if (btnHorof == null) {
        break missingId;
      }

      id = R.id.btnJojom;
      CustomFontButton btnJojom = ViewBindings.findChildViewById(rootView, id);
      if (btnJojom == null) {
        break missingId;
      }

      id = R.id.btnKolkolah;
      CustomFontButton btnKolkolah = ViewBindings.findChildViewById(rootView, id);
      if (btnKolkolah == null) {
        break missingId;
      }

      id = R.id.btnMadd;
      CustomFontButton btnMadd = ViewBindings.findChildViewById(rootView, id);
      if (btnMadd == null) {
        break missingId;
      }

      id = R.id.btnOnushilon;
      CustomFontButton btnOnushilon = ViewBindings.findChildViewById(rootView, id);
      if (btnOnushilon == null) {
        break missingId;
      }

      id = R.id.btnOthers;
      CustomFontButton btnOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnOthers == null) {
        break missingId;
      }

      id = R.id.btnTashdid;
      CustomFontButton btnTashdid = ViewBindings.findChildViewById(rootView, id);
      if (btnTashdid == null) {
        break missingId;
      }

      // Card lookups use IDs spelled card_view..., which differ in form from the camelCase fields
      // they fill.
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

      // The cast assumes the layout's root element is a LinearLayout. Any other root type fails
      // here with ClassCastException, and only after all sixteen lookups succeed.
      return new MActivityFirstBinding((LinearLayout) rootView, btnHorkot, btnHorof, btnJojom,
          btnKolkolah, btnMadd, btnOnushilon, btnOthers, btnTashdid, cardViewHorkot, cardViewHorof,
          cardViewJojom, cardViewKolkolah, cardViewMadd, cardViewOnushilon, cardViewOthers,
          cardViewTashdid);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
