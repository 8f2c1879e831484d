/*
 * Gives typed access to the views of the activity_pdf layout, whose root is a RelativeLayout.
 * inflate inflates the layout and delegates to bind. bind searches for each required id in order
 * and wraps the app_bar include in an AppBarPdfBinding. It then either returns a fully filled
 * instance or throws, naming the first missing id. No public field points back at the root; it is
 * reached only through getRoot.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarPdfBinding appBar;

  @NonNull
  public final FrameLayout contentLeft;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * Typed only as View, so any view class under the nav_bg id passes the lookup. The same holds
   * for statusBg.
   */
  @NonNull
  public final View navBg;

  @NonNull
  public final AppCompatImageView progressBr;

  /**
   * progressBr and progressBrOver are separate lookups, and each must be an AppCompatImageView or
   * its typed assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView progressBrOver;

  @NonNull
  public final RelativeLayout relProgress;

  @NonNull
  public final RelativeLayout relativeMain;

  @NonNull
  public final View statusBg;

  @NonNull
  public final AppCompatTextView tvSplash;

  private ActivityPdfBinding(@NonNull RelativeLayout rootView, @NonNull AppBarPdfBinding appBar,
      @NonNull FrameLayout contentLeft, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout layoutFooter, @NonNull View navBg,
      @NonNull AppCompatImageView progressBr, @NonNull AppCompatImageView progressBrOver,
      @NonNull RelativeLayout relProgress, @NonNull RelativeLayout relativeMain,
      @NonNull View statusBg, @NonNull AppCompatTextView tvSplash) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLeft = contentLeft;
    this.drawerLayout = drawerLayout;
    this.layoutFooter = layoutFooter;
    this.navBg = navBg;
    this.progressBr = progressBr;
    this.progressBrOver = progressBrOver;
    this.relProgress = relProgress;
    this.relativeMain = relativeMain;
    this.statusBg = statusBg;
    this.tvSplash = tvSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, whatever the caller asks. attachToParent is honoured by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every break leaves id set to the view just searched, so the code after the block knows which
    // one failed.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include found under app_bar is wrapped in its own binding immediately, before
      // content_left is searched.
      AppBarPdfBinding binding_appBar = AppBarPdfBinding.bind(appBar);

      id = R.id.content_left;
      FrameLayout contentLeft = ViewBindings.findChildViewById(rootView, id);
      if (contentLeft == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.nav_bg;
      View navBg = ViewBindings.findChildViewById(rootView, id);
      if (navBg == null) {
        break missingId;
      }

      id = R.id.progressBr;
      AppCompatImageView progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
        break missingId;
      }

      id = R.id.progressBrOver;
      AppCompatImageView progressBrOver = ViewBindings.findChildViewById(rootView, id);
      if (progressBrOver == null) {
        break missingId;
      }

      id = R.id.relProgress;
      RelativeLayout relProgress = ViewBindings.findChildViewById(rootView, id);
      if (relProgress == null) {
        break missingId;
      }

      id = R.id.relative_main;
      RelativeLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      AppCompatTextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      // Reachable only once all eleven lookups have returned non-null. The root is cast to
      // RelativeLayout here, so a root of a different type fails at this point even though every
      // id was found.
      return new ActivityPdfBinding((RelativeLayout) rootView, binding_appBar, contentLeft,
          drawerLayout, layoutFooter, navBg, progressBr, progressBrOver, relProgress, relativeMain,
          statusBg, tvSplash);
    }
    // For example, a layout without tvSplash passes the first ten lookups and reaches here with id
    // equal to R.id.tvSplash. Its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException, rather than returning, means callers of bind and inflate
    // never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
