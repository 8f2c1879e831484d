/*
 * Binds the m_activity_third_chapter layout: a LinearLayout root containing an included app bar,
 * five TitleText views, five CardViews and an inner LinearLayout. bind resolves the app_bar
 * include first and delegates it to MAppBarNewBinding.bind. It then checks the remaining eleven
 * ids in declaration order. The first absent id ends the search with a NullPointerException naming
 * it, so a returned binding carries no null fields.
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

public final class MActivityThirdChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; the app bar's own children are reached through it and its root
   * through appBar.getRoot().
   */
  @NonNull
  public final MAppBarNewBinding appBar;

  @NonNull
  public final TitleText btnForAllahUccharan;

  @NonNull
  public final TitleText btnForRoUccharan;

  @NonNull
  public final TitleText btnMadd;

  @NonNull
  public final TitleText btnMimSakin;

  @NonNull
  public final TitleText btnNunSakin;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card5;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewMadd;

  /**
   * Found by the id root_layout among the root's descendants, so it is a separate view from the
   * one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private MActivityThirdChapterBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarNewBinding appBar, @NonNull TitleText btnForAllahUccharan,
      @NonNull TitleText btnForRoUccharan, @NonNull TitleText btnMadd,
      @NonNull TitleText btnMimSakin, @NonNull TitleText btnNunSakin, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull CardView card5, @NonNull CardView cardView,
      @NonNull CardView cardViewMadd, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnForAllahUccharan = btnForAllahUccharan;
    this.btnForRoUccharan = btnForRoUccharan;
    this.btnMadd = btnMadd;
    this.btnMimSakin = btnMimSakin;
    this.btnNunSakin = btnNunSakin;
    this.card2 = card2;
    this.card3 = card3;
    this.card5 = card5;
    this.cardView = cardView;
    this.cardViewMadd = cardViewMadd;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityThirdChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityThirdChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only supplies layout params, and the addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m_activity_third_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityThirdChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Fetched as a plain View because its type is checked by the nested binding's bind.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Whatever MAppBarNewBinding.bind requires is checked here, before any TitleText lookup, and
      // any exception it throws propagates unchanged out of this method.
      MAppBarNewBinding binding_appBar = MAppBarNewBinding.bind(appBar);

      id = R.id.btnForAllahUccharan;
      TitleText btnForAllahUccharan = ViewBindings.findChildViewById(rootView, id);
      if (btnForAllahUccharan == null) {
        break missingId;
      }

      id = R.id.btnForRoUccharan;
      TitleText btnForRoUccharan = ViewBindings.findChildViewById(rootView, id);
      if (btnForRoUccharan == null) {
        break missingId;
      }

      id = R.id.btnMadd;
      TitleText btnMadd = ViewBindings.findChildViewById(rootView, id);
      if (btnMadd == null) {
        break missingId;
      }

      id = R.id.btnMimSakin;
      TitleText btnMimSakin = ViewBindings.findChildViewById(rootView, id);
      if (btnMimSakin == null) {
        break missingId;
      }

      id = R.id.btnNunSakin;
      TitleText btnNunSakin = ViewBindings.findChildViewById(rootView, id);
      if (btnNunSakin == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card_5;
      CardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The id is card_viewMadd, spelled differently from the field it fills.
      id = R.id.card_viewMadd;
      CardView cardViewMadd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMadd == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only when app_bar and all eleven later lookups succeed; a root that is not a
      // LinearLayout fails this cast with a ClassCastException.
      return new MActivityThirdChapterBinding((LinearLayout) rootView, binding_appBar,
          btnForAllahUccharan, btnForRoUccharan, btnMadd, btnMimSakin, btnNunSakin, card2, card3,
          card5, cardView, cardViewMadd, rootLayout);
    }
    // For example, with card_5 missing, app_bar, the five TitleText views, card_2 and card_3 all
    // pass, id still holds R.id.card_5, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
