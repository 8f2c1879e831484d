/*
 * Holds typed references to the views of the m_activity_makhraj_player_2 layout, so callers can
 * reach them without repeated id lookups. A caller gets an instance from inflate, which builds the
 * view tree and then calls bind, or from bind directly on a tree it already has. bind looks up
 * each required id under the root, wraps the app bar view in its own MAppBarBinding, and passes
 * every reference to the private constructor. Each field is final and set once there, so an
 * instance stays tied to the one tree it was built from. If any required view is absent, no
 * instance is created and bind throws instead.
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

/**
 * The root is a RelativeLayout, and bind casts the given root to that type, so binding a tree
 * whose top view is another class fails with a ClassCastException.
 */
public final class MActivityMakhrajPlayer2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a bare view, made by MAppBarBinding.bind from the view found
   * under app_bar, so its own child views are reached through it.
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
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null.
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

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static MActivityMakhrajPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when asked, so bind receives
   * the layout root and not the parent. Passing a parent still lets the inflater build layout
   * params for the root from it. When attachToParent is true, parent must not be null, or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static MActivityMakhrajPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_activity_makhraj_player_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-one required ids in a fixed order, from app_bar to tvfirst, and stops at the
   * first one missing, so only that id is reported even if later ones are absent too. Each
   * lookup's type comes from the variable it is assigned to, so a view of an unexpected class
   * fails with a ClassCastException rather than a null.
   */
  @NonNull
  public static MActivityMakhrajPlayer2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView for the id; a null result means the
      // layout has no view with it.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups, from the view just
      // found.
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

      id = R.id.gridView2;
      GridView gridView2 = ViewBindings.findChildViewById(rootView, id);
      if (gridView2 == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayoutLeft;
      LinearLayout linearLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeft == null) {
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
      BanglaTextViewAlways popupTvTitleBangla = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvFifth;
      BanglaTextViewAlways tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      BanglaTextViewAlways tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tvIntroduction12;
      BanglaTextViewAlways tvIntroduction12 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction12 == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      BanglaTextViewAlways tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      BanglaTextViewAlways tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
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

      id = R.id.tvfirst;
      BanglaTextViewAlways tvfirst = ViewBindings.findChildViewById(rootView, id);
      if (tvfirst == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast relies on the layout's top
      // view being a RelativeLayout.
      return new MActivityMakhrajPlayer2Binding((RelativeLayout) rootView, binding_appBar,
          backward, drawerLayout, forward, gridView2, leftDrawer, linearLayoutLeft, play,
          popupTvTitleArabic, popupTvTitleBangla, rel, rel1, seekBar1, tvFifth, tvFourth,
          tvIntroduction12, tvSecond, tvThird, tvTime, tvTimeDuration, tvfirst);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a package:id/name string, for example ending in id/seekBar1 when seekBar1 was
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the missing view can be identified without a
    // debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
