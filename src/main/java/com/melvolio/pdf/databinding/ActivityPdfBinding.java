/*
 * Holds typed references to the views of the activity_pdf layout so callers need no repeated
 * lookups. inflate creates the layout and hands its root to bind. bind finds each required child
 * by id, binds the nested app bar through AppBarPdfBinding, and builds the holder only when every
 * view is present. If one is missing it throws, naming the first missing id. The root must be a
 * RelativeLayout, because bind casts it.
 */
package com.melvolio.pdf.databinding;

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

import com.melvolio.pdf.R;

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
    // With no parent, the returned root is detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching
    // happens explicitly below. A null parent with attachToParent true would throw on addView.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding exactly the id that failed, which
    // the message below reports. The lookup order decides which id is named when several are
    // missing.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarPdfBinding.bind checks the app bar's own children and throws its own exception if
      // one is missing, before any later view here is looked up.
      AppBarPdfBinding binding_appBar = AppBarPdfBinding.bind(appBar);

      id = R.id.content_left;
      // findChildViewById returns a generic type that is assigned to the field's class here, so a
      // view of another class under this id fails with ClassCastException, not the missing-id
      // message.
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

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityPdfBinding((RelativeLayout) rootView, binding_appBar, contentLeft,
          drawerLayout, layoutFooter, navBg, progressBr, progressBrOver, relProgress, relativeMain,
          statusBg, tvSplash);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
