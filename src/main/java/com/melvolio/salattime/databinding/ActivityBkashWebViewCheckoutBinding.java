/*
 * Binds the activity_bkash_web_view_checkout layout to typed fields: a LinearLayout root holding
 * an included app bar, a RelativeLayout, a progress bar and a WebView. inflate creates the tree
 * and calls bind. bind finds each child by id in order and throws, naming the first one that is
 * absent; otherwise it builds the object through the private constructor.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;

public final class ActivityBkashWebViewCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included app bar rather than its root view, so the app bar's
   * own views are reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityBkashWebViewCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull RelativeLayout layoutMain,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutMain = layoutMain;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBkashWebViewCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params at inflation and is added to only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityBkashWebViewCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_bkash_web_view_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBkashWebViewCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right away, before the remaining lookups
      // run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even after every lookup has succeeded.
      return new ActivityBkashWebViewCheckoutBinding((LinearLayout) rootView, binding_appBar,
          layoutMain, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
