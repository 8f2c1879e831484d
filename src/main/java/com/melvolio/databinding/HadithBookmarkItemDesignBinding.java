/*
 * Wraps the hadith_bookmark_item_design layout, a LinearLayoutCompat root with image views, a
 * ScrollView and several custom-typed views, in typed fields. Callers inflate it, optionally into
 * a parent, or bind an existing view; both paths end in bind. bind requires eleven child IDs in
 * declaration order and casts the root for rootLayout. If any required view is absent, no instance
 * is created and the first missing ID is reported.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.ArabicTextViewQuran;
import com.utils.BanglaTextView;

public final class HadithBookmarkItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed only as View, so any view class in the layout satisfies this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgBookMark;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linDua;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * The same object as rootView; bind obtains it by a cast, not by a search.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final ArabicTextViewQuran tvPagerTitleAr;

  @NonNull
  public final BanglaTextView tvPagerTitleBn;

  @NonNull
  public final BanglaTextView tvReference;

  private HadithBookmarkItemDesignBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull ImageView imgBookMark, @NonNull ImageView imgPlay,
      @NonNull ImageView imgShare, @NonNull LinearLayout linDua, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout rlContainer, @NonNull LinearLayoutCompat rootLayout,
      @NonNull ScrollView scView, @NonNull ArabicTextViewQuran tvPagerTitleAr,
      @NonNull BanglaTextView tvPagerTitleBn, @NonNull BanglaTextView tvReference) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgBookMark = imgBookMark;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.linDua = linDua;
    this.linearLayout = linearLayout;
    this.rlContainer = rlContainer;
    this.rootLayout = rootLayout;
    this.scView = scView;
    this.tvPagerTitleAr = tvPagerTitleAr;
    this.tvPagerTitleBn = tvPagerTitleBn;
    this.tvReference = tvReference;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithBookmarkItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithBookmarkItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false keeps
    // the returned view as this layout's root.
    View root = inflater.inflate(R.layout.hadith_bookmark_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithBookmarkItemDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // Each lookup searches only below rootView, so an ID set on the root itself would not be
      // matched this way.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgBookMark;
      ImageView imgBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMark == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.linDua;
      LinearLayout linDua = ViewBindings.findChildViewById(rootView, id);
      if (linDua == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // This root cast sits between the rlContainer and scView lookups, so a wrong root type
      // throws ClassCastException only after the first seven children have been found.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.scView;
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tvPagerTitleAr;
      ArabicTextViewQuran tvPagerTitleAr = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTitleAr == null) {
        break missingId;
      }

      id = R.id.tvPagerTitleBn;
      BanglaTextView tvPagerTitleBn = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTitleBn == null) {
        break missingId;
      }

      id = R.id.tvReference;
      BanglaTextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameters one for one. Several share a type, so
      // swapping two of them would still compile.
      return new HadithBookmarkItemDesignBinding((LinearLayoutCompat) rootView, divider, imgBookMark,
          imgPlay, imgShare, linDua, linearLayout, rlContainer, rootLayout, scView, tvPagerTitleAr,
          tvPagerTitleBn, tvReference);
    }
    // Example: with every view present except tvReference, the eleventh check breaks out with id
    // set to R.id.tvReference, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
