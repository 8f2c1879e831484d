/*
 * Binds one row of the all_book_list_row layout, whose RelativeLayout root holds a card, three
 * image views, two inner containers and two text views. inflate creates the row, optionally adds
 * it to a parent and passes it to bind. bind resolves all eight children by id from com.melvolio.R
 * in declaration order. The first id not found stops the search and is thrown as a
 * NullPointerException carrying its resource name, so a row is either fully bound or not bound at
 * all.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class AllBookListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBg;

  @NonNull
  public final AppCompatImageView imgKitab;

  @NonNull
  public final AppCompatImageView imgKitabBox;

  @NonNull
  public final AppCompatImageView ivDownloaded;

  /**
   * Found by id lookup, not by casting rootView the way getRoot's field is.
   */
  @NonNull
  public final RelativeLayout layoutKitabFull;

  @NonNull
  public final LinearLayout linearKitab;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvKitabName;

  private AllBookListRowBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBg,
      @NonNull AppCompatImageView imgKitab, @NonNull AppCompatImageView imgKitabBox,
      @NonNull AppCompatImageView ivDownloaded, @NonNull RelativeLayout layoutKitabFull,
      @NonNull LinearLayout linearKitab, @NonNull AppCompatTextView tvAuthorName,
      @NonNull AppCompatTextView tvKitabName) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.imgKitab = imgKitab;
    this.imgKitabBox = imgKitabBox;
    this.ivDownloaded = ivDownloaded;
    this.layoutKitabFull = layoutKitabFull;
    this.linearKitab = linearKitab;
    this.tvAuthorName = tvAuthorName;
    this.tvKitabName = tvKitabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBookListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row. To get layout params from a list container, pass that container to
    // the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBookListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the row root, not parent, is what bind receives; adding
    // happens below only on request.
    View root = inflater.inflate(R.layout.all_book_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBookListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first. If cardBg is found but imgKitab is not, the break leaves id
      // at imgKitab and the message names it.
      id = R.id.cardBg;
      CardView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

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

      id = R.id.ivDownloaded;
      AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.layoutKitabFull;
      // A view of another class found under this id fails the assignment with ClassCastException,
      // not with the missing-id error.
      RelativeLayout layoutKitabFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutKitabFull == null) {
        break missingId;
      }

      id = R.id.linearKitab;
      LinearLayout linearKitab = ViewBindings.findChildViewById(rootView, id);
      if (linearKitab == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvKitabName;
      AppCompatTextView tvKitabName = ViewBindings.findChildViewById(rootView, id);
      if (tvKitabName == null) {
        break missingId;
      }

      // The root cast comes last, so the RelativeLayout root type is checked only once all eight
      // lookups succeed.
      return new AllBookListRowBinding((RelativeLayout) rootView, cardBg, imgKitab, imgKitabBox,
          ivDownloaded, layoutKitabFull, linearKitab, tvAuthorName, tvKitabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
