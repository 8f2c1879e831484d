/*
 * Binds the m_activity_sura_fatiha layout: a LinearLayout root with an included app bar, three
 * ImageViews, a RelativeLayout, an inner LinearLayout, a SeekBar and four custom text views. bind
 * resolves the app_bar include first and wraps it in its own MAppBarChapterBinding. It then looks
 * up the remaining ten children in declaration order. Any missing view throws a
 * NullPointerException naming its id, either here or inside the nested bind, so a returned binding
 * is complete.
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

public final class MActivitySuraFatihaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; its Toolbar is reached through appBar.getRoot() and its
   * title through appBar.toolbarTitle.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivitySuraFatihaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_activity_sura_fatiha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivitySuraFatihaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Fetched as a plain View because its concrete type is checked by the nested binding's bind,
      // not here.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before any other lookup here, so if the included view lacks toolbar_title, the
      // exception comes from MAppBarChapterBinding.bind naming toolbar_title, and no later id in
      // this method is checked.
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

      id = R.id.playLayout;
      // The RelativeLayout type comes from the variable; a view with this id of another type fails
      // with a ClassCastException instead of the missing-id error.
      RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.player1;
      LinearLayout player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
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

      // Reached only after the app bar and all ten following lookups succeed; the root must be a
      // LinearLayout or this cast throws.
      return new MActivitySuraFatihaBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, ivPlay, playLayout, player1, seekBar1, tvSubtitle, tvTime, tvTimeDuration,
          tvTitle);
    }
    // For example, if ivPlay is absent, app_bar, backward and forward pass, id still holds
    // R.id.ivPlay, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
