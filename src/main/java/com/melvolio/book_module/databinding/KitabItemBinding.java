/*
 * Binds the kitab_item layout, a MaterialCardView root holding four image views, three
 * RelativeLayouts and two BanglaTextViews, to typed fields. The inflate overloads create the
 * layout and pass its root to bind. bind resolves each of the nine children by ID and constructs
 * the binding only after all of them are found. A missing child stops construction with a
 * NullPointerException that names that child's resource ID, so no binding is returned with absent
 * views.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.book_module.R;
import com.melvolio.core_module.BanglaTextView;

public final class KitabItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root. bind assigns the cast root here rather than searching for it by
   * ID.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imgKitab;

  @NonNull
  public final AppCompatImageView imgKitabBox;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivDownloaded;

  @NonNull
  public final RelativeLayout kitabImageLayout;

  @NonNull
  public final RelativeLayout layoutDownload;

  @NonNull
  public final RelativeLayout layoutKitabFull;

  @NonNull
  public final BanglaTextView tvAuthorName;

  @NonNull
  public final BanglaTextView tvKitabName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private KitabItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView imgKitab, @NonNull AppCompatImageView imgKitabBox,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivDownloaded,
      @NonNull RelativeLayout kitabImageLayout, @NonNull RelativeLayout layoutDownload,
      @NonNull RelativeLayout layoutKitabFull, @NonNull BanglaTextView tvAuthorName,
      @NonNull BanglaTextView tvKitabName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgKitab = imgKitab;
    this.imgKitabBox = imgKitabBox;
    this.ivDownload = ivDownload;
    this.ivDownloaded = ivDownloaded;
    this.kitabImageLayout = kitabImageLayout;
    this.layoutDownload = layoutDownload;
    this.layoutKitabFull = layoutKitabFull;
    this.tvAuthorName = tvAuthorName;
    this.tvKitabName = tvKitabName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KitabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, with parent used only for
    // layout params. Attaching happens below when requested, and that step requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.kitab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it on the view that
    // was missing. If several views are missing, the earliest one in this order is reported.
    missingId: {
      // The card needs no ID check because it is the root. A root of another type throws a
      // ClassCastException here, before any lookup runs.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.imgKitab;
      AppCompatImageView imgKitab = ViewBindings.findChildViewById(rootView, id);
      if (imgKitab == null) {
        break missingId;
      }

      id = R.id.imgKitabBox;
      AppCompatImageView imgKitabBox = ViewBindings.findChildViewById(rootView, id);
      if (imgKitabBox == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.kitabImageLayout;
      RelativeLayout kitabImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitabImageLayout == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      RelativeLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutKitabFull;
      RelativeLayout layoutKitabFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutKitabFull == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      BanglaTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvKitabName;
      BanglaTextView tvKitabName = ViewBindings.findChildViewById(rootView, id);
      if (tvKitabName == null) {
        break missingId;
      }

      return new KitabItemBinding((MaterialCardView) rootView, cardView, imgKitab, imgKitabBox,
          ivDownload, ivDownloaded, kitabImageLayout, layoutDownload, layoutKitabFull, tvAuthorName,
          tvKitabName);
    }
    // Example: if the layout lacks ivDownloaded, the block breaks with id equal to
    // R.id.ivDownloaded, and the exception message ends with its resource name, of the form
    // package:id/ivDownloaded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
