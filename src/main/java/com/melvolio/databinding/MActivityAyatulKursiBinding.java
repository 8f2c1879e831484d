/*
 * Wraps the m_activity_ayatul_kursi layout in an object whose final fields point at its required
 * child views, one of them a nested app-bar binding. Both inflate overloads lead into the
 * three-argument form, which inflates the resource and hands the root to bind. bind looks up each
 * view by id and stops at the first one absent; if all are found it passes them to the private
 * constructor. Each call to inflate or bind runs a fresh lookup and builds a new object, and the
 * root passed to bind must be a LinearLayout, because bind casts it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;
import com.utils.CustomText.ArabicSubTitle;
import com.utils.CustomText.SubTitleText;

public final class MActivityAyatulKursiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object built around the app_bar view, not the View itself.
   */
  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout player1;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final ArabicSubTitle tvSubtitle;

  @NonNull
  public final BanglaTextViewAlways tvTime;

  @NonNull
  public final BanglaTextViewAlways tvTimeDuration;

  @NonNull
  public final SubTitleText tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field receives a view
   * that was found.
   */
  private MActivityAyatulKursiBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull ImageView ivPlay, @NonNull LinearLayout player1,
      @NonNull RelativeLayout playerLayout, @NonNull SeekBar seekBar1,
      @NonNull ArabicSubTitle tvSubtitle, @NonNull BanglaTextViewAlways tvTime,
      @NonNull BanglaTextViewAlways tvTimeDuration, @NonNull SubTitleText tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.ivPlay = ivPlay;
    this.player1 = player1;
    this.playerLayout = playerLayout;
    this.seekBar1 = seekBar1;
    this.tvSubtitle = tvSubtitle;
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
  public static MActivityAyatulKursiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityAyatulKursiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. Attaching by hand below means bind receives the inflated root; with attachToRoot
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.m_activity_ayatul_kursi, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityAyatulKursiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break at the first missing view skips the return, and id still holds that view's id. For
    // example, if app_bar and backward exist but forward does not, control reaches the throw with
    // id equal to R.id.forward.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built before any later id is checked, so it is created even when a
      // later lookup fails.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.player1;
      LinearLayout player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      ArabicSubTitle tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      id = R.id.tvTitle;
      SubTitleText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new MActivityAyatulKursiBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, ivPlay, player1, playerLayout, seekBar1, tvSubtitle, tvTime, tvTimeDuration,
          tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view. The failure is raised as a NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
