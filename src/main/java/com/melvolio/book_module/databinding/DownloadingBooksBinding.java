/*
 * Binds the downloading_books layout, a RelativeLayout root, to typed references. These cover two
 * progress bars, five text views, an image, three LinearLayout groups and a nested RelativeLayout.
 * inflate creates the tree and hands it to bind, which resolves twelve child ids in a fixed order.
 * The first id not found stops the sequence and becomes the text of a NullPointerException, so a
 * returned binding always has every field set.
 */
package com.melvolio.book_module.databinding;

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

import com.melvolio.book_module.R;

public final class DownloadingBooksBinding implements ViewBinding {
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
   * Typed TextView. bind assigns whatever view carries iv_close, and a widget that is not a
   * TextView fails with ClassCastException at that assignment.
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
   * Typed RelativeLayout, so callers get a view group here, not a text widget. Changing its type
   * in the layout means changing this field and the lookup in bind together.
   */
  @NonNull
  public final RelativeLayout tvReadMe;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done below, only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.downloading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingBooksBinding bind(@NonNull View rootView) {
    // id keeps the lookup in progress. For example, if circularProgressBar through img resolve but
    // iv_close does not, the message names iv_close, and the seven later ids are never looked up.
    int id;
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById is generic, so the cast to ProgressBar happens at this assignment. A
      // view of another type under this id throws ClassCastException instead of the missing-view
      // error.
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

      // The resource id uses the iv_close name while the field is ivClose. The lookup order here
      // matches the constructor's parameter order, which matters when adding a view.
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

      // The root cast comes last, after all twelve lookups pass. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new DownloadingBooksBinding((RelativeLayout) rootView, circularProgressBar,
          downloadedTextView, footerLayout, img, ivClose, ivCloseConnect, layoutConnecting,
          layoutDownloading, precentageTextView, progressbar, tvChangeTranslator, tvReadMe);
    }
    // Reached only through a break. Resolves the id that failed into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
