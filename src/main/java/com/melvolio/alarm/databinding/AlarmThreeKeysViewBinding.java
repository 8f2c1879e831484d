/*
 * Binds the alarm_three_keys_view layout, a LinearLayout with three required Buttons, to the
 * fields keyLeft, keyMiddle and keyRight. It uses the same ids, order and failure path as
 * AlarmThreeKeysViewAmpmBinding, so only the inflated layout differs. inflate delegates to bind,
 * which throws a NullPointerException naming the first id it cannot find.
 */
package com.melvolio.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.alarm.R;

public final class AlarmThreeKeysViewBinding implements ViewBinding {
  /**
   * Root LinearLayout of the three-key row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button keyLeft;

  @NonNull
  public final Button keyMiddle;

  @NonNull
  public final Button keyRight;

  /**
   * Private; bind supplies the buttons only after checking each one for null.
   */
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

  /**
   * With attachToParent false, parent still shapes the root's layout params but the root is not
   * added to it.
   */
  @NonNull
  public static AlarmThreeKeysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_three_keys_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; other root types fail at the cast on the return.
   */
  @NonNull
  public static AlarmThreeKeysViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each break exits the block with id set to the failed lookup, so the throw reports the first
    // missing key in left, middle, right order.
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

      return new AlarmThreeKeysViewBinding((LinearLayout) rootView, keyLeft, keyMiddle, keyRight);
    }
    // Looks up the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
