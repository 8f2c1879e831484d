/*
 * Binds the rating dialog layout: a LinearLayout root with two images, a rotating rating bar, a
 * title, details, previously-rated text, a rate label and a rating-action text. inflate creates
 * the tree and passes the root to bind, which checks eight children by ID in a fixed order and
 * builds the binding only when every one is present. layoutRating is the root itself, not a
 * looked-up child.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.BanglaTextViewBig;
import com.willy.ratingbar.RotationRatingBar;

/**
 * A view binding class for the layout file {@code layout_dialog_rating.xml}.
 */
@SuppressWarnings("ALL")
public final class LayoutDialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final AppCompatImageView ivRating;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final BanglaTextView tvDetails;

  /**
   * This is the only BanglaTextViewBig field. If the view under this ID is of another class, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BanglaTextViewBig tvPreviouslyRated;

  @NonNull
  public final BanglaTextView tvRate;

  @NonNull
  public final BanglaTextView tvRatingAction;

  @NonNull
  public final BanglaTextView tvTitle;

  private LayoutDialogRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRate, @NonNull AppCompatImageView ivRating,
      @NonNull LinearLayout layoutRating, @NonNull RotationRatingBar ratingBar,
      @NonNull BanglaTextView tvDetails, @NonNull BanglaTextViewBig tvPreviouslyRated,
      @NonNull BanglaTextView tvRate, @NonNull BanglaTextView tvRatingAction,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.ivRate = ivRate;
    this.ivRating = ivRating;
    this.layoutRating = layoutRating;
    this.ratingBar = ratingBar;
    this.tvDetails = tvDetails;
    this.tvPreviouslyRated = tvPreviouslyRated;
    this.tvRate = tvRate;
    this.tvRatingAction = tvRatingAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's root; the parent, if given,
    // only provides layout params. Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result from any lookup breaks out of this block, so later children are never
      // searched and id names the one that failed.
      id = R.id.ivRate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivRating;
      AppCompatImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      // The cast runs after ivRate and ivRating are found, so a root of another type fails here
      // with ClassCastException rather than a missing-ID error.
      LinearLayout layoutRating = (LinearLayout) rootView;

      id = R.id.ratingBar;
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvPreviouslyRated;
      BanglaTextViewBig tvPreviouslyRated = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviouslyRated == null) {
        break missingId;
      }

      id = R.id.tvRate;
      BanglaTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRatingAction;
      BanglaTextView tvRatingAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAction == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as layoutRating.
      return new LayoutDialogRatingBinding((LinearLayout) rootView, ivRate, ivRating, layoutRating,
          ratingBar, tvDetails, tvPreviouslyRated, tvRate, tvRatingAction, tvTitle);
    }
    // Example: if tvRate is missing, ivRate through tvPreviouslyRated have been found, id holds
    // tvRate's ID, and the message names tvRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
