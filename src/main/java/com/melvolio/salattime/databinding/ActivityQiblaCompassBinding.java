/*
 * Holds typed references to the views of the Qibla compass screen so callers can reach them
 * without repeated lookups. An instance comes from inflate, which inflates activity_qibla_compass
 * and passes the root to bind, or from calling bind directly on a root that is already inflated.
 * bind resolves each required child by id in a fixed order. It either builds the instance from all
 * of them or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so an instance stays tied to one view tree.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class ActivityQiblaCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView compassLevel;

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
  public final BanglaTextView tvQuiblaDegree;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityQiblaCompassBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView compassLevel, @NonNull AppCompatImageView ivCompassBaseLogo,
      @NonNull AppCompatImageView ivErrorImage, @NonNull AppCompatImageView ivIndicator,
      @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivSmallCircle,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout rlCompassContainer,
      @NonNull RelativeLayout rlCompassMain, @NonNull BanglaTextView tvCountryName,
      @NonNull BanglaTextView tvNote, @NonNull BanglaTextView tvQuiblaDegree) {
    this.rootView = rootView;
    this.compassLevel = compassLevel;
    this.ivCompassBaseLogo = ivCompassBaseLogo;
    this.ivErrorImage = ivErrorImage;
    this.ivIndicator = ivIndicator;
    this.ivLevel = ivLevel;
    this.ivSmallCircle = ivSmallCircle;
    this.parentLayout = parentLayout;
    this.rlCompassContainer = rlCompassContainer;
    this.rlCompassMain = rlCompassMain;
    this.tvCountryName = tvCountryName;
    this.tvNote = tvNote;
    this.tvQuiblaDegree = tvQuiblaDegree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiblaCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiblaCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, which is what bind needs; a non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_qibla_compass, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiblaCompassBinding bind(@NonNull View rootView) {
    // id holds the id being looked up; after a break it still names the missing view, and the
    // error message after the block relies on that.
    int id;
    missingId: {
      id = R.id.compassLevel;
      // findChildViewById searches below rootView, so each id must belong to a descendant of the
      // root rather than the root itself.
      AppCompatImageView compassLevel = ViewBindings.findChildViewById(rootView, id);
      if (compassLevel == null) {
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

      // The root itself serves as parentLayout, so no lookup is needed; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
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

      id = R.id.tvQuiblaDegree;
      BanglaTextView tvQuiblaDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiblaDegree == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null views.
      return new ActivityQiblaCompassBinding((LinearLayout) rootView, compassLevel,
          ivCompassBaseLogo, ivErrorImage, ivIndicator, ivLevel, ivSmallCircle, parentLayout,
          rlCompassContainer, rlCompassMain, tvCountryName, tvNote, tvQuiblaDegree);
    }
    // Example: if every lookup before tvNote succeeds but tvNote is absent, id still equals
    // R.id.tvNote, and getResourceName turns it into a package:id/tvNote name that the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
