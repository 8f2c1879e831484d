/*
 * Holds typed references to the views of the youtube_bottom_layout resource, whose root is a
 * ScrollView. Both inflate overloads inflate the layout and pass the result to bind. bind looks up
 * every required child by ID and either builds an instance or throws if one is absent. Once built,
 * the object only hands out the stored references and does no further lookups, so callers must use
 * a binding created from the view tree they actually display.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;

/**
 * Every public field is final and non-null once bind succeeds, so callers need no null checks when
 * reading them.
 */
public final class YoutubeBottomLayoutBinding implements ViewBinding {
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
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same ScrollView object.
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
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so that this method decides attachment itself and the returned view is always the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.youtube_bottom_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block therefore
    // leaves id naming the first absent view, and the code after the block reports that name.
    missingId: {
      id = R.id.detail_description_view;
      // Searches rootView's descendants for the ID and returns null when none matches; the generic
      // return is cast to the declared type.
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

      // The cast requires the inflated root to be a ScrollView; a different root type fails here
      // with ClassCastException rather than with the missing-ID error.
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
    // Converts the ID recorded before the failed lookup into its full resource name so the message
    // says which view is absent. For example, a layout lacking viewCountTextView passes the ten
    // earlier lookups and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
