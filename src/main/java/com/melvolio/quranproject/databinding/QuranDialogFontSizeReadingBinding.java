/*
 * Holds references to the views of the quran_dialog_font_size_reading layout. These are a
 * LinearLayout root, an inner LinearLayout, one AppCompatSeekBar with id seekBar_ar and one
 * BanglaTextViewQuran label. The Arabic font-size controls use the same ids as in
 * QuranDialogFontSizeBinding, but this layout has no seekBar_bn or its label. inflate builds the
 * tree and passes it to bind, which checks three ids and throws a NullPointerException naming the
 * first one missing.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranDialogFontSizeReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind takes it by casting rather than by id.
   */
  @NonNull
  public final LinearLayout dialogFontSize;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatSeekBar seekBarAr;

  @NonNull
  public final BanglaTextViewQuran tvArabicFontSize;

  private QuranDialogFontSizeReadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogFontSize, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatSeekBar seekBarAr, @NonNull BanglaTextViewQuran tvArabicFontSize) {
    this.rootView = rootView;
    this.dialogFontSize = dialogFontSize;
    this.linearLayout = linearLayout;
    this.seekBarAr = seekBarAr;
    this.tvArabicFontSize = tvArabicFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranDialogFontSizeReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDialogFontSizeReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false. addView attaches the view when asked, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.quran_dialog_font_size_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranDialogFontSizeReadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id naming the first view not
    // found. The code after the block turns that id into the exception message.
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before the ids are checked.
      LinearLayout dialogFontSize = (LinearLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.seekBar_ar;
      AppCompatSeekBar seekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAr == null) {
        break missingId;
      }

      id = R.id.tv_arabic_font_size;
      BanglaTextViewQuran tvArabicFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicFontSize == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new QuranDialogFontSizeReadingBinding((LinearLayout) rootView, dialogFontSize,
          linearLayout, seekBarAr, tvArabicFontSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
