/*
 * Wraps one tts_item row and keeps typed references to its radio button and label text. inflate
 * builds the row, adds it to the parent only when asked, and passes it to bind. bind looks up the
 * radio first, then the label, and throws naming the first id it cannot find.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.R;

/**
 * Binding for tts_item: one voice row with its label and radio button.
 */
public final class TtsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView tvTTSItem;

  private TtsItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio,
      @NonNull TextView tvTTSItem) {
    this.rootView = rootView;
    this.radio = radio;
    this.tvTTSItem = tvTTSItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent with attach set to false gives the row the parent's layout params
    // while still returning the row itself for bind.
    View root = inflater.inflate(R.layout.tts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tvTTSItem;
      TextView tvTTSItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTTSItem == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout.
      return new TtsItemBinding((LinearLayout) rootView, radio, tvTTSItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id is reported by resource name through a NullPointerException, never by returning
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
