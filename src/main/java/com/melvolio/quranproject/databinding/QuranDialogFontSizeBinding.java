/*
 * Holds references to the views of the quran_dialog_font_size layout. These are a LinearLayout
 * root, an inner LinearLayout, a RelativeLayout, two AppCompatSeekBar controls with ids seekBar_ar
 * and seekBar_bn, and two BanglaTextViewQuran labels. inflate builds the tree and passes it to
 * bind, which takes the root by cast and finds six children by id. bind throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranDialogFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout dialogFontSize;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeBnFontSize;

  @NonNull
  public final AppCompatSeekBar seekBarAr;

  @NonNull
  public final AppCompatSeekBar seekBarBn;

  @NonNull
  public final BanglaTextViewQuran tvArabicFontSize;

  @NonNull
  public final BanglaTextViewQuran tvBanglaFont;

  /**
   * Private; only bind calls it, with arguments it has already checked for null.
   */
  private QuranDialogFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogFontSize, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout relativeBnFontSize, @NonNull AppCompatSeekBar seekBarAr,
      @NonNull AppCompatSeekBar seekBarBn, @NonNull BanglaTextViewQuran tvArabicFontSize,
      @NonNull BanglaTextViewQuran tvBanglaFont) {
    this.rootView = rootView;
    this.dialogFontSize = dialogFontSize;
    this.linearLayout = linearLayout;
    this.relativeBnFontSize = relativeBnFontSize;
    this.seekBarAr = seekBarAr;
    this.seekBarBn = seekBarBn;
    this.tvArabicFontSize = tvArabicFontSize;
    this.tvBanglaFont = tvBanglaFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranDialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters but never attaches there. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quran_dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranDialogFontSizeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of the block with
    // id naming that view, and the statement after the block reports it. Only the first missing id
    // in this order is reported, even when several are missing.
    missingId: {
      // The root cast comes first, so a root of another type throws ClassCastException before any
      // id is checked.
      LinearLayout dialogFontSize = (LinearLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relative_bn_font_size;
      RelativeLayout relativeBnFontSize = ViewBindings.findChildViewById(rootView, id);
      if (relativeBnFontSize == null) {
        break missingId;
      }

      id = R.id.seekBar_ar;
      AppCompatSeekBar seekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAr == null) {
        break missingId;
      }

      id = R.id.seekBar_bn;
      AppCompatSeekBar seekBarBn = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBn == null) {
        break missingId;
      }

      id = R.id.tv_arabic_font_size;
      BanglaTextViewQuran tvArabicFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicFontSize == null) {
        break missingId;
      }

      id = R.id.tv_bangla_font;
      BanglaTextViewQuran tvBanglaFont = ViewBindings.findChildViewById(rootView, id);
      if (tvBanglaFont == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new QuranDialogFontSizeBinding((LinearLayout) rootView, dialogFontSize, linearLayout,
          relativeBnFontSize, seekBarAr, seekBarBn, tvArabicFontSize, tvBanglaFont);
    }
    // getResourceName converts the id left by the failed step into its resource name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
