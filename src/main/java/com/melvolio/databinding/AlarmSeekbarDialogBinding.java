/*
 * Wraps an inflated alarm_seekbar_dialog layout and gives typed access to four of its views: the
 * master volume and pre-alarm volume seek bars, the ringtone row and that row's summary text. Both
 * inflate overloads inflate the layout and end in bind, and callers may also pass an
 * already-inflated root to bind directly. bind looks up each required child in a fixed order and
 * builds the binding only when all four are present. The first missing view aborts with an
 * exception naming its resource. Every field is final, so an instance does not change once built.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class AlarmSeekbarDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view object that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbarDialogSeekbarMasterVolume;

  @NonNull
  public final SeekBar seekbarDialogSeekbarPrealarmVolume;

  @NonNull
  public final LinearLayout settingsRingtone;

  @NonNull
  public final TextView settingsRingtoneSummary;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private AlarmSeekbarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekbarDialogSeekbarMasterVolume,
      @NonNull SeekBar seekbarDialogSeekbarPrealarmVolume,
      @NonNull LinearLayout settingsRingtone, @NonNull TextView settingsRingtoneSummary) {
    this.rootView = rootView;
    this.seekbarDialogSeekbarMasterVolume = seekbarDialogSeekbarMasterVolume;
    this.seekbarDialogSeekbarPrealarmVolume = seekbarDialogSeekbarPrealarmVolume;
    this.settingsRingtone = settingsRingtone;
    this.settingsRingtoneSummary = settingsRingtoneSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; passing
    // false keeps the inflater from attaching it, and attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.alarm_seekbar_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSeekbarDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return so control falls
    // through to the error path while id still holds the id that was not found. For example, if
    // both seek bars are found but settings_ringtone is absent, id equals R.id.settings_ringtone
    // when the block exits.
    missingId: {
      id = R.id.seekbar_dialog_seekbar_master_volume;
      SeekBar seekbarDialogSeekbarMasterVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDialogSeekbarMasterVolume == null) {
        break missingId;
      }

      id = R.id.seekbar_dialog_seekbar_prealarm_volume;
      SeekBar seekbarDialogSeekbarPrealarmVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDialogSeekbarPrealarmVolume == null) {
        break missingId;
      }

      id = R.id.settings_ringtone;
      LinearLayout settingsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (settingsRingtone == null) {
        break missingId;
      }

      id = R.id.settings_ringtone_summary;
      TextView settingsRingtoneSummary = ViewBindings.findChildViewById(rootView, id);
      if (settingsRingtoneSummary == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type makes bind throw
      // ClassCastException here.
      return new AlarmSeekbarDialogBinding((LinearLayout) rootView,
          seekbarDialogSeekbarMasterVolume, seekbarDialogSeekbarPrealarmVolume, settingsRingtone,
          settingsRingtoneSummary);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
