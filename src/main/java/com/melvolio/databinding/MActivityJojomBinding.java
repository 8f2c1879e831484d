/*
 * Generated view binding for the m_activity_jojom layout, whose root must be a LinearLayout.
 * Either inflate overload inflates that layout and hands the root to bind, which fetches each
 * required child by id and wraps the app bar subtree in its own MAppBarChapterBinding. Lookups run
 * in a fixed order, and the first absent id ends the search with a NullPointerException naming
 * that id. The finished binding only holds these references, so callers reach the views through
 * its public fields and getRoot.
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
import com.utils.CustomText.SubTitleText;

public final class MActivityJojomBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; the same object is also exposed as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, built from the included app bar so its own children are
   * reachable through it.
   */
  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout meLinearLayout;

  @NonNull
  public final LinearLayout playerLayout;

  /**
   * Not looked up by id: bind casts the root itself, so this and getRoot always refer to one
   * object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SubTitleText textView2;

  @NonNull
  public final BanglaTextViewAlways tvTime;

  @NonNull
  public final BanglaTextViewAlways tvTimeDuration;

  private MActivityJojomBinding(@NonNull LinearLayout rootView, @NonNull MAppBarChapterBinding appBar,
      @NonNull ImageView backward, @NonNull ImageView forward, @NonNull GridView gridView,
      @NonNull ImageView ivPlay, @NonNull LinearLayout meLinearLayout,
      @NonNull LinearLayout playerLayout, @NonNull LinearLayout rootLayout,
      @NonNull SeekBar seekBar1, @NonNull SubTitleText textView2, @NonNull BanglaTextViewAlways tvTime,
      @NonNull BanglaTextViewAlways tvTimeDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.gridView = gridView;
    this.ivPlay = ivPlay;
    this.meLinearLayout = meLinearLayout;
    this.playerLayout = playerLayout;
    this.rootLayout = rootLayout;
    this.seekBar1 = seekBar1;
    this.textView2 = textView2;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityJojomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityJojomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than the parent;
    // passing the parent still lets its layout params be applied, and attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.m_activity_jojom, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityJojomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed, and only a full run reaches the return.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs as soon as the app bar is found, so any exception from the nested bind surfaces
      // before the later ids are checked.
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

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.meLinearLayout;
      LinearLayout meLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLinearLayout == null) {
        break missingId;
      }

      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; because it sits mid-sequence,
      // the seek bar and text lookups after it would not run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      SubTitleText textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      return new MActivityJojomBinding((LinearLayout) rootView, binding_appBar, backward, forward,
          gridView, ivPlay, meLinearLayout, playerLayout, rootLayout, seekBar1, textView2, tvTime,
          tvTimeDuration);
    }
    // Turns the failed numeric id into its full resource name, for example "package:id/backward"
    // if the backward image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
