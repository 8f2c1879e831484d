/*
 * Maps the tutorial layout onto typed fields: title and skip texts, a video player view and two
 * background views. Inflation passes the root to bind, which checks each required child in order.
 * Between the first and second lookup it takes the root itself as parentLayout, and it builds the
 * object only once all are found.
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

public final class ActivityTutorialBinding implements ViewBinding {
  /**
   * Same object as parentLayout, and getRoot returns it.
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

  private ActivityTutorialBinding(@NonNull LinearLayout rootView, @NonNull View navBarBackground,
      @NonNull LinearLayout parentLayout, @NonNull View statusBg, @NonNull BanglaTextView tvSkip,
      @NonNull BanglaTextView tvTitle, @NonNull YouTubePlayerView youtubePlayer) {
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
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is added to parent below only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup, so a root of another type throws
      // ClassCastException here, before status_bg, tvSkip, tvTitle or youtube_player are checked.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvSkip;
      // Each lookup casts its result to the declared type on assignment, so a view with this id
      // that is not a BanglaTextView throws ClassCastException rather than breaking out.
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
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      return new ActivityTutorialBinding((LinearLayout) rootView, navBarBackground, parentLayout,
          statusBg, tvSkip, tvTitle, youtubePlayer);
    }
    // id holds the last lookup tried; for example, with navBarBackground present and status_bg
    // missing, the message names status_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
