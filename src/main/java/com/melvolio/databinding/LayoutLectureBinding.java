/*
 * Binds the layout_lecture card to typed fields for the CardView root, an image view and four text
 * views. inflate passes the inflated root to bind. bind casts the root, looks up each child by id
 * in order, and either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutLectureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardBg;

  @NonNull
  public final ImageView ivLecture;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * cardBg and rootView refer to the same CardView, both set from the single root given to bind.
   */
  private LayoutLectureBinding(@NonNull CardView rootView, @NonNull CardView cardBg,
      @NonNull ImageView ivLecture, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.ivLecture = ivLecture;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, even when attaching is requested; the addView call
    // below does the attaching.
    View root = inflater.inflate(R.layout.layout_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLectureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by a cast before any lookup, because findChildViewById searches only the
      // root's children; a root that is not a CardView throws ClassCastException here, ahead of
      // any missing-view error.
      CardView cardBg = (CardView) rootView;

      id = R.id.ivLecture;
      ImageView ivLecture = ViewBindings.findChildViewById(rootView, id);
      if (ivLecture == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all five children exist below the
      // card.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutLectureBinding((CardView) rootView, cardBg, ivLecture, tvDescription,
          tvDetails, tvDuration, tvTitle);
    }
    // If tvDetails and tvTitle are both missing, id holds R.id.tvDetails, because that id is
    // assigned and fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
