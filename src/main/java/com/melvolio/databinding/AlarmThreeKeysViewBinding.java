/*
 * Binds the alarm_three_keys_view layout, a LinearLayout row with left, middle and right buttons.
 * Both inflate overloads inflate the layout and forward the root to bind. bind finds key_left,
 * key_middle and key_right in that order and throws, naming the id, on the first one that is
 * absent. AlarmTimePickerViewBinding binds its first, second and third key rows through this
 * class.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * One instance covers one row; the picker binding holds three separate instances, each bound to a
 * different row root.
 */
public final class AlarmThreeKeysViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button keyLeft;

  @NonNull
  public final Button keyMiddle;

  @NonNull
  public final Button keyRight;

  private AlarmThreeKeysViewBinding(@NonNull LinearLayout rootView, @NonNull Button keyLeft,
      @NonNull Button keyMiddle, @NonNull Button keyRight) {
    this.rootView = rootView;
    this.keyLeft = keyLeft;
    this.keyMiddle = keyMiddle;
    this.keyRight = keyRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmThreeKeysViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmThreeKeysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachToParent decides separately whether the
    // root is added to it.
    View root = inflater.inflate(R.layout.alarm_three_keys_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmThreeKeysViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup is made under this row's own root, so the three rows in the picker can reuse the
    // same key ids and each bind still gets its own buttons.
    missingId: {
      id = R.id.key_left;
      Button keyLeft = ViewBindings.findChildViewById(rootView, id);
      if (keyLeft == null) {
        break missingId;
      }

      id = R.id.key_middle;
      Button keyMiddle = ViewBindings.findChildViewById(rootView, id);
      if (keyMiddle == null) {
        break missingId;
      }

      id = R.id.key_right;
      Button keyRight = ViewBindings.findChildViewById(rootView, id);
      if (keyRight == null) {
        break missingId;
      }

      // Built only after all three buttons were found, and the cast requires the row root to be a
      // LinearLayout.
      return new AlarmThreeKeysViewBinding((LinearLayout) rootView, keyLeft, keyMiddle, keyRight);
    }
    // id still holds the lookup that failed, so the message names that key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
