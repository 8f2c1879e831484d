/*
 * Holds typed references to the views of the layout_reading_type layout so callers can reach each
 * one without doing their own id lookups. The inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up sixteen required children by id, checks that each one
 * is present, and hands them with the root to the private constructor. A caller can also call bind
 * on a tree it inflated itself, as long as the root is a LinearLayout and all those ids sit below
 * it.
 */
package com.melvolio.pdf.databinding;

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

import com.melvolio.core_module.AssetImageView;
import com.melvolio.pdf.R;

public final class LayoutReadingTypeBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot; it is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set only by the constructor, so each always refers to the
   * child bind found under that id; they come in sets sharing a suffix (ContinuousPages,
   * PageByPage, ReadingMode, NightMode), with the NightMode set holding a switch where the others
   * hold a Check image.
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
   * Private, so instances come only from bind, directly or through inflate, and bind passes no
   * null argument.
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
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and must be added
   * somewhere by the caller to be shown.
   */
  @NonNull
  public static LayoutReadingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, not the parent;
    // a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_reading_type, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found below rootView in the order listed, and lookup stops at the first one that
   * is absent; the cast to LinearLayout comes only after all sixteen are found, so a root of
   * another type raises ClassCastException only when every child exists.
   */
  @NonNull
  public static LayoutReadingTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break jumps past the return to the error path with id still holding the failed lookup:
    // if tvNightMode is missing but all earlier views exist, id ends as R.id.tvNightMode and the
    // views already found are discarded.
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

      return new LayoutReadingTypeBinding((LinearLayout) rootView, ivContinuousPages,
          ivContinuousPagesCheck, ivNightMode, ivPageByPage, ivPageByPageCheck, ivReadingMode,
          ivReadingModeCheck, layoutContinuousPages, layoutNightMode, layoutPageByPage,
          layoutReadingMode, switchNightMode, tvContinuousPages, tvNightMode, tvPageByPage,
          tvReadingMode);
    }
    // Turns the recorded int id into its full resource name so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a fully filled binding or throws; it never returns a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
