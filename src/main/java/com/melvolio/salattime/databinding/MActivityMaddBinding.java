/*
 * Gives typed access to the views of the m_activity_madd layout: an app bar, a grid, playback
 * controls, a seek bar and two time texts. inflate builds the tree and hands its root to bind.
 * bind looks up each required child in a fixed order and throws at the first absent one, naming
 * its id. Unlike the similar Jojom binding, rootLayout here is a RelativeLayout found by id inside
 * the tree. It is not the root itself, so rootView and rootLayout are different objects. The app
 * bar is wrapped in MAppBarChapterBinding.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.namajtime.R;
import com.utils.BanglaTextViewAlways;
import com.utils.CustomText.SubTitleText;

public final class MActivityMaddBinding implements ViewBinding {
  /**
   * The LinearLayout root of the tree; this is distinct from the rootLayout field below.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose own bind has already checked the app bar's inner views.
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

  /**
   * A RelativeLayout, unlike playerLayout; bind looks up both separately, and both must be
   * present.
   */
  @NonNull
  public final RelativeLayout playerLayout2;

  /**
   * Found by id as a descendant, so a layout whose root_layout id sits on the root view itself
   * still satisfies the lookup, because findChildViewById also checks the root's children only
   * through the view tree search.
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
   * Private, so an instance exists only after bind has found every view.
   */
  private MActivityMaddBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull GridView gridView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout myLinearLayout, @NonNull LinearLayout playerLayout,
      @NonNull RelativeLayout playerLayout2, @NonNull RelativeLayout rootLayout,
      @NonNull SeekBar seekBar1, @NonNull SubTitleText textView2, @NonNull BanglaTextViewAlways tvTime,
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

  @NonNull
  public static MActivityMaddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; the view is attached below
    // only on request.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_madd, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityMaddBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // If the app bar's own children are missing, this call can throw before the remaining
      // lookups run.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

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

      id = com.melvolio.salattime.R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.myLinearLayout;
      LinearLayout myLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLinearLayout == null) {
        break missingId;
      }

      // player_layout and root_layout are resolved through com.melvolio.namajtime.R, and the remaining
      // ids through com.melvolio.salattime.R.
      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.player_layout2;
      RelativeLayout playerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout2 == null) {
        break missingId;
      }

      // The lookup expects a RelativeLayout; a view of another type under this id fails at the
      // assignment with ClassCastException rather than at the null check.
      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.textView2;
      SubTitleText textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      // Only the root is cast, and it must be a LinearLayout for the cast to succeed.
      return new MActivityMaddBinding((LinearLayout) rootView, binding_appBar, backward, forward,
          gridView, ivPlay, myLinearLayout, playerLayout, playerLayout2, rootLayout, seekBar1,
          textView2, tvTime, tvTimeDuration);
    }
    // id holds the last id assigned before the break. For example, a missing tv_time reports
    // tv_time's resource name even though tv_time_duration was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
