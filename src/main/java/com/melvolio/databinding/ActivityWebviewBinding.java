/*
 * Binds the web-view screen layout to typed view references. inflate loads the layout without
 * attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id in a fixed order, and wraps the four included sub-layouts in their own
 * binding classes. It builds the instance only when every lookup succeeds; the first missing child
 * ends the search and becomes a NullPointerException naming that resource, so a constructed
 * binding never holds a null view. All references are final and set once in the private
 * constructor, so callers read them as plain fields.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by AppBarBinding.bind over the child found with the app_bar id, so the app bar's inner
   * views are reached through this nested binding, not as fields here.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LayoutErrorBinding errorLayout;

  @NonNull
  public final LayoutLogBinding includeLogs;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final WebView webView;

  /**
   * The parameters follow a different order from the fields: includeLogs, ivBack and
   * layoutHomeInfo come before errorLayout. The call in bind must pass arguments in this parameter
   * order, because arguments are matched only by position.
   */
  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LayoutLogBinding includeLogs, @NonNull AppCompatImageView ivBack,
      @NonNull LayoutCardNoticeBinding layoutHomeInfo,
      @NonNull LayoutErrorBinding errorLayout, @NonNull RelativeLayout layoutMain,
      @NonNull ProgressBar progressBar, @NonNull AppCompatSeekBar seekBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorLayout = errorLayout;
    this.includeLogs = includeLogs;
    this.ivBack = ivBack;
    this.layoutHomeInfo = layoutHomeInfo;
    this.layoutMain = layoutMain;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that fit it;
    // attachToRoot stays false, so the root is added below only when asked. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each included layout is found as a plain view and only then bound. A missing include is
      // therefore reported under its own id before its nested bind runs.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutErrorBinding binding_errorLayout = LayoutErrorBinding.bind(errorLayout);

      id = R.id.includeLogs;
      View includeLogs = ViewBindings.findChildViewById(rootView, id);
      if (includeLogs == null) {
        break missingId;
      }
      LayoutLogBinding binding_includeLogs = LayoutLogBinding.bind(includeLogs);

      id = R.id.ivBack;
      // The lookup result takes its type from the variable it is assigned to. A view with this id
      // but another class fails here with a ClassCastException, not with the missing-view error.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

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

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is never looked up by id; it is cast directly. A root that is not a LinearLayout
      // therefore fails with a ClassCastException only after all nine child lookups have passed.
      return new ActivityWebviewBinding((LinearLayout) rootView, binding_appBar,
          binding_includeLogs, ivBack, binding_layoutHomeInfo,
          binding_errorLayout, layoutMain, progressBar, seekBar, webView);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing web view
    // yields a message ending in "id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
