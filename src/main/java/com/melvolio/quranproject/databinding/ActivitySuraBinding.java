/*
 * Binds the sura screen layout to typed fields. Six are plain views: the app bar layout, bottom
 * card, bottom sheet, drawer, drawer content container and ViewPager2. Five are included layouts,
 * each wrapped in its own binding: the app bar, invisible Quran layout, media player, bottom bar
 * and scroll layout. inflate creates the view tree and passes its root to bind. bind looks up each
 * id in a fixed order, binds each included layout right after finding it, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.melvolio.quranproject.R;

public final class ActivitySuraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QuranAppBarBinding appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final FragmentContainerView drawerContentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Like the other binding-typed fields, this is not a View itself but gives access to an included
   * layout's own children.
   */
  @NonNull
  public final InvisibleQuranLayoutBinding invisibleQuranLayout;

  @NonNull
  public final ViewMediaPlayerBinding playerLayout;

  @NonNull
  public final QuranLayoutBottomBarBinding quranBottomBar;

  @NonNull
  public final QuranScrollLayoutBinding quranScrollLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySuraBinding(@NonNull RelativeLayout rootView, @NonNull QuranAppBarBinding appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView bottomCardView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull FragmentContainerView drawerContentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull InvisibleQuranLayoutBinding invisibleQuranLayout,
      @NonNull ViewMediaPlayerBinding playerLayout, @NonNull QuranLayoutBottomBarBinding quranBottomBar,
      @NonNull QuranScrollLayoutBinding quranScrollLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.bottomCardView = bottomCardView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.drawerContentLayout = drawerContentLayout;
    this.drawerLayout = drawerLayout;
    this.invisibleQuranLayout = invisibleQuranLayout;
    this.playerLayout = playerLayout;
    this.quranBottomBar = quranBottomBar;
    this.quranScrollLayout = quranScrollLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below; when attachToParent is true, parent must be non-null,
    // otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuraBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out and report its resource name.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each included layout is first found as a plain View under the include's id and only then
      // bound. A missing include is therefore reported by this id before its own binding is ever
      // built.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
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

      id = R.id.drawerContentLayout;
      FragmentContainerView drawerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.invisible_quran_layout;
      // The same two steps repeat for every include. If a nested bind throws, the exception comes
      // from that binding's own checks and propagates from here, not from this method's message.
      View invisibleQuranLayout = ViewBindings.findChildViewById(rootView, id);
      if (invisibleQuranLayout == null) {
        break missingId;
      }
      InvisibleQuranLayoutBinding binding_invisibleQuranLayout = InvisibleQuranLayoutBinding.bind(invisibleQuranLayout);

      id = R.id.player_layout;
      View playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }
      ViewMediaPlayerBinding binding_playerLayout = ViewMediaPlayerBinding.bind(playerLayout);

      id = R.id.quranBottomBar;
      View quranBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (quranBottomBar == null) {
        break missingId;
      }
      QuranLayoutBottomBarBinding binding_quranBottomBar = QuranLayoutBottomBarBinding.bind(quranBottomBar);

      id = R.id.quranScrollLayout;
      View quranScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (quranScrollLayout == null) {
        break missingId;
      }
      QuranScrollLayoutBinding binding_quranScrollLayout = QuranScrollLayoutBinding.bind(quranScrollLayout);

      id = R.id.viewPager;
      // This is a typed lookup: a view of another class under this id fails with
      // ClassCastException instead of the missing-view message.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eleven parts are known to exist at this point. The root is cast to RelativeLayout only
      // here, so a wrongly typed root surfaces as ClassCastException rather than by resource name.
      return new ActivitySuraBinding((RelativeLayout) rootView, binding_appBar, appBarLayout,
          bottomCardView, bottomSheetLayout, drawerContentLayout, drawerLayout,
          binding_invisibleQuranLayout, binding_playerLayout, binding_quranBottomBar,
          binding_quranScrollLayout, viewPager);
    }
    // Example: if only quranBottomBar is absent, the six earlier ids have been found and the app
    // bar, invisible Quran and player layouts already bound. id holds R.id.quranBottomBar, so the
    // message ends in package:id/quranBottomBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
