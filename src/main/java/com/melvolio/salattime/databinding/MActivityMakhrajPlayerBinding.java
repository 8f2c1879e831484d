/*
 * Binds the m_activity_makhraj_player layout to typed, final fields. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up each required view under that root and hands them all to the private constructor, so a
 * binding only exists once every view has been found. The app bar is stored as an MAppBarBinding
 * built from the app_bar view, not as the raw view. A missing view makes bind throw, and the root
 * must be a LinearLayout.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextViewAlways;
import com.utils.CustomText.TitleText;

public final class MActivityMakhrajPlayerBinding implements ViewBinding {
  /**
   * Handed out only through getRoot; bind casts whatever root it receives to LinearLayout, so a
   * root of another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of MAppBarBinding.bind on the app_bar view rather than the view itself, so
   * views inside the app bar are reached through this nested object.
   */
  @NonNull
  public final MAppBarBinding appBar;

  @NonNull
  public final AppCompatImageView backward;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final BanglaTextViewAlways okkhor;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final BanglaTextViewAlways popupTvTitleArabic;

  @NonNull
  public final TitleText popupTvTitleBangla;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final BanglaTextViewAlways tvTime;

  @NonNull
  public final BanglaTextViewAlways tvTimeDuration;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the argument order must match bind's final call.
   */
  private MActivityMakhrajPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarBinding appBar, @NonNull AppCompatImageView backward,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView forward,
      @NonNull GridView gridView, @NonNull LinearLayout leftDrawer,
      @NonNull BanglaTextViewAlways okkhor, @NonNull AppCompatImageView play,
      @NonNull BanglaTextViewAlways popupTvTitleArabic,
      @NonNull TitleText popupTvTitleBangla, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout rel1, @NonNull SeekBar seekBar1,
      @NonNull BanglaTextViewAlways tvTime, @NonNull BanglaTextViewAlways tvTimeDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.drawerLayout = drawerLayout;
    this.forward = forward;
    this.gridView = gridView;
    this.leftDrawer = leftDrawer;
    this.okkhor = okkhor;
    this.play = play;
    this.popupTvTitleArabic = popupTvTitleArabic;
    this.popupTvTitleBangla = popupTvTitleBangla;
    this.rel = rel;
    this.rel1 = rel1;
    this.seekBar1 = seekBar1;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to create layout params for the
   * root.
   */
  @NonNull
  public static MActivityMakhrajPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView would otherwise
   * throw NullPointerException.
   */
  @NonNull
  public static MActivityMakhrajPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards makes the call return the layout's own root
    // rather than parent, which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_makhraj_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere; it checks views in field order and stops at the first
   * one that is absent.
   */
  @NonNull
  public static MActivityMakhrajPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from the com.melvolio.namajtime R class while the others come from
      // com.melvolio.salattime. Both must resolve to the ids actually in the inflated layout, or the
      // lookup returns null and bind throws.
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants, not the root itself, so app_bar must
      // sit below the root.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built right after app_bar is found, so anything thrown inside
      // MAppBarBinding.bind surfaces before the remaining fourteen views are checked.
      MAppBarBinding binding_appBar = MAppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.backward;
      AppCompatImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.okkhor;
      BanglaTextViewAlways okkhor = ViewBindings.findChildViewById(rootView, id);
      if (okkhor == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.popup_tv_title_arabic;
      BanglaTextViewAlways popupTvTitleArabic = ViewBindings.findChildViewById(rootView, id);
      if (popupTvTitleArabic == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.popup_tv_title_bangla;
      TitleText popupTvTitleBangla = ViewBindings.findChildViewById(rootView, id);
      if (popupTvTitleBangla == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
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

      // Reaching this line means all fifteen lookups succeeded; the cast is the only check on the
      // root's own type.
      return new MActivityMakhrajPlayerBinding((LinearLayout) rootView, binding_appBar, backward,
          drawerLayout, forward, gridView, leftDrawer, okkhor, play, popupTvTitleArabic,
          popupTvTitleBangla, rel, rel1, seekBar1, tvTime, tvTimeDuration);
    }
    // id still holds the lookup that failed; for example, if backward and drawer_layout are found
    // but forward is not, id is R.id.forward and the name resolves in package:id/forward form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures no caller ever holds a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
