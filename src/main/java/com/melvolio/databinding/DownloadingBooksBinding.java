/*
 * Holds typed references to the views of the downloading_books layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up twelve
 * children by ID in a fixed order and either builds the holder or throws, naming the first one
 * that is missing. The private constructor sets every field once, so a holder always reflects the
 * tree it was bound to.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class DownloadingBooksBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. Unlike downloadLayout in BookDownloadLayoutBinding, no
   * public field here refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final TextView downloadedTextView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView img;

  /**
   * ivClose is bound from R.id.iv_close and ivCloseConnect from R.id.iv_close_connect, and both
   * are typed as TextView. A view of another type at either ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView ivCloseConnect;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final LinearLayout layoutDownloading;

  @NonNull
  public final TextView precentageTextView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvChangeTranslator;

  /**
   * The view carrying R.id.tvReadMe must be a RelativeLayout. Otherwise the assignment in bind
   * throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RelativeLayout tvReadMe;

  /**
   * bind is the only caller, and it passes views only after checking that none of them is null.
   */
  private DownloadingBooksBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull TextView downloadedTextView,
      @NonNull LinearLayout footerLayout, @NonNull ImageView img, @NonNull TextView ivClose,
      @NonNull TextView ivCloseConnect, @NonNull LinearLayout layoutConnecting,
      @NonNull LinearLayout layoutDownloading, @NonNull TextView precentageTextView,
      @NonNull ProgressBar progressbar, @NonNull TextView tvChangeTranslator,
      @NonNull RelativeLayout tvReadMe) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.downloadedTextView = downloadedTextView;
    this.footerLayout = footerLayout;
    this.img = img;
    this.ivClose = ivClose;
    this.ivCloseConnect = ivCloseConnect;
    this.layoutConnecting = layoutConnecting;
    this.layoutDownloading = layoutDownloading;
    this.precentageTextView = precentageTextView;
    this.progressbar = progressbar;
    this.tvChangeTranslator = tvChangeTranslator;
    this.tvReadMe = tvReadMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach: the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.downloading_books, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingBooksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so when a null lookup triggers the break, id holds that
    // failing view's ID. For example, a missing footerLayout leaves id equal to R.id.footerLayout.
    missingId: {
      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.downloadedTextView;
      TextView downloadedTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadedTextView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_connect;
      TextView ivCloseConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseConnect == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layoutDownloading;
      LinearLayout layoutDownloading = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloading == null) {
        break missingId;
      }

      id = R.id.precentageTextView;
      TextView precentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (precentageTextView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvChangeTranslator;
      TextView tvChangeTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTranslator == null) {
        break missingId;
      }

      id = R.id.tvReadMe;
      RelativeLayout tvReadMe = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMe == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups pass, and it throws ClassCastException if
      // bind was given a non-RelativeLayout root.
      return new DownloadingBooksBinding((RelativeLayout) rootView, circularProgressBar,
          downloadedTextView, footerLayout, img, ivClose, ivCloseConnect, layoutConnecting,
          layoutDownloading, precentageTextView, progressbar, tvChangeTranslator, tvReadMe);
    }
    // This turns the numeric ID left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps callers from receiving a holder whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
