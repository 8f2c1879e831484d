/*
 * Binds the views of the m_activity_pop_makhraj layout to typed final fields. inflate builds the
 * tree and passes its root to bind, and bind looks up eight required ids before calling the
 * private constructor. The layout has the three playback images, two title texts, a seek bar and
 * two time texts. Unlike the player bindings, it has no app bar, so no nested binding is built. If
 * any id finds nothing, bind throws, naming it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;

/**
 * getRoot and the cast in bind both use LinearLayout, so the layout's top view must be one.
 */
public final class MActivityPopMakhrajBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain ImageView here, so a view of a subclass under this id still binds, and callers
   * get only the ImageView API through the field.
   */
  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView play;

  @NonNull
  public final BanglaTextViewAlways popupTvTitleArabic;

  @NonNull
  public final BanglaTextViewAlways popupTvTitleBangla;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final BanglaTextViewAlways tvTime;

  @NonNull
  public final BanglaTextViewAlways tvTimeDuration;

  /**
   * Private, so an instance exists only after bind has found all eight views.
   */
  private MActivityPopMakhrajBinding(@NonNull LinearLayout rootView, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull ImageView play,
      @NonNull BanglaTextViewAlways popupTvTitleArabic,
      @NonNull BanglaTextViewAlways popupTvTitleBangla, @NonNull SeekBar seekBar1,
      @NonNull BanglaTextViewAlways tvTime, @NonNull BanglaTextViewAlways tvTimeDuration) {
    this.rootView = rootView;
    this.backward = backward;
    this.forward = forward;
    this.play = play;
    this.popupTvTitleArabic = popupTvTitleArabic;
    this.popupTvTitleBangla = popupTvTitleBangla;
    this.seekBar1 = seekBar1;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityPopMakhrajBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent itself when attachToParent is
   * true, so parent must then be non-null. bind always gets the layout root, not the container.
   */
  @NonNull
  public static MActivityPopMakhrajBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_activity_pop_makhraj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks backward, forward, play, the two titles, seekBar1, tv_time and tv_time_duration in that
   * order, and stops at the first id with no view, so only that one is reported.
   */
  @NonNull
  public static MActivityPopMakhrajBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.popup_tv_title_arabic;
      BanglaTextViewAlways popupTvTitleArabic = ViewBindings.findChildViewById(rootView, id);
      if (popupTvTitleArabic == null) {
        break missingId;
      }

      id = R.id.popup_tv_title_bangla;
      BanglaTextViewAlways popupTvTitleBangla = ViewBindings.findChildViewById(rootView, id);
      if (popupTvTitleBangla == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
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

      // Reached only when all eight lookups returned views; the cast relies on the top view being
      // a LinearLayout.
      return new MActivityPopMakhrajBinding((LinearLayout) rootView, backward, forward, play,
          popupTvTitleArabic, popupTvTitleBangla, seekBar1, tvTime, tvTimeDuration);
    }
    // id still holds the lookup that broke out, so the message names that view, for example as a
    // package:id/tv_time string when tv_time was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
