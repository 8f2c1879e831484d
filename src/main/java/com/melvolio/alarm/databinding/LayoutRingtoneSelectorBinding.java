/*
 * Wraps the layout_ringtone_selector layout: a LinearLayout root holding an alarm-settings row
 * with icon and label, an info icon, a title label and a RecyclerView. Both inflate methods end in
 * bind, which looks up six children, takes a seventh, layoutAlarm, directly from the root, and
 * then calls the private constructor.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;
import com.melvolio.core_module.BanglaTextView;

public final class LayoutRingtoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlarmSettings;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * Refers to the same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutAlarmSettings;

  /**
   * Only the RecyclerView is exposed here; setting its adapter and layout manager is left to
   * callers.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvAlarmSettings;

  @NonNull
  public final BanglaTextView tvSelectRingtone;

  private LayoutRingtoneSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAlarmSettings, @NonNull AppCompatImageView ivInfo,
      @NonNull LinearLayout layoutAlarm, @NonNull LinearLayout layoutAlarmSettings,
      @NonNull RecyclerView recyclerView, @NonNull BanglaTextView tvAlarmSettings,
      @NonNull BanglaTextView tvSelectRingtone) {
    this.rootView = rootView;
    this.ivAlarmSettings = ivAlarmSettings;
    this.ivInfo = ivInfo;
    this.layoutAlarm = layoutAlarm;
    this.layoutAlarmSettings = layoutAlarmSettings;
    this.recyclerView = recyclerView;
    this.tvAlarmSettings = tvAlarmSettings;
    this.tvSelectRingtone = tvSelectRingtone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRingtoneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRingtoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only if asked; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_ringtone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRingtoneSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id tracks the current lookup so the error path can name it after a break.
    missingId: {
      id = R.id.ivAlarmSettings;
      AppCompatImageView ivAlarmSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmSettings == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // There is no lookup here because the root is used itself, so this step cannot break out; a
      // root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups.
      LinearLayout layoutAlarm = (LinearLayout) rootView;

      id = R.id.layoutAlarmSettings;
      LinearLayout layoutAlarmSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmSettings == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAlarmSettings;
      BanglaTextView tvAlarmSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSettings == null) {
        break missingId;
      }

      id = R.id.tvSelectRingtone;
      BanglaTextView tvSelectRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRingtone == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutAlarm.
      return new LayoutRingtoneSelectorBinding((LinearLayout) rootView, ivAlarmSettings, ivInfo,
          layoutAlarm, layoutAlarmSettings, recyclerView, tvAlarmSettings, tvSelectRingtone);
    }
    // Reached only when a lookup returned null; id names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
