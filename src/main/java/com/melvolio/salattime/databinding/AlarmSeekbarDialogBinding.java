/*
 * Exposes the views of the alarm_seekbar_dialog layout through typed fields: two volume seekbars,
 * a ringtone row and that row's summary text. inflate creates the layout and passes it to bind,
 * which resolves the four ids in order and then constructs the object. If any of the four views is
 * absent, bind throws with that view's resource name before any instance is made.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;

public final class AlarmSeekbarDialogBinding implements ViewBinding {
  /**
   * Outermost view of the dialog content, handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two SeekBar fields refer to separate views with their own ids, so code driving the master
   * and pre-alarm volumes must read each one independently.
   */
  @NonNull
  public final SeekBar seekbarDialogSeekbarMasterVolume;

  @NonNull
  public final SeekBar seekbarDialogSeekbarPrealarmVolume;

  /**
   * Typed as LinearLayout, so a click handler can be attached to the whole ringtone row. The
   * summary text is held separately in settingsRingtoneSummary.
   */
  @NonNull
  public final LinearLayout settingsRingtone;

  @NonNull
  public final TextView settingsRingtoneSummary;

  /**
   * Reached only from bind after all four lookups succeed, so every field is guaranteed non-null.
   */
  private AlarmSeekbarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekbarDialogSeekbarMasterVolume,
      @NonNull SeekBar seekbarDialogSeekbarPrealarmVolume, @NonNull LinearLayout settingsRingtone,
      @NonNull TextView settingsRingtoneSummary) {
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

  /**
   * Inflates without a parent container, so no layout params are assigned. This suits content that
   * the caller hands to a dialog.
   */
  @NonNull
  public static AlarmSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only shapes the root's layout params during inflation. Attaching
   * requires a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static AlarmSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_seekbar_dialog, parent, false);
    // Attaching after inflation means root is always the dialog layout itself, never the parent,
    // so bind searches the right tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first of the four lookups to return null decides which name appears in the exception. For
   * example, if the master volume seekbar is absent, id is never advanced past
   * R.id.seekbar_dialog_seekbar_master_volume.
   */
  @NonNull
  public static AlarmSeekbarDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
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

      // Throws ClassCastException here if the layout's outermost element is not a LinearLayout.
      return new AlarmSeekbarDialogBinding((LinearLayout) rootView, seekbarDialogSeekbarMasterVolume,
          seekbarDialogSeekbarPrealarmVolume, settingsRingtone, settingsRingtoneSummary);
    }
    // Only a break leads here, so id is the unresolved one and getResourceName turns it into a
    // readable package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
