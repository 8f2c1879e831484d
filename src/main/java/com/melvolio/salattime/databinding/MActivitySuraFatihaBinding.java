/*
 * Gives typed access to the views of the m_activity_sura_fatiha layout: a root LinearLayout, a
 * nested chapter app bar, three image views, a seek bar, two play-area layouts and four custom
 * text views. Both inflate methods end in bind. bind looks up each required child in a fixed order
 * and calls the private constructor only after all of them are found, so an instance exists only
 * when every view is present. The fields are final, so an instance stays tied to the view tree it
 * was bound to.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.namajtime.R;
import com.utils.BanglaTextViewAlways;
import com.utils.CustomText.ArabicSubTitle;
import com.utils.CustomText.SubTitleText;

public final class MActivitySuraFatihaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final LinearLayout player1;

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
   * Only bind calls this, after each lookup succeeded, so no argument is null.
   */
  private MActivitySuraFatihaBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull ImageView ivPlay, @NonNull RelativeLayout playLayout,
      @NonNull LinearLayout player1, @NonNull SeekBar seekBar1, @NonNull ArabicSubTitle tvSubtitle,
      @NonNull BanglaTextViewAlways tvTime, @NonNull BanglaTextViewAlways tvTimeDuration,
      @NonNull SubTitleText tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.ivPlay = ivPlay;
    this.playLayout = playLayout;
    this.player1 = player1;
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
  public static MActivitySuraFatihaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivitySuraFatihaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view, which bind must cast, while a given
    // parent still lets the inflater build layout params for it; any attaching is done by hand
    // below.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_sura_fatiha, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivitySuraFatihaBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so on an early break it holds the ID of the first view
    // not found; later views are not checked.
    int id;
    missingId: {
      // The app_bar and tvTitle IDs are read from the imported R class, the other IDs from
      // com.melvolio.salattime.R.
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This call can throw on its own if the app bar lacks its toolbar title or is not a Toolbar.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.playLayout;
      RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.player1;
      LinearLayout player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvSubtitle;
      ArabicSubTitle tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tv_time;
      BanglaTextViewAlways tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tv_time_duration;
      BanglaTextViewAlways tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SubTitleText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new MActivitySuraFatihaBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, ivPlay, playLayout, player1, seekBar1, tvSubtitle, tvTime, tvTimeDuration,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing seek bar reports a name
    // ending in id/seekBar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
