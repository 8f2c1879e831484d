/*
 * Binds the layout_hadith_audio_player layout: a LinearLayout root, five AppCompatImageView
 * controls, a ProgressBar, a SeekBar and three BanglaTextView fields. Callers either inflate
 * through one of the inflate overloads or pass an existing tree to bind. bind finds each of the
 * ten children by ID and builds the binding only if none is absent. A missing child ends binding
 * with a NullPointerException that names its resource.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class LayoutHadithAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout audioPlayerLayout;

  @NonNull
  public final AppCompatImageView backwardButton;

  @NonNull
  public final AppCompatImageView forwardButton;

  @NonNull
  public final AppCompatImageView ivScrollToPos;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatImageView stopButton;

  @NonNull
  public final BanglaTextView tvCurrentMs;

  @NonNull
  public final BanglaTextView tvEndMs;

  @NonNull
  public final BanglaTextView tvHadithNo;

  /**
   * Only bind calls this, after all ten lookups returned non-null views, with the root passed both
   * as rootView and as audioPlayerLayout.
   */
  private LayoutHadithAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioPlayerLayout, @NonNull AppCompatImageView backwardButton,
      @NonNull AppCompatImageView forwardButton, @NonNull AppCompatImageView ivScrollToPos,
      @NonNull AppCompatImageView playButton, @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekBar, @NonNull AppCompatImageView stopButton,
      @NonNull BanglaTextView tvCurrentMs, @NonNull BanglaTextView tvEndMs,
      @NonNull BanglaTextView tvHadithNo) {
    this.rootView = rootView;
    this.audioPlayerLayout = audioPlayerLayout;
    this.backwardButton = backwardButton;
    this.forwardButton = forwardButton;
    this.ivScrollToPos = ivScrollToPos;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.stopButton = stopButton;
    this.tvCurrentMs = tvCurrentMs;
    this.tvEndMs = tvEndMs;
    this.tvHadithNo = tvHadithNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static LayoutHadithAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself when attachToParent is
   * true. A true flag with a null parent is not supported, because addView is called on parent
   * directly.
   */
  @NonNull
  public static LayoutHadithAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hadith_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order: backwardButton, forwardButton, ivScrollToPos, playButton,
   * progressBar, seekBar, stopButton, then the three text views. Only the first one that is
   * missing is reported.
   */
  @NonNull
  public static LayoutHadithAudioPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root of the wrong type throws ClassCastException
      // before any missing-child check.
      LinearLayout audioPlayerLayout = (LinearLayout) rootView;

      id = R.id.backwardButton;
      AppCompatImageView backwardButton = ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      AppCompatImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.ivScrollToPos;
      AppCompatImageView ivScrollToPos = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollToPos == null) {
        break missingId;
      }

      id = R.id.playButton;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.stopButton;
      AppCompatImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.tvCurrentMs;
      BanglaTextView tvCurrentMs = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMs == null) {
        break missingId;
      }

      id = R.id.tvEndMs;
      BanglaTextView tvEndMs = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMs == null) {
        break missingId;
      }

      id = R.id.tvHadithNo;
      BanglaTextView tvHadithNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithNo == null) {
        break missingId;
      }

      // Builds the binding only after all ten checks pass; the root is cast a second time for
      // rootView.
      return new LayoutHadithAudioPlayerBinding((LinearLayout) rootView, audioPlayerLayout,
          backwardButton, forwardButton, ivScrollToPos, playButton, progressBar, seekBar,
          stopButton, tvCurrentMs, tvEndMs, tvHadithNo);
    }
    // If the layout lacks tvEndMs but has the eight IDs checked before it, id is R.id.tvEndMs and
    // the message ends in id/tvEndMs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
