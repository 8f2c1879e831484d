/*
 * Wraps the activity_mosque_webview layout, exposing the app bar and notice card includes, a
 * ProgressBar, a plain View and a WebView as typed fields. bind finds app_bar, then
 * layoutHomeInfo, then progress_bar, statusBarBackground and webView, in that order. It wraps each
 * include in its own binding. The LinearLayout root doubles as mainLayout. The first view not
 * found stops bind with a NullPointerException carrying its resource name.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

public final class ActivityMosqueWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final WebView webView;

  private ActivityMosqueWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LayoutCardNoticeBinding layoutHomeInfo,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull View statusBarBackground, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutHomeInfo = layoutHomeInfo;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.statusBarBackground = statusBarBackground;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMosqueWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built detached with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMosqueWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout parameters; a true attachToParent relies
    // on addView and a non-null parent.
    View root = inflater.inflate(R.layout.activity_mosque_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMosqueWebviewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing view leaves the block to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The two includes are checked with nested ifs. If either is missing, its if fails, id keeps
      // that include's id, and control falls out to the throw.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
        AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
        id = R.id.layoutHomeInfo;
        View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
        if (layoutHomeInfo != null) {
          LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);
          // The root must be a LinearLayout; mainLayout is that same object, not a child.
          LinearLayout mainLayout = (LinearLayout) rootView;

          // The id here is R.id.progress_bar while the field is progressBar, so a missing view is
          // reported as progress_bar.
          id = R.id.progress_bar;
          ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
          if (progressBar == null) {
            break missingId;
          }

          id = R.id.statusBarBackground;
          // Kept as a plain View, so any view class under this id is accepted.
          View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
          if (statusBarBackground == null) {
            break missingId;
          }

          id = R.id.webView;
          WebView webView = ViewBindings.findChildViewById(rootView, id);
          if (webView == null) {
            break missingId;
          }

          return new ActivityMosqueWebviewBinding((LinearLayout) rootView, binding_appBar,
              binding_layoutHomeInfo, mainLayout, progressBar, statusBarBackground, webView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
