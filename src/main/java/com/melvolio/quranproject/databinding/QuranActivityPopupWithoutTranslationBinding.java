/*
 * Holds direct references to the views of the quran_activity_popup_without_translation layout.
 * These are a LinearLayout root, image views named backward, play, stop and forward, two expanded
 * images inside a nested LinearLayout, a SeekBar and three text views. Callers get an instance
 * from inflate, which builds the view tree from the layout resource and can add it to a parent, or
 * from bind, which wraps a tree that is already inflated. bind looks up each required child by id
 * and throws a NullPointerException naming the first id it cannot find, so every field of a
 * returned instance is set.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QuranActivityPopupWithoutTranslationBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. The container field refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backward;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView expandedImage1;

  @NonNull
  public final ImageView expandedImage2;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final LinearLayout linearExpandedImage;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout popupContainer3;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected null for every view
   * passed here.
   */
  private QuranActivityPopupWithoutTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backward, @NonNull LinearLayout container,
      @NonNull ImageView expandedImage1, @NonNull ImageView expandedImage2,
      @NonNull ImageView forward, @NonNull LinearLayout linearExpandedImage,
      @NonNull ImageView play, @NonNull LinearLayout popupContainer3, @NonNull SeekBar seekBar3,
      @NonNull ImageView stop, @NonNull TextView tvTime, @NonNull TextView tvTimeDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backward = backward;
    this.container = container;
    this.expandedImage1 = expandedImage1;
    this.expandedImage2 = expandedImage2;
    this.forward = forward;
    this.linearExpandedImage = linearExpandedImage;
    this.play = play;
    this.popupContainer3 = popupContainer3;
    this.seekBar3 = seekBar3;
    this.stop = stop;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranActivityPopupWithoutTranslationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the resource are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranActivityPopupWithoutTranslationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout parameters can be built for it, but always passes false
    // here. Attaching is done separately by addView below, so when attachToParent is true a null
    // parent throws at that call.
    View root = inflater.inflate(R.layout.quran_activity_popup_without_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same id checks it would run on a tree inflated anywhere else.
    return bind(root);
  }

  @NonNull
  public static QuranActivityPopupWithoutTranslationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A null result breaks out of this labeled
    // block with id still naming the missing view, so the code after the block knows which one
    // failed. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, before any later id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.expanded_image1;
      ImageView expandedImage1 = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage1 == null) {
        break missingId;
      }

      id = R.id.expanded_image2;
      ImageView expandedImage2 = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage2 == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.linear_expanded_image;
      LinearLayout linearExpandedImage = ViewBindings.findChildViewById(rootView, id);
      if (linearExpandedImage == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.popupContainer3;
      LinearLayout popupContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer3 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views. The root is cast again for the
      // rootView argument.
      return new QuranActivityPopupWithoutTranslationBinding((LinearLayout) rootView, backward,
          container, expandedImage1, expandedImage2, forward, linearExpandedImage, play,
          popupContainer3, seekBar3, stop, tvTime, tvTimeDuration, tvTitle);
    }
    // getResourceName turns the numeric id left by the failed step into its package-qualified
    // resource name, so the message names the missing entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
