/*
 * Holds typed references to the views of the home_today layout, whose root is a CardView. Both
 * inflate overloads inflate that layout without letting the inflater attach it, optionally add it
 * to the parent themselves, and then hand the view to bind. bind resolves each required child by
 * ID and builds the instance through the private constructor. Every field is final and set once,
 * so getRoot and the public fields keep pointing at the views that were bound.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

/**
 * Instances come only from bind, since the constructor is private and both inflate methods end by
 * calling bind.
 */
public final class HomeTodayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivTodayAmalTitle;

  @NonNull
  public final AppCompatImageView ivTodayBookmark;

  @NonNull
  public final AppCompatImageView ivTodayNext;

  @NonNull
  public final AppCompatImageView ivTodayReadMore;

  @NonNull
  public final AppCompatImageView ivTodayShare;

  /**
   * Refers to the same CardView object as rootView, because bind assigns the root itself here
   * rather than looking up a child.
   */
  @NonNull
  public final CardView layoutToday;

  @NonNull
  public final LinearLayout layoutTodayBookmark;

  @NonNull
  public final LinearLayout layoutTodayNext;

  @NonNull
  public final LinearLayout layoutTodayReadMore;

  @NonNull
  public final LinearLayout layoutTodayShare;

  @NonNull
  public final BanglaTextView tvTodayAmal;

  @NonNull
  public final BanglaTextView tvTodayAmalTitle;

  @NonNull
  public final BanglaTextView tvTodayBookmark;

  @NonNull
  public final BanglaTextView tvTodayNext;

  @NonNull
  public final BanglaTextView tvTodayReadMore;

  @NonNull
  public final BanglaTextView tvTodayShare;

  private HomeTodayBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivTodayAmalTitle,
      @NonNull AppCompatImageView ivTodayBookmark, @NonNull AppCompatImageView ivTodayNext,
      @NonNull AppCompatImageView ivTodayReadMore, @NonNull AppCompatImageView ivTodayShare,
      @NonNull CardView layoutToday, @NonNull LinearLayout layoutTodayBookmark,
      @NonNull LinearLayout layoutTodayNext, @NonNull LinearLayout layoutTodayReadMore,
      @NonNull LinearLayout layoutTodayShare, @NonNull BanglaTextView tvTodayAmal,
      @NonNull BanglaTextView tvTodayAmalTitle, @NonNull BanglaTextView tvTodayBookmark,
      @NonNull BanglaTextView tvTodayNext, @NonNull BanglaTextView tvTodayReadMore,
      @NonNull BanglaTextView tvTodayShare) {
    this.rootView = rootView;
    this.ivTodayAmalTitle = ivTodayAmalTitle;
    this.ivTodayBookmark = ivTodayBookmark;
    this.ivTodayNext = ivTodayNext;
    this.ivTodayReadMore = ivTodayReadMore;
    this.ivTodayShare = ivTodayShare;
    this.layoutToday = layoutToday;
    this.layoutTodayBookmark = layoutTodayBookmark;
    this.layoutTodayNext = layoutTodayNext;
    this.layoutTodayReadMore = layoutTodayReadMore;
    this.layoutTodayShare = layoutTodayShare;
    this.tvTodayAmal = tvTodayAmal;
    this.tvTodayAmalTitle = tvTodayAmalTitle;
    this.tvTodayBookmark = tvTodayBookmark;
    this.tvTodayNext = tvTodayNext;
    this.tvTodayReadMore = tvTodayReadMore;
    this.tvTodayShare = tvTodayShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment, so the inflated root
   * gets no layout params from a parent.
   */
  @NonNull
  public static HomeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached; attachment, if requested, is done by addView below. When attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTodayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // Example: if the five image lookups succeed and R.id.layoutTodayBookmark finds nothing, the
      // break leaves id equal to that ID and the exception names it; the later lookups are never
      // tried.
      id = R.id.ivTodayAmalTitle;
      AppCompatImageView ivTodayAmalTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayAmalTitle == null) {
        break missingId;
      }

      id = R.id.ivTodayBookmark;
      AppCompatImageView ivTodayBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayBookmark == null) {
        break missingId;
      }

      id = R.id.ivTodayNext;
      AppCompatImageView ivTodayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayNext == null) {
        break missingId;
      }

      id = R.id.ivTodayReadMore;
      AppCompatImageView ivTodayReadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayReadMore == null) {
        break missingId;
      }

      id = R.id.ivTodayShare;
      AppCompatImageView ivTodayShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayShare == null) {
        break missingId;
      }

      // The root is taken as layoutToday with no lookup and no null check; if the inflated view is
      // not a CardView, this cast throws ClassCastException instead of the missing-view error.
      CardView layoutToday = (CardView) rootView;

      id = R.id.layoutTodayBookmark;
      LinearLayout layoutTodayBookmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayBookmark == null) {
        break missingId;
      }

      id = R.id.layoutTodayNext;
      LinearLayout layoutTodayNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayNext == null) {
        break missingId;
      }

      id = R.id.layoutTodayReadMore;
      LinearLayout layoutTodayReadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayReadMore == null) {
        break missingId;
      }

      id = R.id.layoutTodayShare;
      LinearLayout layoutTodayShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayShare == null) {
        break missingId;
      }

      id = R.id.tvTodayAmal;
      BanglaTextView tvTodayAmal = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAmal == null) {
        break missingId;
      }

      id = R.id.tvTodayAmalTitle;
      BanglaTextView tvTodayAmalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAmalTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayBookmark;
      BanglaTextView tvTodayBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayBookmark == null) {
        break missingId;
      }

      id = R.id.tvTodayNext;
      BanglaTextView tvTodayNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNext == null) {
        break missingId;
      }

      id = R.id.tvTodayReadMore;
      BanglaTextView tvTodayReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayReadMore == null) {
        break missingId;
      }

      id = R.id.tvTodayShare;
      BanglaTextView tvTodayShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayShare == null) {
        break missingId;
      }

      // The root is cast to CardView again for the rootView parameter, so rootView and layoutToday
      // end up as the same object.
      return new HomeTodayBinding((CardView) rootView, ivTodayAmalTitle, ivTodayBookmark,
          ivTodayNext, ivTodayReadMore, ivTodayShare, layoutToday, layoutTodayBookmark,
          layoutTodayNext, layoutTodayReadMore, layoutTodayShare, tvTodayAmal, tvTodayAmalTitle,
          tvTodayBookmark, tvTodayNext, tvTodayReadMore, tvTodayShare);
    }
    // Turns the failing numeric ID into its resource name, in package:type/entry form, so the
    // message identifies the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
