/*
 * Binds the views of the kitab_item layout to typed fields, so callers reach them without repeated
 * findViewById calls. Either inflate overload builds the view tree and passes its root to bind.
 * bind casts the root to a MaterialCardView and searches it for nine required children by id. Only
 * when every lookup succeeds does bind call the private constructor, so no field of a built
 * binding is null; otherwise it throws, naming the first id it could not find.
 */
package com.melvolio.databinding;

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
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class KitabItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and as cardView, so both fields
   * refer to one card.
   */
  @NonNull
  private final MaterialCardView rootView;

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
   * Private so instances come only from bind, which has already checked every view for null before
   * passing it in.
   */
  private KitabItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imgKitab,
      @NonNull AppCompatImageView imgKitabBox, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivDownloaded, @NonNull RelativeLayout kitabImageLayout,
      @NonNull RelativeLayout layoutDownload, @NonNull RelativeLayout layoutKitabFull,
      @NonNull BanglaTextView tvAuthorName, @NonNull BanglaTextView tvKitabName) {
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
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached: with attachToRoot true the inflater would return the parent
    // instead of the item root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.kitab_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the card, so it is cast rather than searched for; a root of any other
      // type fails here with a ClassCastException before any lookup runs.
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
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // author label gives a message ending in id/tvAuthorName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
