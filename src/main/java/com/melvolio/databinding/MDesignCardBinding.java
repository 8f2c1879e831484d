/*
 * Binds the view inflated from R.layout.m_design_card, whose root is a LinearLayout, to an object
 * that exposes nine descendant views: three AppCompatImageViews, a GridView, two RelativeLayouts,
 * a SeekBar and two BanglaTextViewAlways text views. Callers inflate the view through either
 * inflate method, which ends in bind, or pass an existing view to bind directly. bind looks up the
 * nine children in a fixed order and throws as soon as one is missing, so every returned binding
 * has all ten references non-null. The layout must keep each of these IDs on a view of the
 * matching type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;

public final class MDesignCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backward;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final GridView gridView2;

  @NonNull
  public final AppCompatImageView play;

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
   * Reachable only from bind, and only after all nine lookups have returned non-null views.
   */
  private MDesignCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backward,
      @NonNull AppCompatImageView forward, @NonNull GridView gridView2,
      @NonNull AppCompatImageView play, @NonNull RelativeLayout rel, @NonNull RelativeLayout rel1,
      @NonNull SeekBar seekBar1, @NonNull BanglaTextViewAlways tvTime,
      @NonNull BanglaTextViewAlways tvTimeDuration) {
    this.rootView = rootView;
    this.backward = backward;
    this.forward = forward;
    this.gridView2 = gridView2;
    this.play = play;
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
  public static MDesignCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MDesignCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.m_design_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MDesignCardBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that gets reported.
    int id;
    // Lookups stop at the first missing view. Because id is reassigned just before each lookup,
    // the exception always names the view that failed, not the last one in the list.
    missingId: {
      id = R.id.backward;
      AppCompatImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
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

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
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

      // For example, if backward through rel1 are all found but no seekBar1 exists, six lookups
      // succeed, id becomes R.id.seekBar1, tv_time and tv_time_duration are never searched, and
      // the message names seekBar1.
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

      // The arguments must follow the constructor's order; several share a type, such as the three
      // image views and the two RelativeLayouts, so a swap would still compile.
      return new MDesignCardBinding((LinearLayout) rootView, backward, forward, gridView2, play, rel,
          rel1, seekBar1, tvTime, tvTimeDuration);
    }
    // The thrown NullPointerException carries the resource name, which makes a layout that lacks
    // one of the nine IDs fail at bind time rather than later, when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
