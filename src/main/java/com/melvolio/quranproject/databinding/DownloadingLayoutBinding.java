/*
 * Binds the downloading_layout views (a cancel button, two text views, a progress bar and a card)
 * to final fields, and keeps a LinearLayoutCompat root for getRoot. Both inflate methods inflate
 * the layout and pass the result to bind. Bind finds each child by id in a set order and either
 * returns a complete binding or throws with the name of the first id it could not find.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class DownloadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView downloadProgress;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView rootLayout;

  private DownloadingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cancelButton, @NonNull TextView downloadProgress,
      @NonNull TextView loadingMessage, @NonNull ProgressBar progressBar,
      @NonNull CardView rootLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadProgress = downloadProgress;
    this.loadingMessage = loadingMessage;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to the parent just
    // below when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.downloading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Checks run in the order cancel_button, download_progress, loading_message, progress_bar,
    // root_layout; the value left in id when a check fails is the one reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.download_progress;
      TextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast even when every child was found.
      return new DownloadingLayoutBinding((LinearLayoutCompat) rootView, cancelButton,
          downloadProgress, loadingMessage, progressBar, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
