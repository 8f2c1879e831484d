/*
 * Binds a speaker card layout, exposing the card, the speaker image and bookmark icon, and three
 * text views as typed fields. inflate reads the layout and calls bind, which casts the root to the
 * card and then finds each child by id. The constructor runs only once every child is found.
 * Otherwise bind throws a NullPointerException naming the first id it missed.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class LayoutSpeakerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same CardView object as cardBg.
   */
  @NonNull
  private final CardView rootView;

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
    // The parent only supplies layout params here; attaching happens in the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first set, but it never breaks out of the block, so every
      // break that follows leaves id assigned. A root that is not a CardView throws
      // ClassCastException here.
      CardView cardBg = (CardView) rootView;

      id = R.id.ivSpeaker;
      // Searches below the root; a null result means the layout lacks this view and ends the
      // lookup.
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
    // Example: with ivSpeaker and ivSpeakerBookmark present but tvDetails absent, id is
    // R.id.tvDetails at the break, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
