/*
 * Binds the item_quran_type layout: a RelativeLayout root with a card view, two image views and a
 * name text. The root is also exposed as layoutKitabFull. inflate builds the layout and hands it
 * to bind, which resolves each child by id and throws for the first one absent.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.quranproject.R;

/**
 * Its text field uses the BanglaTextView from core_module, not the one imported in the other
 * bindings, so a view of the other class under tvKitabName fails its assignment.
 */
public final class ItemQuranTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imgKitab;

  @NonNull
  public final AppCompatImageView ivDownloaded;

  /**
   * Holds the root view itself, because bind assigns it from rootView rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout layoutKitabFull;

  @NonNull
  public final BanglaTextView tvKitabName;

  private ItemQuranTypeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imgKitab, @NonNull AppCompatImageView ivDownloaded,
      @NonNull RelativeLayout layoutKitabFull, @NonNull BanglaTextView tvKitabName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgKitab = imgKitab;
    this.ivDownloaded = ivDownloaded;
    this.layoutKitabFull = layoutKitabFull;
    this.tvKitabName = tvKitabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuranTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuranTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView attaches it, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quran_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuranTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgKitab;
      AppCompatImageView imgKitab = ViewBindings.findChildViewById(rootView, id);
      if (imgKitab == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      // The root is this layout, so it is cast, not searched for. A root of another type throws
      // ClassCastException before tvKitabName is checked.
      RelativeLayout layoutKitabFull = (RelativeLayout) rootView;

      id = R.id.tvKitabName;
      BanglaTextView tvKitabName = ViewBindings.findChildViewById(rootView, id);
      if (tvKitabName == null) {
        break missingId;
      }

      // layoutKitabFull and rootView are the same RelativeLayout, so changes through either field
      // affect one view.
      return new ItemQuranTypeBinding((RelativeLayout) rootView, cardView, imgKitab, ivDownloaded,
          layoutKitabFull, tvKitabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
