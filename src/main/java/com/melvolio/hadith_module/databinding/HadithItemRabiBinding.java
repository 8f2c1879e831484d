/*
 * Wraps the hadith_item_rabi layout, holding its root LinearLayout and thirteen child views so
 * callers use fields instead of repeated lookups. Both inflate overloads build the view tree with
 * LayoutInflater and pass it to bind. bind finds every child by ID and builds the binding only
 * when all of them are present. The first absent child stops binding with a NullPointerException
 * that names that ID, so a binding object always has every field set.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.ArabicBanglaTextView;
import com.melvolio.core_module.AssetImageView;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class HadithItemRabiBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot. bind gets it by
   * casting the view it is given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvBiography;

  @NonNull
  public final CardView cvNarratedHadith;

  @NonNull
  public final AssetImageView ivBiography;

  @NonNull
  public final AssetImageView ivNarratedHadith;

  @NonNull
  public final LinearLayout layoutBiography;

  @NonNull
  public final LinearLayout layoutNarratedHadith;

  @NonNull
  public final BanglaTextView tvBiography;

  @NonNull
  public final BanglaTextView tvNarratedHadith;

  @NonNull
  public final BanglaTextView tvNo;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final ArabicBanglaTextView tvTitleAr;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded, so no
   * argument reaching here is null.
   */
  private HadithItemRabiBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cvBiography, @NonNull CardView cvNarratedHadith,
      @NonNull AssetImageView ivBiography, @NonNull AssetImageView ivNarratedHadith,
      @NonNull LinearLayout layoutBiography, @NonNull LinearLayout layoutNarratedHadith,
      @NonNull BanglaTextView tvBiography, @NonNull BanglaTextView tvNarratedHadith,
      @NonNull BanglaTextView tvNo, @NonNull BanglaTextView tvSubTitle,
      @NonNull BanglaTextView tvTitle, @NonNull ArabicBanglaTextView tvTitleAr) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvBiography = cvBiography;
    this.cvNarratedHadith = cvNarratedHadith;
    this.ivBiography = ivBiography;
    this.ivNarratedHadith = ivNarratedHadith;
    this.layoutBiography = layoutBiography;
    this.layoutNarratedHadith = layoutNarratedHadith;
    this.tvBiography = tvBiography;
    this.tvNarratedHadith = tvNarratedHadith;
    this.tvNo = tvNo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleAr = tvTitleAr;
  }

  /**
   * Returns the same LinearLayout that bind received; each public field points into this root's
   * subtree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the root's layout_ attributes; use the
   * three-argument form when those attributes matter.
   */
  @NonNull
  public static HadithItemRabiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root still gets LayoutParams of the parent's
   * type, then adds it by hand when attachToParent is true. A true flag requires a non-null
   * parent, because addView is called on it directly. bind runs after the add, so a missing child
   * throws only after the root is already inside parent.
   */
  @NonNull
  public static HadithItemRabiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hadith_item_rabi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The single id variable is overwritten before each lookup, so after a break it still holds the
   * ID that failed.
   */
  @NonNull
  public static HadithItemRabiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvBiography;
      CardView cvBiography = ViewBindings.findChildViewById(rootView, id);
      if (cvBiography == null) {
        break missingId;
      }

      id = R.id.cvNarratedHadith;
      CardView cvNarratedHadith = ViewBindings.findChildViewById(rootView, id);
      if (cvNarratedHadith == null) {
        break missingId;
      }

      id = R.id.ivBiography;
      AssetImageView ivBiography = ViewBindings.findChildViewById(rootView, id);
      if (ivBiography == null) {
        break missingId;
      }

      id = R.id.ivNarratedHadith;
      AssetImageView ivNarratedHadith = ViewBindings.findChildViewById(rootView, id);
      if (ivNarratedHadith == null) {
        break missingId;
      }

      id = R.id.layoutBiography;
      LinearLayout layoutBiography = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiography == null) {
        break missingId;
      }

      id = R.id.layoutNarratedHadith;
      LinearLayout layoutNarratedHadith = ViewBindings.findChildViewById(rootView, id);
      if (layoutNarratedHadith == null) {
        break missingId;
      }

      id = R.id.tvBiography;
      BanglaTextView tvBiography = ViewBindings.findChildViewById(rootView, id);
      if (tvBiography == null) {
        break missingId;
      }

      id = R.id.tvNarratedHadith;
      BanglaTextView tvNarratedHadith = ViewBindings.findChildViewById(rootView, id);
      if (tvNarratedHadith == null) {
        break missingId;
      }

      id = R.id.tvNo;
      BanglaTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      BanglaTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAr;
      ArabicBanglaTextView tvTitleAr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAr == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new HadithItemRabiBinding((LinearLayout) rootView, cardView, cvBiography,
          cvNarratedHadith, ivBiography, ivNarratedHadith, layoutBiography, layoutNarratedHadith,
          tvBiography, tvNarratedHadith, tvNo, tvSubTitle, tvTitle, tvTitleAr);
    }
    // Turns the failing integer ID into its resource name, so a missing tvSubTitle gives a message
    // ending in id/tvSubTitle. Only the first missing view is reported, even when later ones are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
