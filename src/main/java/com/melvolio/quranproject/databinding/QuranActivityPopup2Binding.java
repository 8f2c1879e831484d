/*
 * Gives typed access to ten required child views of the quran_activity_popup2 layout: five
 * ImageViews, a seek bar, three TextViews and a LinearLayout. The root is also a LinearLayout.
 * inflate creates the tree and hands it to bind. bind finds each child by id in a fixed order,
 * then either returns a fully filled binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QuranActivityPopup2Binding implements ViewBinding {
  /**
   * Returned by getRoot(). Unlike the popupContainer field, it comes from casting the root in
   * bind, not from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backwardButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final AppCompatSeekBar seekBar2;

  @NonNull
  public final ImageView stopButton;

  /**
   * Holds the view with id tv_time. The two time fields use snake_case ids, while the other ids
   * here match their field names.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  private QuranActivityPopup2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backwardButton, @NonNull ImageView forwardButton,
      @NonNull ImageView pauseButton, @NonNull ImageView playButton,
      @NonNull LinearLayout popupContainer, @NonNull AppCompatSeekBar seekBar2,
      @NonNull ImageView stopButton, @NonNull TextView tvTime, @NonNull TextView tvTimeDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backwardButton = backwardButton;
    this.forwardButton = forwardButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.popupContainer = popupContainer;
    this.seekBar2 = seekBar2;
    this.stopButton = stopButton;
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
  public static QuranActivityPopup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranActivityPopup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, parent is used only to build layout params. The view is
    // attached by addView when attachToParent is set, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.quran_activity_popup2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranActivityPopup2Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so the value left after a break is the id of the absent view.
    int id;
    // Any null lookup leaves this block. For example, if the four buttons backward, forward, pause
    // and play are found but popupContainer is not, id stays R.id.popupContainer. The remaining
    // five ids are never checked.
    missingId: {
      id = R.id.backwardButton;
      ImageView backwardButton = ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.popupContainer;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      AppCompatSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.stopButton;
      ImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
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

      // The root is cast here with no id check. A root that is not a LinearLayout throws
      // ClassCastException, even after all ten children were found.
      return new QuranActivityPopup2Binding((LinearLayout) rootView, backwardButton, forwardButton,
          pauseButton, playButton, popupContainer, seekBar2, stopButton, tvTime, tvTimeDuration,
          tvTitle);
    }
    // The failing id is mapped to its resource name, so the NullPointerException message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
