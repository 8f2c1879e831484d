/*
 * Maps the landscape tutorial layout onto typed fields, with the same six children as the portrait
 * binding: background views, title and skip texts and a video player. bind checks
 * navBarBackground, status_bg, tvSkip, tvTitle and youtube_player in that order and reuses the
 * root as parentLayout. It builds the object only once all five lookups succeed.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class ActivityTutorialLandBinding implements ViewBinding {
  /**
   * Same object as parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View navBarBackground;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View statusBg;

  @NonNull
  public final BanglaTextView tvSkip;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private ActivityTutorialLandBinding(@NonNull LinearLayout rootView,
      @NonNull View navBarBackground, @NonNull LinearLayout parentLayout, @NonNull View statusBg,
      @NonNull BanglaTextView tvSkip, @NonNull BanglaTextView tvTitle,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.navBarBackground = navBarBackground;
    this.parentLayout = parentLayout;
    this.statusBg = statusBg;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attaching under the flag below; when that flag is true, parent must not be
    // null.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_tutorial_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialLandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, which escapes bind
      // in place of the missing-view exception.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvSkip;
      BanglaTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.youtube_player;
      // Example: with every other view present and youtube_player absent, id still holds
      // youtube_player's id when the block is left, so the message names it.
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      return new ActivityTutorialLandBinding((LinearLayout) rootView, navBarBackground,
          parentLayout, statusBg, tvSkip, tvTitle, youtubePlayer);
    }
    // getResourceName expands the id into package:id/name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
