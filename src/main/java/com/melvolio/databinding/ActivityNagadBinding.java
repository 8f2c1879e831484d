/*
 * Holds typed references to every view of the activity_nagad layout, so callers reach each widget
 * through a field rather than looking it up. Instances come only from bind, either on an existing
 * tree or through inflate, which inflates the layout and then binds it. bind checks each id in a
 * fixed order and builds the object only after all have been found. Unlike the larger binding, no
 * sub-layout is wrapped in its own binding: appBar is a plain AppBarLayout. The root must be a
 * CoordinatorLayout, and it is exposed both through getRoot and through rootLayout.
 */
package com.melvolio.databinding;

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
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

public final class ActivityNagadBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root to CoordinatorLayout, a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A direct AppBarLayout reference, so the toolbar inside it is reached through the separate
   * toolbar and toolbarLayout fields.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout biniyogLayout;

  @NonNull
  public final BanglaEditText etNagadAmount;

  @NonNull
  public final AppCompatImageView ivNagad;

  @NonNull
  public final AppCompatImageView ivNagadWithReceipt;

  @NonNull
  public final LinearLayout layoutNagad;

  @NonNull
  public final LinearLayout layoutNagadBtn;

  @NonNull
  public final LinearLayout layoutNagadWhenNotLoggedIn;

  @NonNull
  public final LinearLayout layoutNagadWithReceipt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, taken from the cast root and not found by id.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvNagad;

  @NonNull
  public final BanglaTextView tvNagadTitle;

  @NonNull
  public final BanglaTextView tvNagadWithReceipt;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private, so only bind creates instances; the arguments are stored as given, relying on bind
   * having rejected every null.
   */
  private ActivityNagadBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout biniyogLayout, @NonNull BanglaEditText etNagadAmount,
      @NonNull AppCompatImageView ivNagad, @NonNull AppCompatImageView ivNagadWithReceipt,
      @NonNull LinearLayout layoutNagad, @NonNull LinearLayout layoutNagadBtn,
      @NonNull LinearLayout layoutNagadWhenNotLoggedIn,
      @NonNull LinearLayout layoutNagadWithReceipt, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull BanglaTextView tvMessage, @NonNull BanglaTextView tvNagad,
      @NonNull BanglaTextView tvNagadTitle, @NonNull BanglaTextView tvNagadWithReceipt,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.biniyogLayout = biniyogLayout;
    this.etNagadAmount = etNagadAmount;
    this.ivNagad = ivNagad;
    this.ivNagadWithReceipt = ivNagadWithReceipt;
    this.layoutNagad = layoutNagad;
    this.layoutNagadBtn = layoutNagadBtn;
    this.layoutNagadWhenNotLoggedIn = layoutNagadWhenNotLoggedIn;
    this.layoutNagadWithReceipt = layoutNagadWithReceipt;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvMessage = tvMessage;
    this.tvNagad = tvNagad;
    this.tvNagadTitle = tvNagadTitle;
    this.tvNagadWithReceipt = tvNagadWithReceipt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNagadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNagadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // expects; attaching is done by hand below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_nagad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed order and throws a NullPointerException
   * naming the first missing id.
   */
  @NonNull
  public static ActivityNagadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing one. Example: if
    // tvMessage and tvTitle are both absent, tvMessage is checked first and is the one reported.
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
      id = R.id.etNagadAmount;
      BanglaEditText etNagadAmount = ViewBindings.findChildViewById(rootView, id);
      if (etNagadAmount == null) {
        break missingId;
      }
      id = R.id.ivNagad;
      AppCompatImageView ivNagad = ViewBindings.findChildViewById(rootView, id);
      if (ivNagad == null) {
        break missingId;
      }
      id = R.id.ivNagadWithReceipt;
      AppCompatImageView ivNagadWithReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivNagadWithReceipt == null) {
        break missingId;
      }
      id = R.id.layoutNagad;
      LinearLayout layoutNagad = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagad == null) {
        break missingId;
      }
      id = R.id.layoutNagadBtn;
      LinearLayout layoutNagadBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagadBtn == null) {
        break missingId;
      }
      id = R.id.layoutNagadWhenNotLoggedIn;
      LinearLayout layoutNagadWhenNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagadWhenNotLoggedIn == null) {
        break missingId;
      }
      id = R.id.layoutNagadWithReceipt;
      LinearLayout layoutNagadWithReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagadWithReceipt == null) {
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
      // Cast rather than looked up, since findChildViewById searches only below rootView and never
      // matches the root itself.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The resource id is toolbar_layout, while the field is toolbarLayout, so a search for the
      // field name will not find the id in the layout.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tvNagad;
      BanglaTextView tvNagad = ViewBindings.findChildViewById(rootView, id);
      if (tvNagad == null) {
        break missingId;
      }
      id = R.id.tvNagadTitle;
      BanglaTextView tvNagadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadTitle == null) {
        break missingId;
      }
      id = R.id.tvNagadWithReceipt;
      BanglaTextView tvNagadWithReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadWithReceipt == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only after every lookup has succeeded; the root is cast again here, giving the
      // same object that was just stored in rootLayout.
      return new ActivityNagadBinding((CoordinatorLayout) rootView, appBar, biniyogLayout,
          etNagadAmount, ivNagad, ivNagadWithReceipt, layoutNagad, layoutNagadBtn,
          layoutNagadWhenNotLoggedIn, layoutNagadWithReceipt, nestedScrollView, progressBar,
          rootLayout, toolbar, toolbarLayout, tvMessage, tvNagad, tvNagadTitle, tvNagadWithReceipt,
          tvTitle);
    }
    // Reached only by a break; getResourceName returns the full package:type/name form of the id,
    // which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
