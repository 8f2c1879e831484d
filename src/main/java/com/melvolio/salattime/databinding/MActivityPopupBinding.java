/*
 * Binds the m_activity_popup layout to typed fields: playback controls, a SeekBar, time and title
 * text views, two expanded images and their LinearLayout holder. inflate builds and optionally
 * attaches the tree, then bind looks up eleven required children and hands them, with the root, to
 * the private constructor. container is the root itself, taken by a cast rather than by lookup.
 * Ids come mostly from the com.melvolio.salattime R class, with root_layout and tvTitle from
 * com.melvolio.namajtime. bind throws NullPointerException naming the first missing child.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextViewAlways;

public final class MActivityPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backward;

  /**
   * Same object as rootView, assigned by a cast rather than a lookup, so it can never be reported
   * missing.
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

  /**
   * Required child of the root; if it is absent, bind fails even though container always exists.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final BanglaTextViewAlways tvTime;

  @NonNull
  public final BanglaTextViewAlways tvTimeDuration;

  @NonNull
  public final BanglaTextViewAlways tvTitle;

  private MActivityPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView backward,
      @NonNull LinearLayout container, @NonNull ImageView expandedImage1,
      @NonNull ImageView expandedImage2, @NonNull ImageView forward,
      @NonNull LinearLayout linearExpandedImage, @NonNull ImageView play,
      @NonNull LinearLayout rootLayout, @NonNull SeekBar seekBar1,
      @NonNull BanglaTextViewAlways tvTime, @NonNull BanglaTextViewAlways tvTimeDuration,
      @NonNull BanglaTextViewAlways tvTitle) {
    this.rootView = rootView;
    this.backward = backward;
    this.container = container;
    this.expandedImage1 = expandedImage1;
    this.expandedImage2 = expandedImage2;
    this.forward = forward;
    this.linearExpandedImage = linearExpandedImage;
    this.play = play;
    this.rootLayout = rootLayout;
    this.seekBar1 = seekBar1;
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
  public static MActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.m_activity_popup, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the failure message names the view just searched; the
      // lookups run in the order the fields are declared.
      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      // No id is assigned for this step, and no break can happen here; a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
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

      // root_layout comes from the com.melvolio.namajtime R class and is searched for as a child, so it
      // is a distinct view from container.
      id = com.melvolio.namajtime.R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BanglaTextViewAlways tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      BanglaTextViewAlways tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      // tvTitle also resolves through the com.melvolio.namajtime R class; a mismatch with the layout's
      // ids would surface here as a missing view.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextViewAlways tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container receive the same object; the thirteen arguments must keep the
      // constructor's order.
      return new MActivityPopupBinding((LinearLayout) rootView, backward, container, expandedImage1,
          expandedImage2, forward, linearExpandedImage, play, rootLayout, seekBar1, tvTime,
          tvTimeDuration, tvTitle);
    }
    // For example, if only tvTitle is absent, id is com.melvolio.namajtime.R.id.tvTitle, and its
    // name is resolved through the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
