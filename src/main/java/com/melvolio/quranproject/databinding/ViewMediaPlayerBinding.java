/*
 * Binds the view_media_player layout, rooted in a LinearLayout, to twelve typed child views: image
 * buttons, a seek bar, two RelativeLayout containers, a LinearLayout and three text views. Both
 * inflate overloads build the tree from the layout and forward the root to bind. bind finds each
 * child by ID in alphabetical field order and only then calls the private constructor, so every
 * final field is non-null once an instance exists. The first ID that cannot be found ends the
 * search and is reported in a NullPointerException.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class ViewMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backwardButton;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  @NonNull
  public final AppCompatImageView forwardButton;

  @NonNull
  public final AppCompatImageView pauseButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final AppCompatSeekBar seekBar2;

  @NonNull
  public final AppCompatImageView stopButton;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Only bind calls this, after confirming that each argument was found.
   */
  private ViewMediaPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backwardButton, @NonNull RelativeLayout bottomRelativeLayout,
      @NonNull AppCompatImageView forwardButton, @NonNull AppCompatImageView pauseButton,
      @NonNull AppCompatImageView playButton, @NonNull LinearLayout popupContainer,
      @NonNull AppCompatSeekBar seekBar2, @NonNull AppCompatImageView stopButton,
      @NonNull RelativeLayout topRelativeLayout, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDuration, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.backwardButton = backwardButton;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.forwardButton = forwardButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.popupContainer = popupContainer;
    this.seekBar2 = seekBar2;
    this.stopButton = stopButton;
    this.topRelativeLayout = topRelativeLayout;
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
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is applied below with addView, which
    // requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.view_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the failing view. If seekBar2
    // and tvTitle were both missing, the search would end at seekBar2, the seventh lookup, and
    // tvTitle would never be checked.
    missingId: {
      id = R.id.backwardButton;
      AppCompatImageView backwardButton = ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      id = R.id.bottomRelativeLayout;
      RelativeLayout bottomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      AppCompatImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      AppCompatImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.popupContainer;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      // A view with this ID but of another class throws ClassCastException at this assignment
      // instead of breaking to the missing-ID path.
      AppCompatSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.stopButton;
      AppCompatImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.topRelativeLayout;
      RelativeLayout topRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRelativeLayout == null) {
        break missingId;
      }

      // The IDs tv_time and tv_time_duration differ from the camelCase field names, and the plain
      // TextView type accepts any TextView subclass.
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
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; getRoot returns this same object.
      return new ViewMediaPlayerBinding((LinearLayout) rootView, backwardButton,
          bottomRelativeLayout, forwardButton, pauseButton, playButton, popupContainer, seekBar2,
          stopButton, topRelativeLayout, tvTime, tvTimeDuration, tvTitle);
    }
    // getResourceName expands the stored int id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
