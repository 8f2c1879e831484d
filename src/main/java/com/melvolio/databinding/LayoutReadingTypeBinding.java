/*
 * Gives typed, direct access to the root LinearLayout and sixteen child views of the
 * layout_reading_type layout. The fields fall into four name groups: continuous pages, page by
 * page, reading mode and night mode. Each group has a RelativeLayout, an image and a text view;
 * the first three also carry a check image, and night mode carries a SwitchCompat. Both inflate
 * overloads funnel into bind, which resolves every id in declaration order and throws on the first
 * one missing. Instances are built only by bind through the private constructor, so no field is
 * ever null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.AssetImageView;

public final class LayoutReadingTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was handed, so the binding and its caller share
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three main option images are AssetImageView, while their check marks and ivNightMode are
   * AppCompatImageView; code that touches them needs the matching type.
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
   * As a SwitchCompat, its state is read and changed through the CompoundButton API, such as
   * isChecked, setChecked and setOnCheckedChangeListener.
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
   * Parameters follow the alphabetical field order that bind also uses. Four RelativeLayouts and
   * four AppCompatTextViews sit side by side, so a swapped pair would compile and silently bind
   * the wrong views.
   */
  private LayoutReadingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AssetImageView ivContinuousPages,
      @NonNull AppCompatImageView ivContinuousPagesCheck, @NonNull AppCompatImageView ivNightMode,
      @NonNull AssetImageView ivPageByPage, @NonNull AppCompatImageView ivPageByPageCheck,
      @NonNull AssetImageView ivReadingMode, @NonNull AppCompatImageView ivReadingModeCheck,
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
    return rootView;
  }

  /**
   * Same as passing a null parent and false: nothing is attached, and root layout_ attributes
   * needing parent LayoutParams are dropped.
   */
  @NonNull
  public static LayoutReadingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root, which bind casts to
    // LinearLayout; with it true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_reading_type, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException, so that
    // combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view whose root is a LinearLayout with all sixteen ids beneath it, not only on
   * views from inflate.
   */
  @NonNull
  public static LayoutReadingTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out to the throw below, leaving id on the failed lookup, and later
    // ids are never searched. Example: if ivNightMode and tvReadingMode are both missing, the
    // first two lookups succeed. The third sets id to R.id.ivNightMode and breaks, so only
    // ivNightMode is reported.
    missingId: {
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

      // Reached only after all sixteen lookups succeed; a root of a type other than LinearLayout
      // throws ClassCastException here.
      return new LayoutReadingTypeBinding((LinearLayout) rootView, ivContinuousPages,
          ivContinuousPagesCheck, ivNightMode, ivPageByPage, ivPageByPageCheck, ivReadingMode,
          ivReadingModeCheck, layoutContinuousPages, layoutNightMode, layoutPageByPage,
          layoutReadingMode, switchNightMode, tvContinuousPages, tvNightMode, tvPageByPage,
          tvReadingMode);
    }
    // Converts the failing numeric id into its full resource name; an id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
