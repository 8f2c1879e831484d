/*
 * Gives typed access to the intro_location_fragment layout, whose RelativeLayout root holds image
 * views, nested layouts, a ProgressBar and five BanglaTextViews. bind resolves ten children by id
 * and exposes the root again as parentLayout, giving eleven public view fields besides rootView.
 * Both inflate overloads end in bind, which returns a fully filled instance or throws on the first
 * absent child.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class IntroLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivArrow is searched first, so its absence is reported even when other children are missing
   * too.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivPrayerIcon;

  @NonNull
  public final RelativeLayout layoutEnableLocation;

  @NonNull
  public final LinearLayout layoutSkip;

  /**
   * Same object as rootView, typed RelativeLayout like the root.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BanglaTextView tvEnableLocation;

  @NonNull
  public final BanglaTextView tvHeader;

  @NonNull
  public final BanglaTextView tvManualLocation;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvSkip;

  private IntroLocationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivPrayerIcon,
      @NonNull RelativeLayout layoutEnableLocation, @NonNull LinearLayout layoutSkip,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull BanglaTextView tvEnableLocation, @NonNull BanglaTextView tvHeader,
      @NonNull BanglaTextView tvManualLocation, @NonNull BanglaTextView tvMessage,
      @NonNull BanglaTextView tvSkip) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPrayerIcon = ivPrayerIcon;
    this.layoutEnableLocation = layoutEnableLocation;
    this.layoutSkip = layoutSkip;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.tvEnableLocation = tvEnableLocation;
    this.tvHeader = tvHeader;
    this.tvManualLocation = tvManualLocation;
    this.tvMessage = tvMessage;
    this.tvSkip = tvSkip;
  }

  /**
   * getRoot returns RelativeLayout, narrower than the View the interface declares, so callers can
   * use the root's layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller receives a detached root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, never the parent, which
    // bind requires for its casts. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.intro_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroLocationFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // id sits outside the labeled block so the last attempted id survives a break and feeds the
    // error message.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPrayerIcon;
      AppCompatImageView ivPrayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayerIcon == null) {
        break missingId;
      }

      id = R.id.layoutEnableLocation;
      RelativeLayout layoutEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableLocation == null) {
        break missingId;
      }

      id = R.id.layoutSkip;
      LinearLayout layoutSkip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkip == null) {
        break missingId;
      }

      // parentLayout is taken from the root with no lookup and no change to id. A root that is not
      // a RelativeLayout throws ClassCastException here, after four children have already been
      // found, rather than the missing-view exception.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEnableLocation;
      BanglaTextView tvEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableLocation == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      BanglaTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvManualLocation;
      BanglaTextView tvManualLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvManualLocation == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      BanglaTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups have returned non-null views.
      return new IntroLocationFragmentBinding((RelativeLayout) rootView, ivArrow, ivPrayerIcon,
          layoutEnableLocation, layoutSkip, parentLayout, progressBar, tvEnableLocation, tvHeader,
          tvManualLocation, tvMessage, tvSkip);
    }
    // If ivArrow, ivPrayerIcon and layoutEnableLocation are found but layoutSkip is not, id is
    // R.id.layoutSkip here, progressBar and the later views are never searched, and the message
    // names layoutSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
