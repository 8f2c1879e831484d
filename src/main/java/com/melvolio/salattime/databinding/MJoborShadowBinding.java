/*
 * Inflates or wraps the m_jobor_shadow layout and holds its three CustomFontButton children and
 * three CardView children. Either inflate overload hands the new view to bind, and bind can also
 * wrap a view inflated elsewhere if it contains these ids. bind searches for the six ids in order
 * and builds the instance only after all of them are found, so no public field is ever null.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 * The root must be a LinearLayout.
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

public final class MJoborShadowBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the view given to bind, after bind has cast it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnJobor;

  @NonNull
  public final CustomFontButton btnJoborDiff;

  @NonNull
  public final CustomFontButton btnJoborMosk;

  @NonNull
  public final CardView cardViewJobor;

  @NonNull
  public final CardView cardViewJoborDiff;

  @NonNull
  public final CardView cardViewJoborMosk;

  /**
   * Only bind calls this, and only with six views it has already checked against null.
   */
  private MJoborShadowBinding(@NonNull LinearLayout rootView, @NonNull CustomFontButton btnJobor,
      @NonNull CustomFontButton btnJoborDiff, @NonNull CustomFontButton btnJoborMosk,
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
    // Equivalent to inflating with no parent and no attach; the result is not in any view
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MJoborShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; addView below attaches the root instead,
    // and would dereference a null parent if asked to attach.
    View root = inflater.inflate(R.layout.m_jobor_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MJoborShadowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With all three buttons present but card_viewJobor absent, the break leaves id at
    // R.id.card_viewJobor, and the two later cards are never looked up.
    missingId: {
      id = R.id.btnJobor;
      CustomFontButton btnJobor = ViewBindings.findChildViewById(rootView, id);
      if (btnJobor == null) {
        break missingId;
      }

      id = R.id.btnJoborDiff;
      CustomFontButton btnJoborDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborDiff == null) {
        break missingId;
      }

      id = R.id.btnJoborMosk;
      CustomFontButton btnJoborMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborMosk == null) {
        break missingId;
      }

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

      // Only runs after all six lookups succeed, so the cast is the last thing that can fail.
      return new MJoborShadowBinding((LinearLayout) rootView, btnJobor, btnJoborDiff, btnJoborMosk,
          cardViewJobor, cardViewJoborDiff, cardViewJoborMosk);
    }
    // Resolves the numeric id into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
