/*
 * Wraps the m_activity_chapter1 layout in an object whose final fields hold its required views: a
 * nested chapter app-bar binding, image controls, a grid, a seek bar and several custom text
 * views. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * resolves each id in turn, throws on the first view it cannot find, and otherwise hands
 * everything to the private constructor. No state is shared between instances, and the root must
 * be a LinearLayout.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;

public final class MActivityChapter1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final GridView gridView;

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

  /**
   * Reached only from bind once all lookups have succeeded. The argument order here must match the
   * order used in bind's return statement.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityChapter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is left to the
    // next step so that bind receives the root view.
    View root = inflater.inflate(R.layout.m_activity_chapter1, parent, false);
    // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityChapter1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If backward is present but forward is missing, break leaves the block with id equal to
    // R.id.forward. The throw below then names forward, and no later views are checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Builds the nested chapter app-bar binding from the found view before the other lookups.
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

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The id is player_layout while the field is playerLayout. A failure here is reported under
      // the id's resource name, not the field name.
      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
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

      id = R.id.tv_title_arabic;
      BanglaTextViewAlways tvTitleArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArabic == null) {
        break missingId;
      }

      id = R.id.tv_title_bangla;
      BanglaTextViewAlways tvTitleBangla = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBangla == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout. This is checked
      // only after all child lookups have passed.
      return new MActivityChapter1Binding((LinearLayout) rootView, binding_appBar, backward,
          forward, gridView, play, playerLayout, seekBar1, tvTime, tvTimeDuration, tvTitleArabic,
          tvTitleBangla);
    }
    // getResourceName returns the package:type/entry form of the failed id, and it is wrapped in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
