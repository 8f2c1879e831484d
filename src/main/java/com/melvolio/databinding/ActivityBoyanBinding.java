/*
 * Binds the activity_boyan layout, whose LinearLayout root holds a YouTubePlayerView, two plain
 * background views and an optional bottom LinearLayout. inflate builds the view tree and hands its
 * root to bind. bind resolves each child by ID in a fixed order and stops at the first required
 * view that is missing, reporting its resource name. bottomLayout is the one field allowed to be
 * null, and parentLayout is the root itself rather than a child.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.melvolio.R;

public final class ActivityBoyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind stores whatever the lookup returned for this ID without checking it, so callers must test
   * for null before use.
   */
  @Nullable
  public final LinearLayout bottomLayout;

  @NonNull
  public final View navBarBackground;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View statusBg;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private ActivityBoyanBinding(@NonNull LinearLayout rootView, @Nullable LinearLayout bottomLayout,
      @NonNull View navBarBackground, @NonNull LinearLayout parentLayout, @NonNull View statusBg,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.navBarBackground = navBarBackground;
    this.parentLayout = parentLayout;
    this.statusBg = statusBg;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested, so bind receives the layout's own root; the root
    // is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_boyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoyanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not present in every layout variant, so it may be null.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);

      // id is only assigned from this lookup on. The optional bottomLayout lookup never sets it,
      // so its absence can never be what the exception names.
      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      // parentLayout is rootView cast rather than looked up, so it is the same object getRoot()
      // returns. A non-LinearLayout root throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      // The player view is found like any other view; bind does nothing to set up playback.
      id = R.id.youtube_player;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      return new ActivityBoyanBinding((LinearLayout) rootView, bottomLayout, navBarBackground,
          parentLayout, statusBg, youtubePlayer);
    }
    // Reached only through a break, with id holding the first required ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
