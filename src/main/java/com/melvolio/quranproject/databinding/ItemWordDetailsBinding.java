/*
 * Binds the item_word_details layout: a RelativeLayout with a close icon, an Arabic text, English
 * and localized meanings, a title and a transliteration. The root is exposed a second time as
 * layoutMain. inflate inflates the layout and delegates to bind, which resolves six children in a
 * fixed order and throws for the first one not found.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class ItemWordDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Not a child view: bind assigns the root here, so layoutMain and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView tvAr;

  @NonNull
  public final BanglaTextView tvMeaningEng;

  @NonNull
  public final BanglaTextView tvMeaningLocalized;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final BanglaTextView tvTransliteration;

  private ItemWordDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout layoutMain,
      @NonNull TextView tvAr, @NonNull BanglaTextView tvMeaningEng,
      @NonNull BanglaTextView tvMeaningLocalized, @NonNull BanglaTextView tvTitle,
      @NonNull BanglaTextView tvTransliteration) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
    this.tvAr = tvAr;
    this.tvMeaningEng = tvMeaningEng;
    this.tvMeaningLocalized = tvMeaningLocalized;
    this.tvTitle = tvTitle;
    this.tvTransliteration = tvTransliteration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_* attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; attaching happens only in the addView below, which throws
    // if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.item_word_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Checks run in the order ivClose, tvAr, tvMeaningEng, tvMeaningLocalized, tvTitle,
      // tvTransliteration. If tvTitle and tvAr are both absent, the message names tvAr.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken by cast because the root itself is this view. A non-RelativeLayout root throws
      // ClassCastException before tvAr is looked up.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.tvAr;
      // tvAr is a plain TextView, while the four text fields after it must be BanglaTextView
      // instances.
      TextView tvAr = ViewBindings.findChildViewById(rootView, id);
      if (tvAr == null) {
        break missingId;
      }

      id = R.id.tvMeaningEng;
      BanglaTextView tvMeaningEng = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningEng == null) {
        break missingId;
      }

      id = R.id.tvMeaningLocalized;
      BanglaTextView tvMeaningLocalized = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningLocalized == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransliteration;
      BanglaTextView tvTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliteration == null) {
        break missingId;
      }

      // layoutMain and rootView are passed separately but refer to the same root view.
      return new ItemWordDetailsBinding((RelativeLayout) rootView, ivClose, layoutMain, tvAr,
          tvMeaningEng, tvMeaningLocalized, tvTitle, tvTransliteration);
    }
    // getResourceName yields a package:type/entry name, for example ending in
    // id/tvMeaningLocalized when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
