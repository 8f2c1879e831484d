/*
 * Inflates or wraps the m_jer_shadow layout and keeps typed references to its three
 * CustomFontButton and three CardView children. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. bind calls the private constructor only after all six lookups
 * succeed, so every public field of an existing instance is non-null. The first id not found stops
 * construction with a NullPointerException that names it. bind also needs the root to be a
 * LinearLayout, because it casts the root after the lookups.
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

public final class MJerShadowBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind and is returned unchanged by getRoot; it is typed
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnJer;

  @NonNull
  public final CustomFontButton btnJerDiff;

  @NonNull
  public final CustomFontButton btnJerMosk;

  @NonNull
  public final CardView cardViewJer;

  @NonNull
  public final CardView cardViewJerDiff;

  @NonNull
  public final CardView cardViewJerMosk;

  private MJerShadowBinding(@NonNull LinearLayout rootView, @NonNull CustomFontButton btnJer,
      @NonNull CustomFontButton btnJerDiff, @NonNull CustomFontButton btnJerMosk,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MJerShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MJerShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, while attaching is done by the
    // addView below; so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.m_jer_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MJerShadowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run top to bottom, so the message names only the first gap; with btnJer found but
    // btnJerDiff absent, the break leaves id at R.id.btnJerDiff even if later views are missing
    // too.
    missingId: {
      id = R.id.btnJer;
      CustomFontButton btnJer = ViewBindings.findChildViewById(rootView, id);
      if (btnJer == null) {
        break missingId;
      }

      id = R.id.btnJerDiff;
      CustomFontButton btnJerDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnJerDiff == null) {
        break missingId;
      }

      id = R.id.btnJerMosk;
      CustomFontButton btnJerMosk = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all six views were found; a root of another type fails here with a
      // ClassCastException, not the missing-view error.
      return new MJerShadowBinding((LinearLayout) rootView, btnJer, btnJerDiff, btnJerMosk,
          cardViewJer, cardViewJerDiff, cardViewJerMosk);
    }
    // Converts the numeric id into its resource name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
