/*
 * Binds the custom notification layout to typed fields. The layout is a `RelativeLayout` root
 * holding a background image, a `LinearLayout` and three image views. `inflate` creates the tree
 * and passes its root to `bind`, which checks each required child before building the binding.
 * `layoutFullWidget` is the root itself, so it and `getRoot()` are one object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutCustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout layoutFullWidget;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final ImageView notificationHeader;

  @NonNull
  public final ImageView notificationText;

  @NonNull
  public final ImageView notificationTitle;

  private LayoutCustomNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout layoutFullWidget, @NonNull LinearLayout layoutNotification,
      @NonNull ImageView notificationHeader, @NonNull ImageView notificationText,
      @NonNull ImageView notificationTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutFullWidget = layoutFullWidget;
    this.layoutNotification = layoutNotification;
    this.notificationHeader = notificationHeader;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent-derived layout params and
    // is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is used only to generate the root's layout params. Attaching is done by hand below,
    // and only when `attachToParent` is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this block early means a required child was not found. The code after it turns the
    // id held at that moment into an exception message.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root doubles as `layoutFullWidget`; the cast throws `ClassCastException` if the root
      // is not a `RelativeLayout`, after `ivBg` has already been found.
      RelativeLayout layoutFullWidget = (RelativeLayout) rootView;

      id = R.id.layoutNotification;
      LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      // The lookup goes by the `R.id` constant, whose name uses underscores, while the field is
      // camelCase. Renaming the field does not change which view is found.
      id = R.id.notification_header;
      ImageView notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notification_text;
      ImageView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_title;
      ImageView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new LayoutCustomNotificationBinding((RelativeLayout) rootView, ivBg,
          layoutFullWidget, layoutNotification, notificationHeader, notificationText,
          notificationTitle);
    }
    // Example: with `ivBg` and `layoutNotification` present but `notification_text` absent, `id`
    // is `R.id.notification_text`, and `notification_title` is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
