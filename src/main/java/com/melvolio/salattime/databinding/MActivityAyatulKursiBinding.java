/*
 * Binds the Ayatul Kursi screen layout to typed fields: a LinearLayout root holding an app bar, a
 * media player row and text views. inflate builds the tree from the layout and passes its root to
 * bind. bind checks eleven children in order, wraps the app bar view in its own
 * MAppBarChapterBinding, and builds the object only when all are found. The first missing id halts
 * the checks and is reported by name in a NullPointerException. Code that is handed a view built
 * elsewhere can call bind directly.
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

public final class MActivityAyatulKursiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding over the app_bar subtree, not the raw view, so its children are reached
   * through this object.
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

  /**
   * playerLayout and player1 are separate lookups with different view types, and bind checks each
   * on its own.
   */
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
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityAyatulKursiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Ids below mix com.melvolio.salattime.R and com.melvolio.namajtime.R; a rename must be made in the
    // class each line refers to.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_ayatul_kursi, parent, false);
    // Attaching after inflation means bind always sees the layout's own root view; parent must be
    // non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityAyatulKursiBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById returns null when the root is not a ViewGroup, and
      // otherwise searches its children and their descendants.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is bound here, before backward is looked up, so whatever
      // MAppBarChapterBinding.bind does with the app bar view happens ahead of this method's
      // remaining checks.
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

      id = com.melvolio.salattime.R.id.player1;
      LinearLayout player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.playerLayout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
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

      // tvTitle uses the com.melvolio.namajtime id while its neighbours use com.melvolio.salattime ids.
      id = R.id.tvTitle;
      SubTitleText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast assumes the layout's top
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new MActivityAyatulKursiBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, ivPlay, player1, playerLayout, seekBar1, tvSubtitle, tvTime, tvTimeDuration,
          tvTitle);
    }
    // Example: with tv_time absent, id still holds com.melvolio.salattime.R.id.tv_time, so the
    // message names tv_time even if later views such as tvTitle are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
