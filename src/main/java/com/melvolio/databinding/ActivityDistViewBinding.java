/*
 * Binds the activity_dist_view layout: a LinearLayout root holding a nested notice-card binding
 * and a WebView. The inflate overloads inflate the layout and pass its root to bind, which looks
 * up both children by ID. bind throws, naming the missing ID, if either child is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityDistViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances are built only by bind, after both lookups succeed.
   */
  private ActivityDistViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCardNoticeBinding layoutHomeInfo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutHomeInfo = layoutHomeInfo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; attaching,
    // which needs a non-null parent, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_dist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      // The found view is wrapped in LayoutCardNoticeBinding, and the nested binding is stored
      // instead of the view.
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException here.
      return new ActivityDistViewBinding((LinearLayout) rootView, binding_layoutHomeInfo, webView);
    }
    // id still holds whichever of the two IDs failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
