/*
 * Wraps the alarm_time_picker_view layout, whose root is a LinearLayout, and exposes its digit
 * labels, delete button, TimerView and four included key rows as final fields. Both inflate
 * methods end in bind, which resolves every child in a fixed order and only then runs the private
 * constructor, so a returned instance never holds a null field. The four key rows are wrapped by
 * nested bindings that bind builds along the way, so lookups inside those rows happen during this
 * one call. Nothing changes after construction.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;
import com.melvolio.alarm.alarm.view.TimerView;

public final class AlarmTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ampmLabel;

  @NonNull
  public final ImageButton delete;

  /**
   * Nested binding for the included row with id first; second and third use the same class, while
   * fourth uses a different binding class with its own children.
   */
  @NonNull
  public final AlarmThreeKeysViewBinding first;

  @NonNull
  public final AlarmThreeKeysViewAmpmBinding fourth;

  @NonNull
  public final TextView hoursOnes;

  @NonNull
  public final TextView hoursSeperator;

  @NonNull
  public final TextView hoursTens;

  @NonNull
  public final TextView minutesOnes;

  @NonNull
  public final TextView minutesTens;

  @NonNull
  public final AlarmThreeKeysViewBinding second;

  @NonNull
  public final AlarmThreeKeysViewBinding third;

  @NonNull
  public final TimerView timerTimeText;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private AlarmTimePickerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ampmLabel,
      @NonNull ImageButton delete, @NonNull AlarmThreeKeysViewBinding first,
      @NonNull AlarmThreeKeysViewAmpmBinding fourth, @NonNull TextView hoursOnes,
      @NonNull TextView hoursSeperator, @NonNull TextView hoursTens, @NonNull TextView minutesOnes,
      @NonNull TextView minutesTens, @NonNull AlarmThreeKeysViewBinding second,
      @NonNull AlarmThreeKeysViewBinding third, @NonNull TimerView timerTimeText) {
    this.rootView = rootView;
    this.ampmLabel = ampmLabel;
    this.delete = delete;
    this.first = first;
    this.fourth = fourth;
    this.hoursOnes = hoursOnes;
    this.hoursSeperator = hoursSeperator;
    this.hoursTens = hoursTens;
    this.minutesOnes = minutesOnes;
    this.minutesTens = minutesTens;
    this.second = second;
    this.third = third;
    this.timerTimeText = timerTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView under the caller's flag lets the inflater use
    // parent for the root's layout params while attachment stays optional. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.alarm_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTimePickerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before every lookup and read after this labeled block, so a break leaves it
    // holding the id that failed. For example, if delete and hours_ones are both absent, the scan
    // stops at delete and only delete is named.
    missingId: {
      id = R.id.ampm_label;
      TextView ampmLabel = ViewBindings.findChildViewById(rootView, id);
      if (ampmLabel == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // The row's view goes to the nested binding's own bind before the next lookup here; anything
      // that call throws propagates out of this method unchanged.
      AlarmThreeKeysViewBinding binding_first = AlarmThreeKeysViewBinding.bind(first);

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      AlarmThreeKeysViewAmpmBinding binding_fourth = AlarmThreeKeysViewAmpmBinding.bind(fourth);

      id = R.id.hours_ones;
      TextView hoursOnes = ViewBindings.findChildViewById(rootView, id);
      if (hoursOnes == null) {
        break missingId;
      }

      id = R.id.hours_seperator;
      TextView hoursSeperator = ViewBindings.findChildViewById(rootView, id);
      if (hoursSeperator == null) {
        break missingId;
      }

      id = R.id.hours_tens;
      TextView hoursTens = ViewBindings.findChildViewById(rootView, id);
      if (hoursTens == null) {
        break missingId;
      }

      id = R.id.minutes_ones;
      TextView minutesOnes = ViewBindings.findChildViewById(rootView, id);
      if (minutesOnes == null) {
        break missingId;
      }

      id = R.id.minutes_tens;
      TextView minutesTens = ViewBindings.findChildViewById(rootView, id);
      if (minutesTens == null) {
        break missingId;
      }

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      AlarmThreeKeysViewBinding binding_second = AlarmThreeKeysViewBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      AlarmThreeKeysViewBinding binding_third = AlarmThreeKeysViewBinding.bind(third);

      id = R.id.timer_time_text;
      TimerView timerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (timerTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AlarmTimePickerViewBinding((LinearLayout) rootView, ampmLabel, delete,
          binding_first, binding_fourth, hoursOnes, hoursSeperator, hoursTens, minutesOnes,
          minutesTens, binding_second, binding_third, timerTimeText);
    }
    // Reached only through a break; getResourceName turns the numeric id into the package:id/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
