/*
 * Binds the alarm_three_keys_view layout to three typed Buttons and its LinearLayout root. The ids
 * and the lookup sequence are the same as in the am/pm variant, but this class inflates a
 * different layout resource. The flow is inflate, then bind, which resolves each id, then the
 * private constructor. Any absent id ends in an exception.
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

public final class AlarmThreeKeysViewBinding implements ViewBinding {
  /**
   * Container of the three keys, exposed via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Left, middle and right keys all share the Button type, so each one is reached through its own
   * field.
   */
  @NonNull
  public final Button keyLeft;

  @NonNull
  public final Button keyMiddle;

  @NonNull
  public final Button keyRight;

  /**
   * Only bind constructs instances, and only once all three Buttons have been resolved.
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

  /**
   * Produces an unattached instance with no parent layout params. The caller is responsible for
   * placing it.
   */
  @NonNull
  public static AlarmThreeKeysViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation, and attaching needs it to be non-null
   * because addView is called on it.
   */
  @NonNull
  public static AlarmThreeKeysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_three_keys_view, parent, false);
    // Attaching here keeps root pointing at the key row rather than at the parent. That matters
    // because the parent is what an attaching inflater would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in order and reports just the first one that is not found. For example, an
   * absent key_middle stops the search before key_right is ever looked up.
   */
  @NonNull
  public static AlarmThreeKeysViewBinding bind(@NonNull View rootView) {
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

      // If the root is not a LinearLayout, this cast throws ClassCastException before any instance
      // exists.
      return new AlarmThreeKeysViewBinding((LinearLayout) rootView, keyLeft, keyMiddle, keyRight);
    }
    // id holds the failed lookup here, and it is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
