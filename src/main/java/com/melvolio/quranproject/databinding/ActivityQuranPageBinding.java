/*
 * Binds the reading-page layout to typed fields: a drawer, a toolbar with its title text, two
 * fragment containers, a pager, the main container, two background views and the tvTajweedRules
 * text view. inflate produces the views from the layout and passes the root to bind. bind requires
 * every child id to be present, checks them in a fixed order, and throws a NullPointerException
 * naming the first missing id. Every field here is a plain view rather than a nested binding, and
 * the root is reachable only through getRoot.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.tos.hafizi_quran.utils.CustomViewPager;
import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class ActivityQuranPageBinding implements ViewBinding {
  /**
   * Not exposed as a field; only getRoot returns it, and bind obtains it by casting the view it
   * was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView bottomLayout;

  @NonNull
  public final FragmentContainerView drawerContentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * This BanglaTextView is the imported class. tvTajweedRules uses a different class with the same
   * simple name from another package, which is why that field is written with its fully qualified
   * name.
   */
  @NonNull
  public final BanglaTextView mTitleToolbar;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final View navBg;

  @NonNull
  public final View statusBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final com.melvolio.core_module.BanglaTextView tvTajweedRules;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityQuranPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView bottomLayout,
      @NonNull FragmentContainerView drawerContentLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull BanglaTextView mTitleToolbar, @NonNull LinearLayout mainContainer,
      @NonNull View navBg, @NonNull View statusBg, @NonNull Toolbar toolbar,
      @NonNull com.melvolio.core_module.BanglaTextView tvTajweedRules, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.drawerContentLayout = drawerContentLayout;
    this.drawerLayout = drawerLayout;
    this.mTitleToolbar = mTitleToolbar;
    this.mainContainer = mainContainer;
    this.navBg = navBg;
    this.statusBg = statusBg;
    this.toolbar = toolbar;
    this.tvTajweedRules = tvTajweedRules;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so it follows attachToParent. A true flag with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_quran_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranPageBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out and report its resource name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // Each lookup searches only the root's descendants, so all ten ids checked here must belong
      // to children, not to the root itself.
      FragmentContainerView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.mTitleToolbar;
      BanglaTextView mTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleToolbar == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nav_bg;
      View navBg = ViewBindings.findChildViewById(rootView, id);
      if (navBg == null) {
        break missingId;
      }

      id = R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTajweedRules;
      // findChildViewById returns whatever type the variable declares, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view message.
      com.melvolio.core_module.BanglaTextView tvTajweedRules = ViewBindings.findChildViewById(rootView, id);
      if (tvTajweedRules == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed, so a root of
      // another type fails with ClassCastException rather than being reported by resource name.
      return new ActivityQuranPageBinding((RelativeLayout) rootView, bottomLayout,
          drawerContentLayout, drawerLayout, mTitleToolbar, mainContainer, navBg, statusBg, toolbar,
          tvTajweedRules, viewPager);
    }
    // Example: with nav_bg absent, id last held R.id.nav_bg, so the message ends in
    // package:id/nav_bg, and status_bg and every later view go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
