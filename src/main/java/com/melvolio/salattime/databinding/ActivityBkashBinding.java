/*
 * Binds the views of the activity_bkash layout to typed fields: a CoordinatorLayout root with an
 * AppBarLayout, a collapsing toolbar, a NestedScrollView, an amount edit field, an image, a
 * progress bar and several text views. inflate builds the view tree and passes it to bind. bind
 * looks up each required child by id in a fixed order, stops at the first one absent and throws an
 * exception naming it. When every child is found, bind hands them all to the private constructor.
 * The object only holds view references and keeps no other state, so it is valid as long as the
 * caller keeps it alongside that view tree.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontBanglaEditText;

/**
 * Every public field is final and set once in the constructor, and all are non-null once bind
 * returns, because bind throws rather than build an instance with a view missing.
 */
public final class ActivityBkashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout donationLayout;

  @NonNull
  public final CustomFontBanglaEditText etBkashAmount;

  @NonNull
  public final AppCompatImageView ivBkash;

  @NonNull
  public final LinearLayout layoutBkash;

  @NonNull
  public final LinearLayout layoutBkashBtn;

  @NonNull
  public final LinearLayout layoutBkashWhenNotLoggedIn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind casts the root itself into this field, so rootLayout and the root
   * returned by getRoot are the same object.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final BanglaTextView tvBkash;

  @NonNull
  public final BanglaTextView tvBkashTitle;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final BanglaTextView tvWithReceipt;

  @NonNull
  public final BanglaTextView tvWithoutReceipt;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been found
   * and checked against null there; arguments are stored exactly as given.
   */
  private ActivityBkashBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout donationLayout, @NonNull CustomFontBanglaEditText etBkashAmount,
      @NonNull AppCompatImageView ivBkash, @NonNull LinearLayout layoutBkash,
      @NonNull LinearLayout layoutBkashBtn, @NonNull LinearLayout layoutBkashWhenNotLoggedIn,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout rootLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull BanglaTextView tvBkash,
      @NonNull BanglaTextView tvBkashTitle, @NonNull BanglaTextView tvMessage,
      @NonNull BanglaTextView tvTitle, @NonNull BanglaTextView tvWithReceipt,
      @NonNull BanglaTextView tvWithoutReceipt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.donationLayout = donationLayout;
    this.etBkashAmount = etBkashAmount;
    this.ivBkash = ivBkash;
    this.layoutBkash = layoutBkash;
    this.layoutBkashBtn = layoutBkashBtn;
    this.layoutBkashWhenNotLoggedIn = layoutBkashWhenNotLoggedIn;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBkash = tvBkash;
    this.tvBkashTitle = tvBkashTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvWithReceipt = tvWithReceipt;
    this.tvWithoutReceipt = tvWithoutReceipt;
  }

  /**
   * Returns the outermost view of the inflated tree, which callers can set as content or add to a
   * parent themselves.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the layout_ attributes on the XML root are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityBkashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it explicitly,
   * and only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static ActivityBkashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource comes from the com.melvolio.salattime R class, while app_bar, progressBar
    // and tvTitle below come from com.melvolio.namajtime.R; both must resolve to ids present in this
    // layout.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_bkash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBkashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several views are absent only the first is
      // reported: with both donationLayout and tvMessage gone, id still holds the donationLayout
      // id at the break.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null instead of throwing when the id is not found, and that null
      // is what sends control out of the block.
      if (appBar == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.donationLayout;
      LinearLayout donationLayout = ViewBindings.findChildViewById(rootView, id);
      if (donationLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.etBkashAmount;
      CustomFontBanglaEditText etBkashAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBkashAmount == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivBkash;
      AppCompatImageView ivBkash = ViewBindings.findChildViewById(rootView, id);
      if (ivBkash == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutBkash;
      LinearLayout layoutBkash = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkash == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutBkashBtn;
      LinearLayout layoutBkashBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashBtn == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutBkashWhenNotLoggedIn;
      LinearLayout layoutBkashWhenNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashWhenNotLoggedIn == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so a root that is not a CoordinatorLayout fails
      // with a ClassCastException rather than the missing-view message.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = com.melvolio.salattime.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvBkash;
      BanglaTextView tvBkash = ViewBindings.findChildViewById(rootView, id);
      if (tvBkash == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvBkashTitle;
      BanglaTextView tvBkashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvWithReceipt;
      BanglaTextView tvWithReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvWithReceipt == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvWithoutReceipt;
      BanglaTextView tvWithoutReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutReceipt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, giving the same object as rootLayout.
      return new ActivityBkashBinding((CoordinatorLayout) rootView, appBar, donationLayout,
          etBkashAmount, ivBkash, layoutBkash, layoutBkashBtn, layoutBkashWhenNotLoggedIn,
          nestedScrollView, progressBar, rootLayout, toolbar, toolbarLayout, tvBkash, tvBkashTitle,
          tvMessage, tvTitle, tvWithReceipt, tvWithoutReceipt);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, an absent
    // tvTitle yields a name ending in id/tvTitle, which reads better in a crash log than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
