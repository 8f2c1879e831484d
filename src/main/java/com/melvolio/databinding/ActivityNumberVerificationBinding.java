/*
 * Builds typed references to activity_number_verification. inflate creates the tree and hands its
 * root to bind, which checks six ids in a fixed order (the app bar, the progress bar, the scroll
 * view, two Bangla text views and the web view) and wraps the app bar include in AppBarBinding.
 * Construction succeeds only when all six are found; the first one missing leaves the labeled
 * block and is named in a NullPointerException. The root LinearLayout is stored twice, as rootView
 * and as rootLayout.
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
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.utils.BanglaTextView;

/**
 * Typed view references for activity_number_verification, filled once by bind.
 */
public final class ActivityNumberVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollScrollView fSVPhonePrivacyPolicy;

  @NonNull
  public final BanglaTextView tvPhonePrivacyPolicy;

  @NonNull
  public final WebView webView;

  @NonNull
  public final BanglaTextView tvPrivacyPolicy;

  private ActivityNumberVerificationBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull LinearLayout rootLayout, @NonNull ProgressBar progressBar, @NonNull FastScrollScrollView fSVPhonePrivacyPolicy, @NonNull BanglaTextView tvPhonePrivacyPolicy, @NonNull WebView webView, @NonNull BanglaTextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.fSVPhonePrivacyPolicy = fSVPhonePrivacyPolicy;
    this.tvPhonePrivacyPolicy = tvPhonePrivacyPolicy;
    this.webView = webView;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root while still using the parent for
    // layout parameters. The add is done below when attachToParent is true, which therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_number_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberVerificationBinding bind(@NonNull View rootView) {
    // Needs no initial value: every break follows an assignment to id, so id is definitely
    // assigned where the exception is built.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // The cast happens between lookups, so a root of another type fails with a
      // ClassCastException once the app bar is found and before progressBar is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fSVPhonePrivacyPolicy;
      FastScrollScrollView fSVPhonePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fSVPhonePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvPhonePrivacyPolicy;
      BanglaTextView tvPhonePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      BanglaTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityNumberVerificationBinding((LinearLayout) rootView, binding_appBar, rootLayout, progressBar, fSVPhonePrivacyPolicy, tvPhonePrivacyPolicy, webView, tvPrivacyPolicy);
    }
    // If only webView is absent, the message ends with the webView resource name, since every
    // earlier lookup succeeded and tvPrivacyPolicy was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
