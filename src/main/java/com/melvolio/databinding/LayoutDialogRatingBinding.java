/*
 * Binds the rating dialog layout to typed fields. Its `LinearLayout` root holds two images, a
 * `RotationRatingBar` and five text views, one of them a `BanglaTextViewBig`. `inflate` creates
 * the tree and passes the root to `bind`. `bind` performs eight child lookups, takes the root
 * itself as `layoutRating` and hands everything to the private constructor. The first missing
 * child ends `bind` with a `NullPointerException` naming its id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;
import com.utils.BanglaTextViewBig;
import com.willy.ratingbar.RotationRatingBar;

public final class LayoutDialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final AppCompatImageView ivRating;

  /**
   * Assigned from the root in `bind`, so this is the same object `getRoot()` returns.
   */
  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final BanglaTextView tvDetails;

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
    // Uses no parent and no attach, so the caller receives a root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is passed as false so `bind` always gets the inflated root itself. Attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each search stores its id before running, which is how the code after the block knows which
    // view was absent.
    missingId: {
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

      // The root is cast between lookups: a non-`LinearLayout` root passes the `ivRate` and
      // `ivRating` checks, then throws `ClassCastException` here before `ratingBar` is searched.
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
      // The lookup's return type is inferred as `BanglaTextViewBig` from this declaration. A view
      // with this id of another class throws `ClassCastException` at this assignment.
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

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogRatingBinding((LinearLayout) rootView, ivRate, ivRating, layoutRating,
          ratingBar, tvDetails, tvPreviouslyRated, tvRate, tvRatingAction, tvTitle);
    }
    // Example: if both images are found but `ratingBar` is missing, `id` is `R.id.ratingBar`, the
    // message names that resource, and none of the five text views is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
