/*
 * Binds the quran_verseslist_2 screen layout. inflate builds the tree and passes its root to bind,
 * which looks up every required child by id in a fixed order. It returns a fully populated
 * instance, or throws NullPointerException naming the first id it cannot find. Children that are
 * included layouts are found as plain views and then wrapped by their own binding's bind, so their
 * inner views are reached through fields such as appBar or popup rather than through this class.
 * The root LinearLayout is returned by getRoot and is also stored as layoutParent.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.quranproject.R;

public final class QuranVerseslist2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of the included app bar layout, not a view; appBar.getRoot() gives the view itself.
   */
  @NonNull
  public final QuranAppBarBinding appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Like the other binding-typed fields, wraps an included layout whose own children are reached
   * through this object.
   */
  @NonNull
  public final InvisibleQuranLayoutBinding invisibleQuranLayout;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final QuranActivityPopupVersesBinding playVerses;

  /**
   * player_layout, player_layout_without_translation, play_verses and popup are four separate
   * includes, each held in its own binding type.
   */
  @NonNull
  public final QuranActivityPopupBinding playerLayout;

  @NonNull
  public final QuranActivityPopupWithoutTranslationBinding playerLayoutWithoutTranslation;

  @NonNull
  public final LinearLayout playerLinearLayout;

  @NonNull
  public final QuranActivityPopup2Binding popup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QuranLayoutBottomBarBinding quranBottomBar;

  @NonNull
  public final QuranLeftDrawerBinding quranLeftDrawer;

  @NonNull
  public final QuranScrollLayoutBinding quranScrollLayout;

  @NonNull
  public final FastScrollRecyclerView rvSura;

  /**
   * A plain View; the lookup asks for no narrower type, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View statusBarBackground;

  /**
   * Private, with twenty arguments in field order; only bind calls it, after every argument has
   * passed its null check.
   */
  private QuranVerseslist2Binding(@NonNull LinearLayout rootView, @NonNull QuranAppBarBinding appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView bottomCardView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull InvisibleQuranLayoutBinding invisibleQuranLayout, @NonNull LinearLayout layoutParent,
      @NonNull LinearLayout leftDrawer, @NonNull QuranActivityPopupVersesBinding playVerses,
      @NonNull QuranActivityPopupBinding playerLayout,
      @NonNull QuranActivityPopupWithoutTranslationBinding playerLayoutWithoutTranslation,
      @NonNull LinearLayout playerLinearLayout, @NonNull QuranActivityPopup2Binding popup,
      @NonNull ProgressBar progressBar, @NonNull QuranLayoutBottomBarBinding quranBottomBar,
      @NonNull QuranLeftDrawerBinding quranLeftDrawer,
      @NonNull QuranScrollLayoutBinding quranScrollLayout,
      @NonNull FastScrollRecyclerView rvSura, @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.bottomCardView = bottomCardView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.drawerLayout = drawerLayout;
    this.invisibleQuranLayout = invisibleQuranLayout;
    this.layoutParent = layoutParent;
    this.leftDrawer = leftDrawer;
    this.playVerses = playVerses;
    this.playerLayout = playerLayout;
    this.playerLayoutWithoutTranslation = playerLayoutWithoutTranslation;
    this.playerLinearLayout = playerLinearLayout;
    this.popup = popup;
    this.progressBar = progressBar;
    this.quranBottomBar = quranBottomBar;
    this.quranLeftDrawer = quranLeftDrawer;
    this.quranScrollLayout = quranScrollLayout;
    this.rvSura = rvSura;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranVerseslist2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes from the XML have no params to become, so
    // they are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranVerseslist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build params suited to it while
    // returning the layout's root, not the parent, for bind.
    View root = inflater.inflate(R.layout.quran_verseslist_2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranVerseslist2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    // Example of the id tracking: if drawer_layout were missing, the app bar, appBarLayout,
    // bottomCardView and bottomSheetLayout checks would pass and id would be R.id.drawer_layout
    // when the block is left.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later lookup here, so whatever it throws
      // propagates before the remaining children are checked.
      QuranAppBarBinding binding_appBar = QuranAppBarBinding.bind(appBar);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomCardView;
      CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.invisible_quran_layout;
      View invisibleQuranLayout = ViewBindings.findChildViewById(rootView, id);
      if (invisibleQuranLayout == null) {
        break missingId;
      }
      // Wrapped the same way as the app bar: the found view becomes the root of an
      // InvisibleQuranLayoutBinding.
      InvisibleQuranLayoutBinding binding_invisibleQuranLayout = InvisibleQuranLayoutBinding.bind(invisibleQuranLayout);

      // The root doubles as layoutParent, so it is cast rather than searched for among the
      // children; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.play_verses;
      View playVerses = ViewBindings.findChildViewById(rootView, id);
      if (playVerses == null) {
        break missingId;
      }
      QuranActivityPopupVersesBinding binding_playVerses = QuranActivityPopupVersesBinding.bind(playVerses);

      id = R.id.player_layout;
      View playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }
      // Both player layouts must be present for binding to succeed, even though each is bound to a
      // different type.
      QuranActivityPopupBinding binding_playerLayout = QuranActivityPopupBinding.bind(playerLayout);

      id = R.id.player_layout_without_translation;
      View playerLayoutWithoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (playerLayoutWithoutTranslation == null) {
        break missingId;
      }
      QuranActivityPopupWithoutTranslationBinding binding_playerLayoutWithoutTranslation = QuranActivityPopupWithoutTranslationBinding.bind(playerLayoutWithoutTranslation);

      id = R.id.player_linear_layout;
      LinearLayout playerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLinearLayout == null) {
        break missingId;
      }

      id = R.id.popup;
      View popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }
      QuranActivityPopup2Binding binding_popup = QuranActivityPopup2Binding.bind(popup);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quranBottomBar;
      View quranBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (quranBottomBar == null) {
        break missingId;
      }
      QuranLayoutBottomBarBinding binding_quranBottomBar = QuranLayoutBottomBarBinding.bind(quranBottomBar);

      id = R.id.quranLeftDrawer;
      View quranLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (quranLeftDrawer == null) {
        break missingId;
      }
      QuranLeftDrawerBinding binding_quranLeftDrawer = QuranLeftDrawerBinding.bind(quranLeftDrawer);

      id = R.id.quranScrollLayout;
      View quranScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (quranScrollLayout == null) {
        break missingId;
      }
      QuranScrollLayoutBinding binding_quranScrollLayout = QuranScrollLayoutBinding.bind(quranScrollLayout);

      id = R.id.rvSura;
      // The lookup's generic result is assigned to FastScrollRecyclerView, so a view of another
      // class under this id fails with ClassCastException rather than returning null.
      FastScrollRecyclerView rvSura = ViewBindings.findChildViewById(rootView, id);
      if (rvSura == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // Arguments must follow the constructor order exactly; swapping two of the same type, such
      // as the LinearLayouts, would compile but put views in the wrong fields.
      return new QuranVerseslist2Binding((LinearLayout) rootView, binding_appBar, appBarLayout,
          bottomCardView, bottomSheetLayout, drawerLayout, binding_invisibleQuranLayout,
          layoutParent, leftDrawer, binding_playVerses, binding_playerLayout,
          binding_playerLayoutWithoutTranslation, playerLinearLayout, binding_popup, progressBar,
          binding_quranBottomBar, binding_quranLeftDrawer, binding_quranScrollLayout, rvSura,
          statusBarBackground);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
