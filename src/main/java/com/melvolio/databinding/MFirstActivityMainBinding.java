/*
 * Binds the m_first_activity_main tree to typed fields. inflate builds the tree, optionally
 * attaches it, and passes it to bind, which fetches eight views by id in a fixed order and stores
 * them with the root in final public fields. The app bar is wrapped in its own nested binding
 * rather than stored as a plain view. The constructor is private and only bind calls it, so every
 * field of a returned instance is non-null, and a missing id ends in an exception instead.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaButton;

public final class MFirstActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final BanglaButton btnHorkot;

  @NonNull
  public final BanglaButton btnHorof;

  @NonNull
  public final BanglaButton btnJojom;

  @NonNull
  public final CardView cardViewHorkot;

  @NonNull
  public final CardView cardViewHorof;

  @NonNull
  public final CardView cardViewJojom;

  @NonNull
  public final DrawerLayout drawerLayout;

  private MFirstActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull BanglaButton btnHorkot,
      @NonNull BanglaButton btnHorof, @NonNull BanglaButton btnJojom,
      @NonNull CardView cardViewHorkot, @NonNull CardView cardViewHorof,
      @NonNull CardView cardViewJojom, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnHorkot = btnHorkot;
    this.btnHorof = btnHorof;
    this.btnJojom = btnJojom;
    this.cardViewHorkot = cardViewHorkot;
    this.cardViewHorof = cardViewHorof;
    this.cardViewJojom = cardViewJojom;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFirstActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFirstActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not the parent, comes back for bind. The
    // parent still supplies layout params, and addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.m_first_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFirstActivityMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar's subtree is bound through its nested binding, so its children are
      // reached as fields of appBar.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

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

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new MFirstActivityMainBinding((RelativeLayout) rootView, binding_appBar, btnHorkot,
          btnHorof, btnJojom, cardViewHorkot, cardViewHorof, cardViewJojom, drawerLayout);
    }
    // id still holds the last id tried, which is the one not found, and getResourceName turns it
    // into a package:type/entry name. If btnHorof and drawer_layout were both absent, the message
    // would name btnHorof, because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
