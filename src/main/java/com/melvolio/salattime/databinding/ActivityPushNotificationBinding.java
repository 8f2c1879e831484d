/*
 * Binds the activity_push_notification layout, a LinearLayout root with a WebView and a progress
 * area, to typed fields. inflate inflates detached, attaches only on request, and calls bind. bind
 * looks up three children and throws naming the first one that is missing.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;

public final class ActivityPushNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than searching.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final WebView webView;

  private ActivityPushNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked. id is still unassigned here, which is allowed because no
      // break can be reached before the first lookup sets it.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPushNotificationBinding((LinearLayout) rootView, layoutMain, progressBar,
          progressLayout, webView);
    }
    // Example: if webView is absent, id holds R.id.webView and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
