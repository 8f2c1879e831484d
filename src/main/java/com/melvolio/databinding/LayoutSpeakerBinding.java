/*
 * Binds the speaker card layout. inflate creates R.layout.layout_speaker and passes its root to
 * bind. bind casts that root to the CardView used for both getRoot() and cardBg, then finds the
 * image and text children by id. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutSpeakerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final CardView cardBg;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final AppCompatImageView ivSpeakerBookmark;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvFeaturedLecture;

  @NonNull
  public final BanglaTextView tvSpeakerTitle;

  private LayoutSpeakerBinding(@NonNull CardView rootView, @NonNull CardView cardBg,
      @NonNull ImageView ivSpeaker, @NonNull AppCompatImageView ivSpeakerBookmark,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvFeaturedLecture,
      @NonNull BanglaTextView tvSpeakerTitle) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.ivSpeaker = ivSpeaker;
    this.ivSpeakerBookmark = ivSpeakerBookmark;
    this.tvDetails = tvDetails;
    this.tvFeaturedLecture = tvFeaturedLecture;
    this.tvSpeakerTitle = tvSpeakerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes resolve against the parent while
    // keeping attachment in this method, so bind receives the card itself.
    View root = inflater.inflate(R.layout.layout_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeakerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails at once with
      // ClassCastException, never with the missing-view message.
      CardView cardBg = (CardView) rootView;

      id = R.id.ivSpeaker;
      // Lookups run in field order. If both tvDetails and tvSpeakerTitle are absent, only
      // tvDetails is reported, because the break happens at the first failure.
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivSpeakerBookmark;
      AppCompatImageView ivSpeakerBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerBookmark == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvFeaturedLecture;
      AppCompatTextView tvFeaturedLecture = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedLecture == null) {
        break missingId;
      }

      id = R.id.tvSpeakerTitle;
      BanglaTextView tvSpeakerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerTitle == null) {
        break missingId;
      }

      return new LayoutSpeakerBinding((CardView) rootView, cardBg, ivSpeaker, ivSpeakerBookmark,
          tvDetails, tvFeaturedLecture, tvSpeakerTitle);
    }
    // Turns the failed id into its resource name, such as package:id/ivSpeakerBookmark, so the
    // exception names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
