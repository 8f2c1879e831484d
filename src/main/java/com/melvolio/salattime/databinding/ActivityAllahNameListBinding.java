/*
 * Wraps the views of the activity_allah_name_list layout in one object so callers reach them as
 * typed fields instead of repeated lookups. Callers either call inflate, which builds the view
 * tree and hands it to bind, or call bind on a tree they already hold. bind finds each required
 * child by id and calls the private constructor only when all are found. A missing child stops
 * binding with a NullPointerException naming the first absent id, so a binding that exists has
 * every field set.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.rijckaert.tim.animatedvector.FloatingMusicActionButton;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.namajtime.R;

public final class ActivityAllahNameListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backwardButton;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final FastScrollRecyclerView nameRecycleView;

  @NonNull
  public final FloatingMusicActionButton playPauseButton;

  @NonNull
  public final FloatingMusicActionButton playPauseButtonMain;

  /**
   * Bound from R.id.player_layout of the imported R, while playerLayout1 below comes from
   * com.melvolio.salattime.R.id.playerLayout; the two are separate views of different types and
   * must not be swapped.
   */
  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final LinearLayout playerLayout1;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarLayout;

  /**
   * Private so that instances come only from bind, after each view has been found.
   */
  private ActivityAllahNameListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backwardButton, @NonNull TextView currentTime,
      @NonNull ImageView forwardButton, @NonNull FastScrollRecyclerView nameRecycleView,
      @NonNull FloatingMusicActionButton playPauseButton,
      @NonNull FloatingMusicActionButton playPauseButtonMain,
      @NonNull RelativeLayout playerLayout, @NonNull LinearLayout playerLayout1,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatSeekBar seekBar, @NonNull LinearLayout seekBarLayout) {
    this.rootView = rootView;
    this.backwardButton = backwardButton;
    this.currentTime = currentTime;
    this.forwardButton = forwardButton;
    this.nameRecycleView = nameRecycleView;
    this.playPauseButton = playPauseButton;
    this.playPauseButtonMain = playPauseButtonMain;
    this.playerLayout = playerLayout;
    this.playerLayout1 = playerLayout1;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllahNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself when asked; either way the new tree goes to bind, which throws if the layout lacks a
   * required view.
   */
  @NonNull
  public static ActivityAllahNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_allah_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllahNameListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so when a
    // step breaks out of the labeled block the id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.backwardButton;
      // findChildViewById searches below the root, not the root itself, and gives null when no
      // view has the id, which is what each null check tests.
      ImageView backwardButton = ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      // These ids come from two different R classes, com.melvolio.namajtime.R and com.melvolio.salattime.R,
      // so the package of each id must be kept when ids are renamed or moved.
      id = com.melvolio.salattime.R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.name_recycle_view;
      FastScrollRecyclerView nameRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (nameRecycleView == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      FloatingMusicActionButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button_main;
      FloatingMusicActionButton playPauseButtonMain = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButtonMain == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.playerLayout;
      LinearLayout playerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step never breaks out; a root that is
      // not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.seekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      return new ActivityAllahNameListBinding((RelativeLayout) rootView, backwardButton,
          currentTime, forwardButton, nameRecycleView, playPauseButton, playPauseButtonMain,
          playerLayout, playerLayout1, progressBar, rootLayout, seekBar, seekBarLayout);
    }
    // Reached only through a break. Example: if every view up to progressBar is found but seekBar
    // is absent, id still holds R.id.seekBar and the message ends with a name of the form
    // package:id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
