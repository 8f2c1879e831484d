/*
 * Binds the activity_boyan layout to typed fields: a LinearLayout root with a YouTubePlayerView,
 * views with ids navBarBackground and status_bg, and an optional bottomLayout. bind checks the
 * required children in order and throws, naming the first absent one; bottomLayout is stored as
 * found, null included.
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
import com.melvolio.salattime.R;

public final class ActivityBoyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nullable because bind stores whatever the lookup returns for this id without any check, so
   * callers must test it before use.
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

  private ActivityBoyanBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout bottomLayout, @NonNull View navBarBackground,
      @NonNull LinearLayout parentLayout, @NonNull View statusBg,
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
    // Unlike the other bindings, this one takes the layout and most ids from
    // com.melvolio.salattime.R, the R class this file imports.
    View root = inflater.inflate(R.layout.activity_boyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoyanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // bottomLayout is looked up without assigning id, so its absence never reaches the exception
    // below and never changes which id is reported.
    missingId: {
      // Optional view: may be absent in some layout variants.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);

      // This id comes from com.melvolio.namajtime.R while the others come from com.melvolio.salattime.R; it
      // has to match an id that actually appears in this layout.
      id = com.melvolio.namajtime.R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      // The root doubles as parentLayout, so parentLayout and getRoot return the same
      // LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.youtube_player;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // The root is cast again for rootView, which is the same object as parentLayout;
      // bottomLayout is passed through even when null.
      return new ActivityBoyanBinding((LinearLayout) rootView, bottomLayout, navBarBackground,
          parentLayout, statusBg, youtubePlayer);
    }
    // id holds whichever of navBarBackground, status_bg or youtube_player was checked last, and
    // that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
