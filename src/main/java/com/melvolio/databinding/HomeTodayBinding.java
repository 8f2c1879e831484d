/*
 * Wraps the views of the home_today layout, whose root is a CardView, in one object with a typed
 * field for each view. Either inflate overload creates the view tree and hands it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up every required child by ID
 * in a fixed order and builds the binding only when all of them are found. The first absent ID
 * stops binding with an exception that names that ID.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * Holds references only: it adds no listeners and keeps no other state, so callers set text and
 * clicks through the public fields.
 */
public final class HomeTodayBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot; it is the same object as
   * layoutToday.
   */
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
   * Not found by a child lookup: bind fills it by casting the root, so it always equals getRoot().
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

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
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
   * Inflates with no parent, so the root's layout parameters from the XML have no container to
   * resolve against; use the three-argument form when the root goes into a known ViewGroup.
   */
  @NonNull
  public static HomeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attaching, so the parent only supplies layout
    // parameters and addView below does the attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.home_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTodayBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found; if
    // tvTodayNext is absent, id equals R.id.tvTodayNext when the message is built.
    int id;
    // A failed lookup breaks out to the error path below, while success returns from inside, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ivTodayAmalTitle;
      // findChildViewById searches the root's descendants, and its result is cast to the
      // variable's type, so a view with this ID but another class throws ClassCastException
      // instead of taking the missing-view path.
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

      // The root itself, not a lookup, so it needs no null check; a root that is not a CardView
      // throws ClassCastException here.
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

      return new HomeTodayBinding((CardView) rootView, ivTodayAmalTitle, ivTodayBookmark,
          ivTodayNext, ivTodayReadMore, ivTodayShare, layoutToday, layoutTodayBookmark,
          layoutTodayNext, layoutTodayReadMore, layoutTodayShare, tvTodayAmal, tvTodayAmalTitle,
          tvTodayBookmark, tvTodayNext, tvTodayReadMore, tvTodayShare);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
