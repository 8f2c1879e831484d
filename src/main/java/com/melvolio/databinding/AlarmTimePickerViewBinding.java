/*
 * Binds the alarm_time_picker_view layout: a LinearLayout with text views for the hour and minute
 * digits, a separator, an am/pm label, a delete button, a time text view and four key rows. Both
 * inflate overloads inflate the layout and end in bind. bind resolves every id in a fixed order.
 * For the first, second, third and fourth key rows it finds the row's root view and hands it to
 * AlarmThreeKeysViewBinding or AlarmThreeKeysViewAmpmBinding to bind that row's buttons. The
 * result nests those row bindings, so a button is reached as, for example, first.keyLeft.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

public final class AlarmTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ampmLabel;

  @NonNull
  public final ImageButton delete;

  /**
   * first, second and third all use AlarmThreeKeysViewBinding, and only fourth uses the am/pm
   * variant, so each exposes the same keyLeft, keyMiddle and keyRight fields.
   */
  @NonNull
  public final AlarmThreeKeysViewBinding first;

  /**
   * The am/pm row is bound through its own binding class, even though its buttons carry the same
   * ids as the other rows.
   */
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

  /**
   * Kept as a plain View, so a caller must cast it to reach any widget-specific methods.
   */
  @NonNull
  public final View timerTimeText;

  /**
   * The parameters follow field order, which differs from the order bind looks the views up, so
   * callers of this private constructor must match arguments by name and type, not by lookup
   * order.
   */
  private AlarmTimePickerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ampmLabel,
      @NonNull ImageButton delete, @NonNull AlarmThreeKeysViewBinding first,
      @NonNull AlarmThreeKeysViewAmpmBinding fourth, @NonNull TextView hoursOnes,
      @NonNull TextView hoursSeperator, @NonNull TextView hoursTens, @NonNull TextView minutesOnes,
      @NonNull TextView minutesTens, @NonNull AlarmThreeKeysViewBinding second,
      @NonNull AlarmThreeKeysViewBinding third, @NonNull View timerTimeText) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the explicit addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.alarm_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTimePickerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the error path with id holding that view's id. For example, if
    // ampm_label and delete are found but first is missing, the message names first and none of
    // the later views are looked up.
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
      // Binding the nested row happens right after its root is found. If the row lacks one of its
      // keys, the nested bind throws its own exception naming that key id, and that exception
      // propagates out of this method rather than reaching the error path here.
      AlarmThreeKeysViewBinding binding_first = AlarmThreeKeysViewBinding.bind(first);

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      // The fourth row is bound with the am/pm binding class, not the one used for first, second
      // and third.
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
      // Each row is bound from its own root, so key ids repeated across rows resolve to that row's
      // buttons.
      AlarmThreeKeysViewBinding binding_second = AlarmThreeKeysViewBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      AlarmThreeKeysViewBinding binding_third = AlarmThreeKeysViewBinding.bind(third);

      id = R.id.timer_time_text;
      View timerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (timerTimeText == null) {
        break missingId;
      }

      // By this point all nine direct lookups and the four nested binds have succeeded; the root
      // must be a LinearLayout for the cast.
      return new AlarmTimePickerViewBinding((LinearLayout) rootView, ampmLabel, delete, binding_first,
          binding_fourth, hoursOnes, hoursSeperator, hoursTens, minutesOnes, minutesTens,
          binding_second, binding_third, timerTimeText);
    }
    // Only failures in this method's own lookups reach here; failures inside a key row were
    // already thrown by that row's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
