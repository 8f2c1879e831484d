/*
 * Binds the youtube_bottom_layout resource, whose root is a ScrollView, to typed fields for eleven
 * child views plus the root. Both inflate overloads inflate the layout and then pass its root to
 * bind. Bind looks up each child by ID in a fixed order and either builds the binding or throws.
 * All fields are final and set once by the private constructor, so callers read the views directly
 * and never look them up again.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextViewAlways;

/**
 * ViewBinding for {@link ScrollView} layout resource: {@code youtube_bottom_layout}.
 *
 * <p>This class was automatically generated based on values in the layout file. Avoid handwriting
 * this class, as it is auto-generated and may be overwritten.
 *
 * @noinspection all
 */
public final class YoutubeBottomLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as layoutBottom, so both fields refer to one
   * view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BanglaTextViewAlways detailDescriptionView;

  @NonNull
  public final BanglaTextViewAlways detailThumbsDownCountView;

  @NonNull
  public final ImageView detailThumbsDownImgView;

  @NonNull
  public final BanglaTextViewAlways detailThumbsUpCountView;

  @NonNull
  public final ImageView detailThumbsUpImgView;

  @NonNull
  public final BanglaTextViewAlways detailUploadDateView;

  @NonNull
  public final LinearLayout detailUploaderRootLayout;

  @NonNull
  public final BanglaTextViewAlways detailUploaderTextView;

  @NonNull
  public final AppCompatImageView detailUploaderThumbnailView;

  /**
   * This field gets no ID lookup; bind fills it by casting the root itself.
   */
  @NonNull
  public final ScrollView layoutBottom;

  @NonNull
  public final BanglaTextViewAlways titleTextView;

  @NonNull
  public final BanglaTextViewAlways viewCountTextView;

  private YoutubeBottomLayoutBinding(@NonNull ScrollView rootView,
      @NonNull BanglaTextViewAlways detailDescriptionView,
      @NonNull BanglaTextViewAlways detailThumbsDownCountView,
      @NonNull ImageView detailThumbsDownImgView,
      @NonNull BanglaTextViewAlways detailThumbsUpCountView,
      @NonNull ImageView detailThumbsUpImgView, @NonNull BanglaTextViewAlways detailUploadDateView,
      @NonNull LinearLayout detailUploaderRootLayout,
      @NonNull BanglaTextViewAlways detailUploaderTextView,
      @NonNull AppCompatImageView detailUploaderThumbnailView, @NonNull ScrollView layoutBottom,
      @NonNull BanglaTextViewAlways titleTextView,
      @NonNull BanglaTextViewAlways viewCountTextView) {
    this.rootView = rootView;
    this.detailDescriptionView = detailDescriptionView;
    this.detailThumbsDownCountView = detailThumbsDownCountView;
    this.detailThumbsDownImgView = detailThumbsDownImgView;
    this.detailThumbsUpCountView = detailThumbsUpCountView;
    this.detailThumbsUpImgView = detailThumbsUpImgView;
    this.detailUploadDateView = detailUploadDateView;
    this.detailUploaderRootLayout = detailUploaderRootLayout;
    this.detailUploaderTextView = detailUploaderTextView;
    this.detailUploaderThumbnailView = detailUploaderThumbnailView;
    this.layoutBottom = layoutBottom;
    this.titleTextView = titleTextView;
    this.viewCountTextView = viewCountTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // then only supplies layout params, and LayoutInflater returns the inflated root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.youtube_bottom_layout, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true the parent must be
    // non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that failed,
    // so the code after the block can name it. Because the lookups run in order, only the first
    // missing view is reported.
    missingId: {
      id = R.id.detail_description_view;
      // findChildViewById searches the root's descendants and returns a generic type. A view with
      // this ID but an incompatible class fails with ClassCastException on assignment, not through
      // the missing-ID path.
      BanglaTextViewAlways detailDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (detailDescriptionView == null) {
        break missingId;
      }

      id = R.id.detail_thumbs_down_count_view;
      BanglaTextViewAlways detailThumbsDownCountView = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbsDownCountView == null) {
        break missingId;
      }

      id = R.id.detail_thumbs_down_img_view;
      ImageView detailThumbsDownImgView = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbsDownImgView == null) {
        break missingId;
      }

      id = R.id.detail_thumbs_up_count_view;
      BanglaTextViewAlways detailThumbsUpCountView = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbsUpCountView == null) {
        break missingId;
      }

      id = R.id.detail_thumbs_up_img_view;
      ImageView detailThumbsUpImgView = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbsUpImgView == null) {
        break missingId;
      }

      id = R.id.detail_upload_date_view;
      BanglaTextViewAlways detailUploadDateView = ViewBindings.findChildViewById(rootView, id);
      if (detailUploadDateView == null) {
        break missingId;
      }

      id = R.id.detail_uploader_root_layout;
      LinearLayout detailUploaderRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailUploaderRootLayout == null) {
        break missingId;
      }

      id = R.id.detail_uploader_text_view;
      BanglaTextViewAlways detailUploaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailUploaderTextView == null) {
        break missingId;
      }

      id = R.id.detail_uploader_thumbnail_view;
      AppCompatImageView detailUploaderThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (detailUploaderThumbnailView == null) {
        break missingId;
      }

      // The root is cast without any ID check; inflating a layout whose root is not a ScrollView
      // fails here with ClassCastException.
      ScrollView layoutBottom = (ScrollView) rootView;

      id = R.id.titleTextView;
      BanglaTextViewAlways titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewCountTextView;
      BanglaTextViewAlways viewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTextView == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups found a view.
      return new YoutubeBottomLayoutBinding((ScrollView) rootView, detailDescriptionView,
          detailThumbsDownCountView, detailThumbsDownImgView, detailThumbsUpCountView,
          detailThumbsUpImgView, detailUploadDateView, detailUploaderRootLayout,
          detailUploaderTextView, detailUploaderThumbnailView, layoutBottom, titleTextView,
          viewCountTextView);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // missing view. For example, if the upload-date view were absent, the message would end in
    // id/detail_upload_date_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
