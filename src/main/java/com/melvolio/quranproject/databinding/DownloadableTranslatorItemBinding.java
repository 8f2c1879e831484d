/*
 * Binds the downloadable_translator_item layout, whose root is a RelativeLayout, to eight typed
 * children: two images, a progress bar, two container layouts and three text views. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all eight are found. A missing id raises a
 * NullPointerException that names it, and a view of the wrong type raises a ClassCastException.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class DownloadableTranslatorItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and non-null, because bind constructs only after every lookup has
   * succeeded.
   */
  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * A descendant RelativeLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final BanglaTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvTranslatorLanguage;

  @NonNull
  public final AppCompatTextView tvTranslatorName;

  /**
   * Private, so instances exist only once bind has verified every view.
   */
  private DownloadableTranslatorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelImg, @NonNull ProgressBar circularProgressbar,
      @NonNull ImageView downloadImg, @NonNull ConstraintLayout progressLayout,
      @NonNull RelativeLayout startLayout, @NonNull BanglaTextView tvHeaderTitle,
      @NonNull AppCompatTextView tvTranslatorLanguage, @NonNull AppCompatTextView tvTranslatorName) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.circularProgressbar = circularProgressbar;
    this.downloadImg = downloadImg;
    this.progressLayout = progressLayout;
    this.startLayout = startLayout;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTranslatorLanguage = tvTranslatorLanguage;
    this.tvTranslatorName = tvTranslatorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadableTranslatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadableTranslatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the tree detached while the parent supplies layout params; addView
    // then attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.downloadable_translator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadableTranslatorItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cancel_img;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      // The view with this id must be a ProgressBar, or the typed assignment throws
      // ClassCastException.
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.startLayout;
      RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      BanglaTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslatorLanguage;
      // Both translator text views must be AppCompatTextView instances, unlike the header, which
      // must be a BanglaTextView.
      AppCompatTextView tvTranslatorLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatorLanguage == null) {
        break missingId;
      }

      id = R.id.tvTranslatorName;
      AppCompatTextView tvTranslatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatorName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a RelativeLayout.
      return new DownloadableTranslatorItemBinding((RelativeLayout) rootView, cancelImg,
          circularProgressbar, downloadImg, progressLayout, startLayout, tvHeaderTitle,
          tvTranslatorLanguage, tvTranslatorName);
    }
    // For example, a layout without download_img passes the first two checks and stops at the
    // third, so the message names download_img and the five later views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
