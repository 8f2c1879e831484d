/*
 * Gives typed access to the views of the activity_allah_name_list layout, two of which are
 * included sub-layouts with their own bindings. An inflate overload creates the tree and calls
 * bind, which finds each required child by id, wraps each included layout in its binding class,
 * and passes the results to the private constructor. The returned object keeps final references,
 * so callers use fields rather than repeated findViewById calls. A required view that cannot be
 * found makes bind throw instead of returning a partial binding.
 */
package com.melvolio.databinding;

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
import com.melvolio.R;

public final class ActivityAllahNameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView backwardButton;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView forwardButton;

  /**
   * Holds a binding, not a view, so the included layout's own views are reached through this
   * field.
   */
  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final FastScrollRecyclerView nameRecycleView;

  @NonNull
  public final FloatingMusicActionButton playPauseButton;

  @NonNull
  public final FloatingMusicActionButton playPauseButtonMain;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final RelativeLayout playerLayoutFull;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root itself, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarLayout;

  /**
   * Only bind calls this, and only once every lookup has succeeded, so no field is null.
   */
  private ActivityAllahNameListBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull ImageView backwardButton, @NonNull TextView currentTime,
      @NonNull ImageView forwardButton, @NonNull LayoutCardNoticeBinding layoutHomeInfo,
      @NonNull FastScrollRecyclerView nameRecycleView,
      @NonNull FloatingMusicActionButton playPauseButton,
      @NonNull FloatingMusicActionButton playPauseButtonMain, @NonNull LinearLayout playerLayout,
      @NonNull RelativeLayout playerLayoutFull, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatSeekBar seekBar,
      @NonNull LinearLayout seekBarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backwardButton = backwardButton;
    this.currentTime = currentTime;
    this.forwardButton = forwardButton;
    this.layoutHomeInfo = layoutHomeInfo;
    this.nameRecycleView = nameRecycleView;
    this.playPauseButton = playPauseButton;
    this.playPauseButtonMain = playPauseButtonMain;
    this.playerLayout = playerLayout;
    this.playerLayoutFull = playerLayoutFull;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllahNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllahNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets parent supply LayoutParams while
    // attaching stays a separate step; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_allah_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllahNameListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so id names the view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // An included layout's root is found as a plain View, then AppBarBinding binds its children
      // and can throw for one of its own missing views.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.backwardButton;
      ImageView backwardButton = ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      // Same pattern as the app bar: layoutHomeInfo is the included layout's root, and
      // LayoutCardNoticeBinding resolves the views inside it.
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      id = R.id.name_recycle_view;
      // The declared type drives the cast, so a view of another class at name_recycle_view throws
      // ClassCastException here rather than a missing-view error.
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

      id = R.id.playerLayout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.playerLayoutFull;
      RelativeLayout playerLayoutFull = ViewBindings.findChildViewById(rootView, id);
      if (playerLayoutFull == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup and no break: the root always exists, so rootLayout can never be the reported
      // id, but the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as rootLayout.
      return new ActivityAllahNameListBinding((LinearLayout) rootView, binding_appBar,
          backwardButton, currentTime, forwardButton, binding_layoutHomeInfo, nameRecycleView,
          playPauseButton, playPauseButtonMain, playerLayout, playerLayoutFull, progressBar,
          rootLayout, seekBar, seekBarLayout);
    }
    // Names the first missing id in lookup order; if both seekBar and seekBarLayout are absent,
    // seekBar is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
