/*
 * Holds typed references to the views of the m_activity_madd layout, so callers reach them through
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up thirteen required child views in a fixed order and wraps the app bar in its own
 * nested binding. It builds an instance only once every lookup succeeds, and otherwise throws
 * naming the first missing id. Every field is final and is set once by the private constructor.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import com.utils.CustomText.SubTitleText;

public final class MActivityMaddBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot(), which narrows the return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, built by bind from the view found under app_bar
   * rather than holding that view directly.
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
  public final LinearLayout myLinearLayout;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final RelativeLayout playerLayout2;

  /**
   * A RelativeLayout found under root_layout; because its type differs from the LinearLayout root,
   * it is a different view from the one getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SubTitleText textView2;

  @NonNull
  public final BanglaTextViewAlways tvTime;

  @NonNull
  public final BanglaTextViewAlways tvTimeDuration;

  /**
   * Private so that instances come only from bind, which has already checked that no view argument
   * is null.
   */
  private MActivityMaddBinding(@NonNull LinearLayout rootView, @NonNull MAppBarChapterBinding appBar,
      @NonNull ImageView backward, @NonNull ImageView forward, @NonNull GridView gridView,
      @NonNull ImageView ivPlay, @NonNull LinearLayout myLinearLayout,
      @NonNull LinearLayout playerLayout, @NonNull RelativeLayout playerLayout2,
      @NonNull RelativeLayout rootLayout, @NonNull SeekBar seekBar1,
      @NonNull SubTitleText textView2, @NonNull BanglaTextViewAlways tvTime,
      @NonNull BanglaTextViewAlways tvTimeDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.gridView = gridView;
    this.ivPlay = ivPlay;
    this.myLinearLayout = myLinearLayout;
    this.playerLayout = playerLayout;
    this.playerLayout2 = playerLayout2;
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

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static MActivityMaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent, which is what bind needs; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.m_activity_madd, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast before the constructor throws ClassCastException;
   * that cast happens only after all thirteen lookups pass.
   */
  @NonNull
  public static MActivityMaddBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar's own children are resolved by MAppBarChapterBinding.bind before any of the
      // remaining lookups here run.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      // Lookups run in this order, so if both backward and gridView are absent, the exception
      // names backward, because the block exits at the first null.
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

      id = R.id.myLinearLayout;
      LinearLayout myLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLinearLayout == null) {
        break missingId;
      }

      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.player_layout2;
      RelativeLayout playerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout2 == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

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

      return new MActivityMaddBinding((LinearLayout) rootView, binding_appBar, backward, forward,
          gridView, ivPlay, myLinearLayout, playerLayout, playerLayout2, rootLayout, seekBar1,
          textView2, tvTime, tvTimeDuration);
    }
    // Reached only through a break, so id still holds the id of the failed lookup; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
