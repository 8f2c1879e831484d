/*
 * Binds the activity_pdf layout to typed fields: a RelativeLayout root holding a drawer, a left
 * content frame, a footer, progress images, a splash text and bar backgrounds. The included app
 * bar gets its own AppBarPdfBinding. inflate always inflates detached, adds the root to the given
 * parent only on request, then calls bind. bind runs eleven lookups in a fixed order and throws
 * naming the first id it cannot find, so an instance exists only when all of them are present.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.namajtime.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included app bar; its own children are resolved by
   * AppBarPdfBinding.bind while this binding is built.
   */
  @NonNull
  public final AppBarPdfBinding appBar;

  @NonNull
  public final FrameLayout contentLeft;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final View navBg;

  @NonNull
  public final AppCompatImageView progressBr;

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
    // Shortcut with no parent and no attaching; the caller adds getRoot to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_pdf, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, and a failed lookup breaks out of this block with id
    // still naming the missing view.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found include root is wrapped in its own binding here, so the app bar's children are
      // resolved before content_left and the rest are looked up.
      AppBarPdfBinding binding_appBar = AppBarPdfBinding.bind(appBar);

      // From here on ids come from com.melvolio.salattime.R, while app_bar above comes from
      // com.melvolio.namajtime.R.
      id = com.melvolio.salattime.R.id.content_left;
      FrameLayout contentLeft = ViewBindings.findChildViewById(rootView, id);
      if (contentLeft == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.nav_bg;
      View navBg = ViewBindings.findChildViewById(rootView, id);
      if (navBg == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.progressBr;
      AppCompatImageView progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.progressBrOver;
      AppCompatImageView progressBrOver = ViewBindings.findChildViewById(rootView, id);
      if (progressBrOver == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.relProgress;
      RelativeLayout relProgress = ViewBindings.findChildViewById(rootView, id);
      if (relProgress == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.relative_main;
      RelativeLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvSplash;
      AppCompatTextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      // Unlike the other fields, the root is not searched for; a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityPdfBinding((RelativeLayout) rootView, binding_appBar, contentLeft,
          drawerLayout, layoutFooter, navBg, progressBr, progressBrOver, relProgress, relativeMain,
          statusBg, tvSplash);
    }
    // Example: if drawer_layout is absent, id still holds
    // com.melvolio.salattime.R.id.drawer_layout here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
