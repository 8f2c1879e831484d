/*
 * Gives typed access to the views of the m_activity_jojom layout, so callers need not look each
 * one up by id. An instance comes from inflate, which builds the view tree and passes its root to
 * bind, or from bind called on a tree that already exists. bind finds each required child by id in
 * a fixed order and stops at the first one that is absent. It then throws with that id's resource
 * name, so the private constructor runs only when every lookup has succeeded. The app bar is not
 * stored as a plain View; it is wrapped in its own MAppBarChapterBinding.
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
import com.utils.CustomText.SubTitleText;

public final class MActivityJojomBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, because bind passes the root view to the constructor for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; its own bind has already checked the app bar's inner views.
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
   * This is not a separate child: bind casts the root view itself and stores it here.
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

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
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

  /**
   * Returns the root whose children the fields point into, ready to be passed to setContentView or
   * added to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityJojomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityJojomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater take layout params from the parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_jojom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityJojomBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The labeled block sends every failed null check to one shared error path; code after the
    // block is reached only through a break.
    missingId: {
      View appBar;
      // This id comes from com.melvolio.namajtime.R while most others use com.melvolio.salattime.R; both
      // must resolve to the id actually in the layout or the lookup fails.
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // If the app bar's own children are missing, this call can throw before any later id here is
      // checked.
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

      id = com.melvolio.salattime.R.id.meLinearLayout;
      LinearLayout meLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLinearLayout == null) {
        break missingId;
      }

      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      return new MActivityJojomBinding((LinearLayout) rootView, binding_appBar, backward, forward,
          gridView, ivPlay, meLinearLayout, playerLayout, rootLayout, seekBar1, textView2, tvTime,
          tvTimeDuration);
    }
    // id still holds the value set just before the failing lookup. For example, if seekBar1 is
    // absent, the name reported is that of seekBar1's id, not that of any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
