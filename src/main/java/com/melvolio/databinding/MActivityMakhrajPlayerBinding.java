/*
 * Binds the views of the m_activity_makhraj_player layout to typed final fields, on the same path
 * as the second player binding: inflate builds the tree and calls bind, and bind looks up every
 * required id under the root, wraps the app bar in MAppBarBinding and then calls the private
 * constructor. Here the root is a LinearLayout, the grid id is gridView, and the layout adds
 * okkhor and a TitleText Bangla title. It has no linearLayoutLeft or numbered text views. A
 * missing view stops bind with an exception naming it.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;
import com.utils.CustomText.TitleText;

/**
 * getRoot and the cast in bind both use LinearLayout, so the layout's top view must be of that
 * class.
 */
public final class MActivityMakhrajPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Unlike popupTvTitleArabic, this title is a TitleText, and bind casts the view found under
   * popup_tv_title_bangla to that class.
   */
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
   * Private, so instances exist only after bind has found every view.
   */
  private MActivityMakhrajPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarBinding appBar, @NonNull AppCompatImageView backward,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView forward,
      @NonNull GridView gridView, @NonNull LinearLayout leftDrawer,
      @NonNull BanglaTextViewAlways okkhor, @NonNull AppCompatImageView play,
      @NonNull BanglaTextViewAlways popupTvTitleArabic, @NonNull TitleText popupTvTitleBangla,
      @NonNull RelativeLayout rel, @NonNull RelativeLayout rel1, @NonNull SeekBar seekBar1,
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

  @NonNull
  public static MActivityMakhrajPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and added to parent by hand when attachToParent
   * is true, so parent must then be non-null. Either way bind receives the layout root itself.
   */
  @NonNull
  public static MActivityMakhrajPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_activity_makhraj_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the sixteen lookups in a fixed order and stops at the first id that finds nothing, so a
   * layout missing both okkhor and tv_time reports only okkhor.
   */
  @NonNull
  public static MActivityMakhrajPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Building the nested binding here, before the remaining lookups, means the app bar's own
      // views are bound as soon as its container is found.
      MAppBarBinding binding_appBar = MAppBarBinding.bind(appBar);

      id = R.id.backward;
      AppCompatImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.okkhor;
      BanglaTextViewAlways okkhor = ViewBindings.findChildViewById(rootView, id);
      if (okkhor == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.popup_tv_title_arabic;
      BanglaTextViewAlways popupTvTitleArabic = ViewBindings.findChildViewById(rootView, id);
      if (popupTvTitleArabic == null) {
        break missingId;
      }

      id = R.id.popup_tv_title_bangla;
      TitleText popupTvTitleBangla = ViewBindings.findChildViewById(rootView, id);
      if (popupTvTitleBangla == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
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

      // Reached only when every lookup returned a view; the cast relies on the top view being a
      // LinearLayout.
      return new MActivityMakhrajPlayerBinding((LinearLayout) rootView, binding_appBar, backward,
          drawerLayout, forward, gridView, leftDrawer, okkhor, play, popupTvTitleArabic,
          popupTvTitleBangla, rel, rel1, seekBar1, tvTime, tvTimeDuration);
    }
    // id still holds the failed lookup, because each break leaves the block right after setting
    // it, and getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
