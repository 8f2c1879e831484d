/*
 * Binds the m_activity_chapter1 layout to typed fields: a LinearLayout root with an app bar, a
 * grid, a media player row and four Bangla text views. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up eleven children one by one in a fixed order
 * and wraps the app bar in MAppBarChapterBinding. Only when every lookup succeeds is the object
 * built; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextViewAlways;

public final class MActivityChapter1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the app_bar view rather than the view itself.
   */
  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final GridView gridView;

  /**
   * The play control here uses the id play, while the chapters screen uses ivPlay, so the two
   * layouts are not interchangeable.
   */
  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final BanglaTextViewAlways tvTime;

  @NonNull
  public final BanglaTextViewAlways tvTimeDuration;

  @NonNull
  public final BanglaTextViewAlways tvTitleArabic;

  @NonNull
  public final BanglaTextViewAlways tvTitleBangla;

  private MActivityChapter1Binding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull GridView gridView, @NonNull ImageView play,
      @NonNull LinearLayout playerLayout, @NonNull SeekBar seekBar1,
      @NonNull BanglaTextViewAlways tvTime, @NonNull BanglaTextViewAlways tvTimeDuration,
      @NonNull BanglaTextViewAlways tvTitleArabic, @NonNull BanglaTextViewAlways tvTitleBangla) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.gridView = gridView;
    this.play = play;
    this.playerLayout = playerLayout;
    this.seekBar1 = seekBar1;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitleArabic = tvTitleArabic;
    this.tvTitleBangla = tvTitleBangla;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityChapter1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityChapter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.melvolio.salattime.R while app_bar and player_layout ids come from
    // com.melvolio.namajtime.R.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_chapter1, parent, false);
    // When attachToParent is true, parent must be non-null. Adding the view here rather than in
    // inflate lets bind receive the layout's root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityChapter1Binding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null if rootView is not a ViewGroup, which sends control
      // straight to the throw naming app_bar.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      // Each lookup below is a fresh search from rootView, so their order matters only for which
      // missing id is reported.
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

      id = com.melvolio.salattime.R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // player_layout is the one control id here taken from com.melvolio.namajtime.R.
      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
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

      // The two title views share the BanglaTextViewAlways type with the time views, so only the
      // id tells them apart.
      id = com.melvolio.salattime.R.id.tv_title_arabic;
      BanglaTextViewAlways tvTitleArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArabic == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tv_title_bangla;
      BanglaTextViewAlways tvTitleBangla = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBangla == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new MActivityChapter1Binding((LinearLayout) rootView, binding_appBar, backward, forward,
          gridView, play, playerLayout, seekBar1, tvTime, tvTimeDuration, tvTitleArabic,
          tvTitleBangla);
    }
    // Example: if both gridView and tv_title_bangla are absent, the block breaks at gridView, so
    // only gridView is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
