/*
 * Holds typed references to every id-bearing view of the downloading layout. inflate builds the
 * RelativeLayout tree and passes its root to bind, which finds fifteen children by id and stores
 * them, with the root, in final fields fixed for the life of the binding. bind is the one place
 * where lookups happen. A layout change that drops or renames an id therefore shows up there as an
 * exception, not later as a null field.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.core_module.core.util.downloads.download_progressBar.NumberProgressBar;

public final class DownloadingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar connectingProgress;

  @NonNull
  public final View dividerColor;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final LinearLayout layoutDownloading;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final TextView outOfMb;

  @NonNull
  public final TextView outof;

  @NonNull
  public final CardView rootLayout1;

  @NonNull
  public final CardView rootLayout2;

  @NonNull
  public final AppCompatTextView tvChangeTranslator;

  @NonNull
  public final AppCompatTextView tvConnecting;

  @NonNull
  public final LinearLayout tvReadMe;

  /**
   * Private, so instances come only from bind, after every view has been found. Each argument is
   * stored as given.
   */
  private DownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar connectingProgress, @NonNull View dividerColor,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout layoutConnecting, @NonNull LinearLayout layoutDownloading,
      @NonNull LinearLayout linearLayout, @NonNull NumberProgressBar numberProgressBar,
      @NonNull TextView outOfMb, @NonNull TextView outof, @NonNull CardView rootLayout1,
      @NonNull CardView rootLayout2, @NonNull AppCompatTextView tvChangeTranslator,
      @NonNull AppCompatTextView tvConnecting, @NonNull LinearLayout tvReadMe) {
    this.rootView = rootView;
    this.connectingProgress = connectingProgress;
    this.dividerColor = dividerColor;
    this.img = img;
    this.ivClose = ivClose;
    this.layoutConnecting = layoutConnecting;
    this.layoutDownloading = layoutDownloading;
    this.linearLayout = linearLayout;
    this.numberProgressBar = numberProgressBar;
    this.outOfMb = outOfMb;
    this.outof = outof;
    this.rootLayout1 = rootLayout1;
    this.rootLayout2 = rootLayout2;
    this.tvChangeTranslator = tvChangeTranslator;
    this.tvConnecting = tvConnecting;
    this.tvReadMe = tvReadMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that inflate returns the layout's own
    // root rather than the parent. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.downloading, parent, false);
    // Requires a non-null parent. Passing true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id pointing at
    // the view that was not found.
    missingId: {
      // findChildViewById searches beneath rootView, not rootView itself. The root is therefore
      // taken by a cast at the end, not by a lookup.
      id = R.id.connectingProgress;
      ProgressBar connectingProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectingProgress == null) {
        break missingId;
      }

      id = R.id.dividerColor;
      View dividerColor = ViewBindings.findChildViewById(rootView, id);
      if (dividerColor == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.numberProgressBar;
      // The generic result is cast to the declared type on assignment. A view of a different class
      // under this id fails here with ClassCastException, not with the missing-id error.
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.out_of_mb;
      TextView outOfMb = ViewBindings.findChildViewById(rootView, id);
      if (outOfMb == null) {
        break missingId;
      }

      id = R.id.outof;
      TextView outof = ViewBindings.findChildViewById(rootView, id);
      if (outof == null) {
        break missingId;
      }

      id = R.id.root_layout1;
      CardView rootLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout1 == null) {
        break missingId;
      }

      id = R.id.root_layout2;
      CardView rootLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout2 == null) {
        break missingId;
      }

      id = R.id.tvChangeTranslator;
      AppCompatTextView tvChangeTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTranslator == null) {
        break missingId;
      }

      id = R.id.tvConnecting;
      AppCompatTextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tvReadMe;
      LinearLayout tvReadMe = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMe == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups succeeded. The root is cast to RelativeLayout, which
      // throws if the layout's top element changes type.
      return new DownloadingBinding((RelativeLayout) rootView, connectingProgress, dividerColor,
          img, ivClose, layoutConnecting, layoutDownloading, linearLayout, numberProgressBar,
          outOfMb, outof, rootLayout1, rootLayout2, tvChangeTranslator, tvConnecting, tvReadMe);
    }
    // Example: if iv_close is absent, the checks stop right after img, id equals R.id.iv_close,
    // and the message names that resource. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
