/*
 * Turns the Qibla compass screen's layout into one object whose typed fields hold its views.
 * inflate builds the view tree from the layout resource and passes the root to bind. bind looks up
 * each required child by ID, wraps the included notice card in its own binding, and hands
 * everything to the private constructor. If any required ID is absent, bind throws instead of
 * returning, so a returned instance has every field set. getRoot gives the top of the tree for the
 * caller to attach or use as content.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivityQiblaCompassBinding implements ViewBinding {
  /**
   * The inflated root. The same object is also stored in parentLayout, because the root view
   * carries that ID itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView compassLevel;

  @NonNull
  public final View compassSpacer1;

  @NonNull
  public final View compassSpacer2;

  @NonNull
  public final AppCompatImageView ivCompassBaseLogo;

  @NonNull
  public final AppCompatImageView ivErrorImage;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivSmallCircle;

  /**
   * Holds a binding for the included notice card, not a view. Its own fields reach the card's
   * children.
   */
  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout rlCompassContainer;

  @NonNull
  public final RelativeLayout rlCompassMain;

  @NonNull
  public final BanglaTextView tvCountryName;

  @NonNull
  public final BanglaTextView tvNote;

  @NonNull
  public final BanglaTextView tvQiblaDegree;

  /**
   * Private, so instances come only from bind, after every view has been found. The constructor
   * only stores the references.
   */
  private ActivityQiblaCompassBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView compassLevel, @NonNull View compassSpacer1,
      @NonNull View compassSpacer2, @NonNull AppCompatImageView ivCompassBaseLogo,
      @NonNull AppCompatImageView ivErrorImage, @NonNull AppCompatImageView ivIndicator,
      @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivSmallCircle,
      @NonNull LayoutCardNoticeBinding layoutHomeInfo, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout rlCompassContainer,
      @NonNull RelativeLayout rlCompassMain, @NonNull BanglaTextView tvCountryName,
      @NonNull BanglaTextView tvNote, @NonNull BanglaTextView tvQiblaDegree) {
    this.rootView = rootView;
    this.compassLevel = compassLevel;
    this.compassSpacer1 = compassSpacer1;
    this.compassSpacer2 = compassSpacer2;
    this.ivCompassBaseLogo = ivCompassBaseLogo;
    this.ivErrorImage = ivErrorImage;
    this.ivIndicator = ivIndicator;
    this.ivLevel = ivLevel;
    this.ivSmallCircle = ivSmallCircle;
    this.layoutHomeInfo = layoutHomeInfo;
    this.nestedScrollView = nestedScrollView;
    this.parentLayout = parentLayout;
    this.rlCompassContainer = rlCompassContainer;
    this.rlCompassMain = rlCompassMain;
    this.tvCountryName = tvCountryName;
    this.tvNote = tvNote;
    this.tvQiblaDegree = tvQiblaDegree;
  }

  /**
   * Returns the LinearLayout at the top of the inflated tree, which is the same object as
   * parentLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached. The caller places getRoot() itself.
   */
  @NonNull
  public static ActivityQiblaCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiblaCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters are generated from it.
    // Attaching is forced off here and done below, so bind always receives the inflated root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_qibla_compass, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiblaCompassBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the block it still holds the ID
    // that was not found.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the block. For example, if
    // ivIndicator and tvNote were both absent, only ivIndicator would be reported.
    missingId: {
      id = R.id.compassLevel;
      AppCompatImageView compassLevel = ViewBindings.findChildViewById(rootView, id);
      if (compassLevel == null) {
        break missingId;
      }

      id = R.id.compassSpacer1;
      View compassSpacer1 = ViewBindings.findChildViewById(rootView, id);
      if (compassSpacer1 == null) {
        break missingId;
      }

      id = R.id.compassSpacer2;
      View compassSpacer2 = ViewBindings.findChildViewById(rootView, id);
      if (compassSpacer2 == null) {
        break missingId;
      }

      id = R.id.ivCompassBaseLogo;
      AppCompatImageView ivCompassBaseLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassBaseLogo == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      AppCompatImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivSmallCircle;
      AppCompatImageView ivSmallCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallCircle == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      // The include is found as a plain View and then bound. LayoutCardNoticeBinding.bind checks
      // the card's own children and can fail on its own.
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root itself has this ID, while findChildViewById searches only the root's children and
      // their descendants, so the root is taken by a cast. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.rlCompassContainer;
      RelativeLayout rlCompassContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCompassContainer == null) {
        break missingId;
      }

      id = R.id.rlCompassMain;
      RelativeLayout rlCompassMain = ViewBindings.findChildViewById(rootView, id);
      if (rlCompassMain == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      BanglaTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      BanglaTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvQiblaDegree;
      BanglaTextView tvQiblaDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvQiblaDegree == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null.
      return new ActivityQiblaCompassBinding((LinearLayout) rootView, compassLevel, compassSpacer1,
          compassSpacer2, ivCompassBaseLogo, ivErrorImage, ivIndicator, ivLevel, ivSmallCircle,
          binding_layoutHomeInfo, nestedScrollView, parentLayout, rlCompassContainer, rlCompassMain,
          tvCountryName, tvNote, tvQiblaDegree);
    }
    // Converts the numeric ID into its package-qualified resource name, so the exception names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
