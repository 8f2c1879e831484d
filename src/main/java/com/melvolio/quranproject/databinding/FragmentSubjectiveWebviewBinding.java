/*
 * Binds the fragment_subjective_webview layout: a LinearLayout root holding a RelativeLayout, a
 * ProgressBar, an AppCompatSeekBar and a WebView. The inflate methods end in bind, which looks up
 * all four children by ID in order and throws on the first one absent.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class FragmentSubjectiveWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final WebView webView;

  private FragmentSubjectiveWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutMain, @NonNull ProgressBar progressBar,
      @NonNull AppCompatSeekBar seekBar, @NonNull WebView webView) {
    this.rootView = rootView;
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
  public static FragmentSubjectiveWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectiveWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand only when attachToParent is true, so the parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_subjective_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectiveWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is layoutMain, progressBar, seekBar, webView; for example, if seekBar is
    // missing, webView is never checked.
    missingId: {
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

      // The root must be a LinearLayout for this cast; only the four children are searched by ID.
      return new FragmentSubjectiveWebviewBinding((LinearLayout) rootView, layoutMain, progressBar,
          seekBar, webView);
    }
    // id holds the ID of the first failed lookup, so that view alone is named in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
