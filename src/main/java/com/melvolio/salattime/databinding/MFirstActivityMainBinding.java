/*
 * Binds the m_first_activity_main tree: a RelativeLayout root holding an app bar, three
 * CustomFontButton buttons, three CardView cards and a DrawerLayout. inflate takes the layout from
 * com.melvolio.salattime.R. bind takes app_bar from the imported com.melvolio.namajtime.R and
 * every other id from com.melvolio.salattime.R, so both classes must define the ids used. bind
 * returns a full binding or throws on the first id not found.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.namajtime.R;
import com.utils.CustomFontButton;

public final class MFirstActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final CustomFontButton btnHorkot;

  @NonNull
  public final CustomFontButton btnHorof;

  @NonNull
  public final CustomFontButton btnJojom;

  @NonNull
  public final CardView cardViewHorkot;

  @NonNull
  public final CardView cardViewHorof;

  @NonNull
  public final CardView cardViewJojom;

  @NonNull
  public final DrawerLayout drawerLayout;

  private MFirstActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull CustomFontButton btnHorkot,
      @NonNull CustomFontButton btnHorof, @NonNull CustomFontButton btnJojom,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFirstActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is fully qualified because the imported R is a different class; both R
    // classes must agree on the ids that inflate and bind use.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_first_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFirstActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // app_bar is the only id read from the imported R; the rest of bind names
      // com.melvolio.salattime.R explicitly.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is wrapped in its own binding right away. Any exception that binding throws
      // stops bind before any button or card is looked up.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      // The buttons, then the cards, then the drawer are searched in this order. For example, if
      // btnJojom and card_viewHorkot are both absent, the search stops at btnJojom, and that is
      // the id reported.
      id = com.melvolio.salattime.R.id.btnHorkot;
      CustomFontButton btnHorkot = ViewBindings.findChildViewById(rootView, id);
      if (btnHorkot == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.btnHorof;
      CustomFontButton btnHorof = ViewBindings.findChildViewById(rootView, id);
      if (btnHorof == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.btnJojom;
      CustomFontButton btnJojom = ViewBindings.findChildViewById(rootView, id);
      if (btnJojom == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.card_viewHorkot;
      CardView cardViewHorkot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHorkot == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.card_viewHorof;
      CardView cardViewHorof = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHorof == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.card_viewJojom;
      CardView cardViewJojom = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJojom == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // Each argument here comes from a lookup that passed its null check. The root must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new MFirstActivityMainBinding((RelativeLayout) rootView, binding_appBar, btnHorkot,
          btnHorof, btnJojom, cardViewHorkot, cardViewHorof, cardViewJojom, drawerLayout);
    }
    // id still holds whichever constant was set before the failed lookup. The name is resolved
    // through the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
