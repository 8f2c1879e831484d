/*
 * Binds the full-screen alarm alert layout: a ConstraintLayout holding a label, an app icon and
 * name, a clock area, and two slide-to-act controls for dismiss and snooze. inflate loads the
 * layout detached, optionally adds it to a parent, and calls bind. bind resolves ten children by
 * id in a fixed order and stops at the first one that is absent. The root is stored twice, as the
 * private rootView returned by getRoot() and as the public rootLayout. A missing child ends in a
 * NullPointerException naming its resource, so every public field is non-null once construction
 * succeeds.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.alarm.view.DigitalClock;
import com.ncorti.slidetoact.SlideToActView;
import com.melvolio.salattime.R;

public final class AlarmAlertFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmAlertLabel;

  /**
   * This field and btnSnoozeAlarm are both SlideToActView. Swapping them in the constructor call
   * would still compile, so only argument position keeps them apart.
   */
  @NonNull
  public final SlideToActView alertButtonDismiss;

  @NonNull
  public final DigitalClock alertDigitalClock;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final SlideToActView btnSnoozeAlarm;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final LinearLayoutCompat clockLayout;

  /**
   * Four TextView fields share one type. Their order in bind's constructor call must match the
   * parameters exactly, or the views are silently cross-wired.
   */
  @NonNull
  public final TextView digitalClockAmPm;

  @NonNull
  public final TextView digitalClockTime;

  /**
   * The same object as rootView, exposed as a public field alongside getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters match the field order, and arguments are tied to fields only by position.
   */
  private AlarmAlertFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmAlertLabel, @NonNull SlideToActView alertButtonDismiss,
      @NonNull DigitalClock alertDigitalClock, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull SlideToActView btnSnoozeAlarm,
      @NonNull LinearLayoutCompat buttonLayout, @NonNull LinearLayoutCompat clockLayout,
      @NonNull TextView digitalClockAmPm, @NonNull TextView digitalClockTime,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.alarmAlertLabel = alarmAlertLabel;
    this.alertButtonDismiss = alertButtonDismiss;
    this.alertDigitalClock = alertDigitalClock;
    this.appIcon = appIcon;
    this.appName = appName;
    this.btnSnoozeAlarm = btnSnoozeAlarm;
    this.buttonLayout = buttonLayout;
    this.clockLayout = clockLayout;
    this.digitalClockAmPm = digitalClockAmPm;
    this.digitalClockTime = digitalClockTime;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmAlertFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmAlertFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.alarm_alert_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmAlertFullscreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.alarm_alert_label;
      TextView alarmAlertLabel = ViewBindings.findChildViewById(rootView, id);
      if (alarmAlertLabel == null) {
        break missingId;
      }

      id = R.id.alert_button_dismiss;
      SlideToActView alertButtonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonDismiss == null) {
        break missingId;
      }

      id = R.id.alert_digital_clock;
      // The custom clock type comes from the assignment. A view with this id of another class
      // throws a ClassCastException here instead of the missing-view error.
      DigitalClock alertDigitalClock = ViewBindings.findChildViewById(rootView, id);
      if (alertDigitalClock == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btn_snooze_alarm;
      SlideToActView btnSnoozeAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSnoozeAlarm == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.clockLayout;
      LinearLayoutCompat clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.digital_clock_am_pm;
      TextView digitalClockAmPm = ViewBindings.findChildViewById(rootView, id);
      if (digitalClockAmPm == null) {
        break missingId;
      }

      id = R.id.digital_clock_time;
      TextView digitalClockTime = ViewBindings.findChildViewById(rootView, id);
      if (digitalClockTime == null) {
        break missingId;
      }

      // The root is cast without an id lookup, so id still holds digital_clock_time. A root that
      // is not a ConstraintLayout fails with a ClassCastException, not the message below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AlarmAlertFullscreenBinding((ConstraintLayout) rootView, alarmAlertLabel,
          alertButtonDismiss, alertDigitalClock, appIcon, appName, btnSnoozeAlarm, buttonLayout,
          clockLayout, digitalClockAmPm, digitalClockTime, rootLayout);
    }
    // For example, if the snooze control is missing, id is btn_snooze_alarm and the message ends
    // in "id/btn_snooze_alarm". The four lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
