/*
 * Binds the views of the m_activity_makhraj_player_2 layout, a player screen with image buttons, a
 * seek bar, a grid, a drawer and many text views, to typed final fields. Both inflate overloads
 * inflate the layout without attaching, optionally add it to a parent, then pass the root to bind.
 * bind resolves each child by id in a fixed order, building a nested MAppBarBinding for the app
 * bar first. It hands the results to the private constructor only when none is missing; otherwise
 * it throws, naming the first absent id.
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

public final class MActivityMakhrajPlayer2Binding implements ViewBinding {
  /**
   * Root of the inflated layout; unlike the other fields it is not found by id but taken from
   * bind's argument and cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested MAppBarBinding built from the app_bar child; the views inside the app bar are resolved
   * by that class's own bind, not here.
   */
  @NonNull
  public final MAppBarBinding appBar;

  @NonNull
  public final AppCompatImageView backward;

  /**
   * Found by id beneath the root, so the drawer sits inside the RelativeLayout root rather than
   * being the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final GridView gridView2;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final LinearLayout linearLayoutLeft;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final BanglaTextViewAlways popupTvTitleArabic;

  @NonNull
  public final BanglaTextViewAlways popupTvTitleBangla;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final BanglaTextViewAlways tvFifth;

  @NonNull
  public final BanglaTextViewAlways tvFourth;

  @NonNull
  public final BanglaTextViewAlways tvIntroduction12;

  @NonNull
  public final BanglaTextViewAlways tvSecond;

  @NonNull
  public final BanglaTextViewAlways tvThird;

  @NonNull
  public final BanglaTextViewAlways tvTime;

  @NonNull
  public final BanglaTextViewAlways tvTimeDuration;

  @NonNull
  public final BanglaTextViewAlways tvfirst;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees that each argument
   * was found.
   */
  private MActivityMakhrajPlayer2Binding(@NonNull RelativeLayout rootView,
      @NonNull MAppBarBinding appBar, @NonNull AppCompatImageView backward,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView forward,
      @NonNull GridView gridView2, @NonNull LinearLayout leftDrawer,
      @NonNull LinearLayout linearLayoutLeft, @NonNull AppCompatImageView play,
      @NonNull BanglaTextViewAlways popupTvTitleArabic,
      @NonNull BanglaTextViewAlways popupTvTitleBangla, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout rel1, @NonNull SeekBar seekBar1,
      @NonNull BanglaTextViewAlways tvFifth, @NonNull BanglaTextViewAlways tvFourth,
      @NonNull BanglaTextViewAlways tvIntroduction12, @NonNull BanglaTextViewAlways tvSecond,
      @NonNull BanglaTextViewAlways tvThird, @NonNull BanglaTextViewAlways tvTime,
      @NonNull BanglaTextViewAlways tvTimeDuration, @NonNull BanglaTextViewAlways tvfirst) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.drawerLayout = drawerLayout;
    this.forward = forward;
    this.gridView2 = gridView2;
    this.leftDrawer = leftDrawer;
    this.linearLayoutLeft = linearLayoutLeft;
    this.play = play;
    this.popupTvTitleArabic = popupTvTitleArabic;
    this.popupTvTitleBangla = popupTvTitleBangla;
    this.rel = rel;
    this.rel1 = rel1;
    this.seekBar1 = seekBar1;
    this.tvFifth = tvFifth;
    this.tvFourth = tvFourth;
    this.tvIntroduction12 = tvIntroduction12;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvfirst = tvfirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityMakhrajPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent means no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMakhrajPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose, so inflate returns this layout's root instead of
    // the parent; attaching is done separately below, and bind always receives the layout root.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_makhraj_player_2, parent, false);
    // parent is nullable in the signature, but with attachToParent true a null parent makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityMakhrajPlayer2Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it still names that view, and the
    // message below reports exactly which one was absent.
    int id;
    // A break from anywhere in this block skips the return at its end and falls through to the
    // exception.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, so a child missing inside the
      // app bar fails in MAppBarBinding.bind before backward or any later view here is looked up.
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

      id = com.melvolio.salattime.R.id.gridView2;
      GridView gridView2 = ViewBindings.findChildViewById(rootView, id);
      if (gridView2 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.linearLayoutLeft;
      LinearLayout linearLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeft == null) {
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
      BanglaTextViewAlways popupTvTitleBangla = ViewBindings.findChildViewById(rootView, id);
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

      id = com.melvolio.salattime.R.id.tvFifth;
      BanglaTextViewAlways tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvFourth;
      BanglaTextViewAlways tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvIntroduction12;
      BanglaTextViewAlways tvIntroduction12 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction12 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvSecond;
      BanglaTextViewAlways tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvThird;
      BanglaTextViewAlways tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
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

      id = com.melvolio.salattime.R.id.tvfirst;
      BanglaTextViewAlways tvfirst = ViewBindings.findChildViewById(rootView, id);
      if (tvfirst == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; if the layout's root is not a
      // RelativeLayout, the cast throws ClassCastException here, after all children were found.
      return new MActivityMakhrajPlayer2Binding((RelativeLayout) rootView, binding_appBar, backward,
          drawerLayout, forward, gridView2, leftDrawer, linearLayoutLeft, play, popupTvTitleArabic,
          popupTvTitleBangla, rel, rel1, seekBar1, tvFifth, tvFourth, tvIntroduction12, tvSecond,
          tvThird, tvTime, tvTimeDuration, tvfirst);
    }
    // The numeric id is turned into its full package:type/entry resource name, so the message
    // identifies the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
