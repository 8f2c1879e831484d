/*
 * Binds the alarm_three_keys_view_ampm layout, a LinearLayout with three Buttons under the ids
 * key_left, key_middle and key_right. inflate creates the layout and passes it to bind, which
 * resolves the buttons left to right and then builds the object. If any button is absent, bind
 * throws with that button's resource name.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class AlarmThreeKeysViewAmpmBinding implements ViewBinding {
  /**
   * The row of keys as a whole, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three Button fields are all declared with the same type, so callers must tell the keys
   * apart by field, not by class.
   */
  @NonNull
  public final Button keyLeft;

  @NonNull
  public final Button keyMiddle;

  @NonNull
  public final Button keyRight;

  /**
   * Used only by bind, after all three buttons are found, so no key field is null.
   */
  private AlarmThreeKeysViewAmpmBinding(@NonNull LinearLayout rootView, @NonNull Button keyLeft,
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

  /**
   * Inflates detached and without parent layout params. The caller must add the row to a container
   * itself.
   */
  @NonNull
  public static AlarmThreeKeysViewAmpmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build the root's layout params. If attachToParent is true,
   * parent must not be null, since addView is called on it.
   */
  @NonNull
  public static AlarmThreeKeysViewAmpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_three_keys_view_ampm, parent, false);
    // Calling addView separately, instead of letting the inflater attach, keeps root as the key
    // row, which is what bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up left, then middle, then right, and stops at the first that is absent. If only
   * key_right is absent, the two earlier lookups pass and id is left at R.id.key_right for the
   * message.
   */
  @NonNull
  public static AlarmThreeKeysViewAmpmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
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

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new AlarmThreeKeysViewAmpmBinding((LinearLayout) rootView, keyLeft, keyMiddle,
          keyRight);
    }
    // Runs only after a break, so id identifies the button that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
