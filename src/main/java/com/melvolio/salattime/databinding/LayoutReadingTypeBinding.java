/*
 * Holds typed references to sixteen views in the reading-type layout: four RelativeLayout
 * containers, four text views, three AssetImageView icons, four plain image views and a
 * SwitchCompat. The inflate overloads create the LinearLayout root and hand it to bind. bind
 * resolves every child by ID in field order and throws on the first one missing. The binding holds
 * no state of its own, so any checked or switched state lives in the views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.AssetImageView;

/**
 * Unlike the profile binding, the root here is not exposed as a named field and can be reached
 * only through getRoot().
 */
public final class LayoutReadingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each AssetImageView pairs by name with an AppCompatImageView ending in Check. The two are
   * looked up independently, so either one can be the view reported missing.
   */
  @NonNull
  public final AssetImageView ivContinuousPages;

  @NonNull
  public final AppCompatImageView ivContinuousPagesCheck;

  @NonNull
  public final AppCompatImageView ivNightMode;

  @NonNull
  public final AssetImageView ivPageByPage;

  @NonNull
  public final AppCompatImageView ivPageByPageCheck;

  @NonNull
  public final AssetImageView ivReadingMode;

  @NonNull
  public final AppCompatImageView ivReadingModeCheck;

  @NonNull
  public final RelativeLayout layoutContinuousPages;

  @NonNull
  public final RelativeLayout layoutNightMode;

  @NonNull
  public final RelativeLayout layoutPageByPage;

  @NonNull
  public final RelativeLayout layoutReadingMode;

  /**
   * This SwitchCompat is the only switch in the layout, and its checked state is read from the
   * view, not from this binding.
   */
  @NonNull
  public final SwitchCompat switchNightMode;

  @NonNull
  public final AppCompatTextView tvContinuousPages;

  @NonNull
  public final AppCompatTextView tvNightMode;

  @NonNull
  public final AppCompatTextView tvPageByPage;

  @NonNull
  public final AppCompatTextView tvReadingMode;

  /**
   * The argument order must match the call at the end of bind exactly. Many parameters share a
   * type, so a swapped pair would still compile and silently bind the wrong view.
   */
  private LayoutReadingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AssetImageView ivContinuousPages, @NonNull AppCompatImageView ivContinuousPagesCheck,
      @NonNull AppCompatImageView ivNightMode, @NonNull AssetImageView ivPageByPage,
      @NonNull AppCompatImageView ivPageByPageCheck, @NonNull AssetImageView ivReadingMode,
      @NonNull AppCompatImageView ivReadingModeCheck,
      @NonNull RelativeLayout layoutContinuousPages, @NonNull RelativeLayout layoutNightMode,
      @NonNull RelativeLayout layoutPageByPage, @NonNull RelativeLayout layoutReadingMode,
      @NonNull SwitchCompat switchNightMode, @NonNull AppCompatTextView tvContinuousPages,
      @NonNull AppCompatTextView tvNightMode, @NonNull AppCompatTextView tvPageByPage,
      @NonNull AppCompatTextView tvReadingMode) {
    this.rootView = rootView;
    this.ivContinuousPages = ivContinuousPages;
    this.ivContinuousPagesCheck = ivContinuousPagesCheck;
    this.ivNightMode = ivNightMode;
    this.ivPageByPage = ivPageByPage;
    this.ivPageByPageCheck = ivPageByPageCheck;
    this.ivReadingMode = ivReadingMode;
    this.ivReadingModeCheck = ivReadingModeCheck;
    this.layoutContinuousPages = layoutContinuousPages;
    this.layoutNightMode = layoutNightMode;
    this.layoutPageByPage = layoutPageByPage;
    this.layoutReadingMode = layoutReadingMode;
    this.switchNightMode = switchNightMode;
    this.tvContinuousPages = tvContinuousPages;
    this.tvNightMode = tvNightMode;
    this.tvPageByPage = tvPageByPage;
    this.tvReadingMode = tvReadingMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout that bind cast from its argument.
    return rootView;
  }

  /**
   * With no parent, the root element's layout parameters from the XML are not applied until the
   * caller places the view somewhere.
   */
  @NonNull
  public static LayoutReadingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutReadingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_reading_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so on failure the shared exit path below knows which
   * view was absent.
   */
  @NonNull
  public static LayoutReadingTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends in a return, so control reaches the code after it only through one of the
    // breaks.
    missingId: {
      // The first failure stops the search. For example, if both ivNightMode and tvNightMode were
      // absent, only ivNightMode would be reported, because it comes earlier.
      id = R.id.ivContinuousPages;
      AssetImageView ivContinuousPages = ViewBindings.findChildViewById(rootView, id);
      if (ivContinuousPages == null) {
        break missingId;
      }

      id = R.id.ivContinuousPagesCheck;
      AppCompatImageView ivContinuousPagesCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivContinuousPagesCheck == null) {
        break missingId;
      }

      id = R.id.ivNightMode;
      AppCompatImageView ivNightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivNightMode == null) {
        break missingId;
      }

      id = R.id.ivPageByPage;
      AssetImageView ivPageByPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPageByPage == null) {
        break missingId;
      }

      id = R.id.ivPageByPageCheck;
      AppCompatImageView ivPageByPageCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPageByPageCheck == null) {
        break missingId;
      }

      id = R.id.ivReadingMode;
      AssetImageView ivReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivReadingMode == null) {
        break missingId;
      }

      id = R.id.ivReadingModeCheck;
      AppCompatImageView ivReadingModeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivReadingModeCheck == null) {
        break missingId;
      }

      id = R.id.layoutContinuousPages;
      RelativeLayout layoutContinuousPages = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinuousPages == null) {
        break missingId;
      }

      id = R.id.layoutNightMode;
      RelativeLayout layoutNightMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightMode == null) {
        break missingId;
      }

      id = R.id.layoutPageByPage;
      RelativeLayout layoutPageByPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageByPage == null) {
        break missingId;
      }

      id = R.id.layoutReadingMode;
      RelativeLayout layoutReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadingMode == null) {
        break missingId;
      }

      id = R.id.switchNightMode;
      // findChildViewById is generic, so the declared type decides the cast. A view with this ID
      // of a class other than SwitchCompat fails with ClassCastException, not with the
      // missing-view message.
      SwitchCompat switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.tvContinuousPages;
      AppCompatTextView tvContinuousPages = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousPages == null) {
        break missingId;
      }

      id = R.id.tvNightMode;
      AppCompatTextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tvPageByPage;
      AppCompatTextView tvPageByPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPageByPage == null) {
        break missingId;
      }

      id = R.id.tvReadingMode;
      AppCompatTextView tvReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingMode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all sixteen lookups succeed.
      return new LayoutReadingTypeBinding((LinearLayout) rootView, ivContinuousPages,
          ivContinuousPagesCheck, ivNightMode, ivPageByPage, ivPageByPageCheck, ivReadingMode,
          ivReadingModeCheck, layoutContinuousPages, layoutNightMode, layoutPageByPage,
          layoutReadingMode, switchNightMode, tvContinuousPages, tvNightMode, tvPageByPage,
          tvReadingMode);
    }
    // getResourceName yields the package-qualified name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
