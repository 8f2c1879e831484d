/*
 * Binds the alarm_seekbar_dialog layout. The root LinearLayout holds two SeekBars, a LinearLayout
 * and a TextView, and each of the four is required and kept as a field. inflate creates the tree
 * and delegates to bind. bind looks up the four ids in order and fails with a NullPointerException
 * naming the first id it cannot find.
 */
package com.melvolio.alarm.databinding;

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

import com.melvolio.alarm.R;

public final class AlarmSeekbarDialogBinding implements ViewBinding {
  /**
   * Root LinearLayout of the dialog content, returned by getRoot.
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
   * Reached only from bind, after all four lookups have returned non-null views.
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
    return inflate(inflater, null, false);
  }

  /**
   * Unless attachToParent is true, parent only supplies layout params during inflation; when it is
   * true, the root is added with addView and parent must not be null.
   */
  @NonNull
  public static AlarmSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_seekbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the final cast throws ClassCastException otherwise.
   */
  @NonNull
  public static AlarmSeekbarDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookup order is master volume, prealarm volume, settings_ringtone, then
    // settings_ringtone_summary; a failed lookup breaks out with id still naming it.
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

      return new AlarmSeekbarDialogBinding((LinearLayout) rootView,
          seekbarDialogSeekbarMasterVolume, seekbarDialogSeekbarPrealarmVolume, settingsRingtone,
          settingsRingtoneSummary);
    }
    // Turns the failed integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
