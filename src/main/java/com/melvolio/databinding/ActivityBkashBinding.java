/*
 * Holds typed references to the views of the activity_bkash layout, so callers reach them through
 * fields instead of repeated id lookups. Instances come only from inflate or bind. inflate builds
 * the view tree from R.layout.activity_bkash and hands its root to bind, and bind looks up each
 * required child by id before passing them all to the private constructor. Every reference is
 * final and set once, so a binding stays tied to the one view tree it was built from. If a
 * required view is absent, bind throws instead of returning a partly filled binding.
 */
package com.melvolio.databinding;

import com.utils.CustomFontBanglaEditText;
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
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivityBkashBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same root view for this field and
   * for rootLayout, so both hold one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout biniyogLayout;

  @NonNull
  public final CustomFontBanglaEditText etBkashAmount;

  @NonNull
  public final AppCompatImageView ivBkash;

  @NonNull
  public final AppCompatImageView ivBkashWithReceipt;

  @NonNull
  public final LinearLayout layoutBkash;

  @NonNull
  public final LinearLayout layoutBkashBtn;

  @NonNull
  public final LinearLayout layoutBkashWhenNotLoggedIn;

  @NonNull
  public final LinearLayout layoutBkashWithReceipt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This view is not found by id. bind casts the root itself to CoordinatorLayout, so this field
   * and getRoot return the same view.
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
  public final BanglaTextView tvBkashWithReceipt;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked every view
   * passed in.
   */
  private ActivityBkashBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout biniyogLayout, @NonNull CustomFontBanglaEditText etBkashAmount,
      @NonNull AppCompatImageView ivBkash, @NonNull AppCompatImageView ivBkashWithReceipt,
      @NonNull LinearLayout layoutBkash, @NonNull LinearLayout layoutBkashBtn,
      @NonNull LinearLayout layoutBkashWhenNotLoggedIn,
      @NonNull LinearLayout layoutBkashWithReceipt, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull BanglaTextView tvBkash, @NonNull BanglaTextView tvBkashTitle,
      @NonNull BanglaTextView tvBkashWithReceipt, @NonNull BanglaTextView tvMessage,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.biniyogLayout = biniyogLayout;
    this.etBkashAmount = etBkashAmount;
    this.ivBkash = ivBkash;
    this.ivBkashWithReceipt = ivBkashWithReceipt;
    this.layoutBkash = layoutBkash;
    this.layoutBkashBtn = layoutBkashBtn;
    this.layoutBkashWhenNotLoggedIn = layoutBkashWhenNotLoggedIn;
    this.layoutBkashWithReceipt = layoutBkashWithReceipt;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBkash = tvBkash;
    this.tvBkashTitle = tvBkashTitle;
    this.tvBkashWithReceipt = tvBkashWithReceipt;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form. The root is inflated without layout parameters from a parent and stays
   * detached, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityBkashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBkashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. Otherwise LayoutInflater would return
    // the parent instead of the layout root, and bind would search the wrong view. The parent
    // still supplies layout parameters, and the attach is done explicitly below.
    View root = inflater.inflate(R.layout.activity_bkash, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBkashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it, so the return
    // inside runs only when all lookups succeeded.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.biniyogLayout;
      LinearLayout biniyogLayout = ViewBindings.findChildViewById(rootView, id);
      if (biniyogLayout == null) {
        break missingId;
      }

      id = R.id.etBkashAmount;
      CustomFontBanglaEditText etBkashAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBkashAmount == null) {
        break missingId;
      }

      id = R.id.ivBkash;
      AppCompatImageView ivBkash = ViewBindings.findChildViewById(rootView, id);
      if (ivBkash == null) {
        break missingId;
      }

      id = R.id.ivBkashWithReceipt;
      AppCompatImageView ivBkashWithReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivBkashWithReceipt == null) {
        break missingId;
      }

      id = R.id.layoutBkash;
      LinearLayout layoutBkash = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkash == null) {
        break missingId;
      }

      id = R.id.layoutBkashBtn;
      LinearLayout layoutBkashBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashBtn == null) {
        break missingId;
      }

      id = R.id.layoutBkashWhenNotLoggedIn;
      LinearLayout layoutBkashWhenNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashWhenNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.layoutBkashWithReceipt;
      LinearLayout layoutBkashWithReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashWithReceipt == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a CoordinatorLayout
      // fails here with ClassCastException, not with the missing-view exception.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvBkash;
      BanglaTextView tvBkash = ViewBindings.findChildViewById(rootView, id);
      if (tvBkash == null) {
        break missingId;
      }

      id = R.id.tvBkashTitle;
      BanglaTextView tvBkashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashTitle == null) {
        break missingId;
      }

      id = R.id.tvBkashWithReceipt;
      BanglaTextView tvBkashWithReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashWithReceipt == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and rootLayout end up as the
      // same CoordinatorLayout.
      return new ActivityBkashBinding((CoordinatorLayout) rootView, appBar, biniyogLayout,
          etBkashAmount, ivBkash, ivBkashWithReceipt, layoutBkash, layoutBkashBtn,
          layoutBkashWhenNotLoggedIn, layoutBkashWithReceipt, nestedScrollView, progressBar,
          rootLayout, toolbar, toolbarLayout, tvBkash, tvBkashTitle, tvBkashWithReceipt, tvMessage,
          tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the layout had no toolbar view, every check through progressBar passes, id becomes
    // R.id.toolbar, that lookup returns null, and getResourceName yields a name of the form
    // package:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so when several views are missing only the first one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
