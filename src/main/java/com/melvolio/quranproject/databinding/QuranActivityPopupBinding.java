/*
 * Gives typed access to the views of the quran_activity_popup layout. inflate builds the tree and
 * passes it to bind, which checks twelve ids in a fixed order and takes the container field as the
 * root itself. If every lookup finds its view, bind returns a binding with all fields set.
 * Otherwise it throws a NullPointerException naming the first missing id. Callers then use the
 * public fields and add getRoot() to the UI.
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

public final class QuranActivityPopupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(). It is the same object as container, because both come
   * from casting the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backward;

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
  public final LinearLayout popupContainer2;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  private QuranActivityPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView backward,
      @NonNull LinearLayout container, @NonNull ImageView expandedImage1,
      @NonNull ImageView expandedImage2, @NonNull ImageView forward,
      @NonNull LinearLayout linearExpandedImage, @NonNull ImageView play,
      @NonNull LinearLayout popupContainer2, @NonNull SeekBar seekBar1, @NonNull ImageView stop,
      @NonNull TextView tvTime, @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backward = backward;
    this.container = container;
    this.expandedImage1 = expandedImage1;
    this.expandedImage2 = expandedImage2;
    this.forward = forward;
    this.linearExpandedImage = linearExpandedImage;
    this.play = play;
    this.popupContainer2 = popupContainer2;
    this.seekBar1 = seekBar1;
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
  public static QuranActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attachment happens through the
    // addView below.
    View root = inflater.inflate(R.layout.quran_activity_popup, parent, false);
    // Reached only when attachToParent is true, and then parent must be non-null, since addView is
    // called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranActivityPopupBinding bind(@NonNull View rootView) {
    // Written before every lookup, so after a break it identifies the view that was not found.
    int id;
    // A null lookup exits the block immediately, and the later ids are never searched. For
    // example, if backward, expanded_image1 and expanded_image2 are found but forward is not, id
    // is R.id.forward at the break. The message then names that id.
    missingId: {
      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      // container is the root itself, cast without a lookup or null check. A non-LinearLayout root
      // throws ClassCastException here, before the other eleven lookups run.
      LinearLayout container = (LinearLayout) rootView;

      // The field expandedImage1 holds the view with id expanded_image1. Several ids in this
      // layout use snake_case while their fields are camelCase.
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

      id = R.id.popupContainer2;
      LinearLayout popupContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer2 == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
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

      // Reached only when all twelve lookups succeeded. The root is cast again for rootView, so
      // rootView and container are the same object.
      return new QuranActivityPopupBinding((LinearLayout) rootView, backward, container,
          expandedImage1, expandedImage2, forward, linearExpandedImage, play, popupContainer2,
          seekBar1, stop, tvTime, tvTimeDuration, tvTitle);
    }
    // The id left from the failed step is converted to its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
