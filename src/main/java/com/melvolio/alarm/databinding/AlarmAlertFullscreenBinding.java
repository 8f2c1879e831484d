/*
 * Holds typed references to the views of the full-screen alarm alert layout: the label, the
 * dismiss and snooze slide controls, the clock views, the app icon and name, and their containers.
 * Callers get an instance from inflate, which builds the view tree from the layout resource and
 * hands it to bind, or they call bind directly on a tree they already have. bind looks up each
 * required child by id and throws at the first one that is absent. Otherwise it passes every view
 * it found to the private constructor, so all public fields are non-null once an instance exists.
 */
package com.melvolio.alarm.databinding;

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

import com.ncorti.slidetoact.SlideToActView;
import com.melvolio.alarm.R;
import com.melvolio.alarm.alarm.view.DigitalClock;

public final class AlarmAlertFullscreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind needs it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmAlertLabel;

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

  @NonNull
  public final TextView digitalClockAmPm;

  @NonNull
  public final TextView digitalClockTime;

  /**
   * Same object as rootView, because bind assigns the one cast root to both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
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
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmAlertFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always off here, so inflate returns the layout's own root rather than the parent, and that
    // root is what bind expects.
    View root = inflater.inflate(R.layout.alarm_alert_fullscreen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmAlertFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that
    // failed. Lookup order decides which view is reported when several are missing: if both the
    // label and the clock are absent, the label's id is the one reported.
    missingId: {
      id = R.id.alarm_alert_label;
      // The search runs through the views below rootView and does not match the root itself.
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

      // The root is cast only after every lookup succeeds. A tree whose root has the wrong type
      // therefore fails here with ClassCastException rather than with the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AlarmAlertFullscreenBinding((ConstraintLayout) rootView, alarmAlertLabel,
          alertButtonDismiss, alertDigitalClock, appIcon, appName, btnSnoozeAlarm, buttonLayout,
          clockLayout, digitalClockAmPm, digitalClockTime, rootLayout);
    }
    // Turns the numeric id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure; callers get this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
