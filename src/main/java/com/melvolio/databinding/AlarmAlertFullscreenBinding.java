/*
 * Holds typed references to the full-screen alarm alert layout: its ConstraintLayout root plus ten
 * child views found by id. inflate builds the view tree and hands its root to bind. bind looks up
 * each view in a fixed order and then either builds the binding with all of them or throws, naming
 * the first id it could not find. Every field is final and set only by the private constructor, so
 * the references stay fixed for the binding's lifetime.
 */
package com.melvolio.databinding;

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
import com.melvolio.R;

public final class AlarmAlertFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmAlertLabel;

  @NonNull
  public final SlideToActView alertButtonDismiss;

  /**
   * Typed as a plain View, so a view of any class under alert_digital_clock satisfies the lookup.
   * Callers must cast it to use anything more specific.
   */
  @NonNull
  public final View alertDigitalClock;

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
   * Refers to the same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private AlarmAlertFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmAlertLabel, @NonNull SlideToActView alertButtonDismiss,
      @NonNull View alertDigitalClock, @NonNull ImageView appIcon,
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
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmAlertFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root rather than the parent,
    // and bind works on that root. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_alert_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmAlertFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. On a null result the break therefore leaves id
    // naming the missing view, while a full pass returns from inside the block and never reaches
    // the throw. For example, if app_name is absent, the first four lookups succeed, id holds
    // R.id.app_name, and the message names that resource.
    missingId: {
      id = R.id.alarm_alert_label;
      // The result type is inferred from the variable. A view with this id but of another class
      // fails with ClassCastException instead of the missing-id error.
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
      View alertDigitalClock = ViewBindings.findChildViewById(rootView, id);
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

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AlarmAlertFullscreenBinding((ConstraintLayout) rootView, alarmAlertLabel,
          alertButtonDismiss, alertDigitalClock, appIcon, appName, btnSnoozeAlarm, buttonLayout,
          clockLayout, digitalClockAmPm, digitalClockTime, rootLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
