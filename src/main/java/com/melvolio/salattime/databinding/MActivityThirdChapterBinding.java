/*
 * Gives typed access to the views of the m_activity_third_chapter layout: a root LinearLayout, a
 * nested app bar, five TitleText buttons, five CardViews and an inner LinearLayout. bind checks
 * the children one by one, in declaration order, and builds the instance only when all of them are
 * present. If any view is missing, it throws and names the first missing ID. The inflate methods
 * only produce the root view and hand it to bind.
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

import com.melvolio.namajtime.R;
import com.utils.CustomText.TitleText;

public final class MActivityThirdChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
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
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityThirdChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the layout root rather than parent;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_third_chapter, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityThirdChapterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing; lookups
    // stop at the first gap.
    int id;
    missingId: {
      // The app_bar, cardView and root_layout IDs use the imported R class; the other IDs use
      // com.melvolio.salattime.R.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // MAppBarNewBinding.bind casts this view to Toolbar and needs a tvTitle child, so an app bar
      // of the wrong shape fails inside that call.
      MAppBarNewBinding binding_appBar = MAppBarNewBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.btnForAllahUccharan;
      TitleText btnForAllahUccharan = ViewBindings.findChildViewById(rootView, id);
      if (btnForAllahUccharan == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.btnForRoUccharan;
      TitleText btnForRoUccharan = ViewBindings.findChildViewById(rootView, id);
      if (btnForRoUccharan == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.btnMadd;
      TitleText btnMadd = ViewBindings.findChildViewById(rootView, id);
      if (btnMadd == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.btnMimSakin;
      TitleText btnMimSakin = ViewBindings.findChildViewById(rootView, id);
      if (btnMimSakin == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.btnNunSakin;
      TitleText btnNunSakin = ViewBindings.findChildViewById(rootView, id);
      if (btnNunSakin == null) {
        break missingId;
      }

      // XML IDs with underscores, such as card_2, map to camel-case fields such as card2.
      id = com.melvolio.salattime.R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.card_3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.card_5;
      CardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.card_viewMadd;
      CardView cardViewMadd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMadd == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new MActivityThirdChapterBinding((LinearLayout) rootView, binding_appBar,
          btnForAllahUccharan, btnForRoUccharan, btnMadd, btnMimSakin, btnNunSakin, card2, card3,
          card5, cardView, cardViewMadd, rootLayout);
    }
    // Turns the stored ID into its package:type/entry name for the message; for example, a missing
    // btnMadd gives a name ending in id/btnMadd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
