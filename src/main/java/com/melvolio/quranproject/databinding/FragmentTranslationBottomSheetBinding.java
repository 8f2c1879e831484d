/*
 * Binds the translation bottom sheet layout, a ScrollView holding Arabic text, ayah info,
 * translation text and four image buttons: bookmark, copy, share and tafsir. inflate produces the
 * tree and delegates to bind. bind resolves seven children in a fixed sequence and stops at the
 * first absent one, so callers get either a fully populated binding or an exception. The view
 * fields are final and set once in the private constructor.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewBig;
import com.melvolio.quranproject.R;

public final class FragmentTranslationBottomSheetBinding implements ViewBinding {
  /**
   * Held with the ScrollView type that bind casts to, so getRoot returns it without a further
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView arabicText;

  @NonNull
  public final BanglaTextViewBig ayahInfoTextView;

  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView tafsirButton;

  @NonNull
  public final BanglaTextViewBig translationTextView;

  private FragmentTranslationBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull TextView arabicText, @NonNull BanglaTextViewBig ayahInfoTextView,
      @NonNull ImageView bookmarkButton, @NonNull ImageView copyButton,
      @NonNull ImageView shareButton, @NonNull ImageView tafsirButton,
      @NonNull BanglaTextViewBig translationTextView) {
    this.rootView = rootView;
    this.arabicText = arabicText;
    this.ayahInfoTextView = ayahInfoTextView;
    this.bookmarkButton = bookmarkButton;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.tafsirButton = tafsirButton;
    this.translationTextView = translationTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater only uses the parent for layout
    // params, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_translation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslationBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Seven lookups follow in a fixed order. id always holds the one being checked, so a layout
      // missing both copyButton and tafsirButton reports copyButton, the earlier of the two.
      id = R.id.arabicText;
      TextView arabicText = ViewBindings.findChildViewById(rootView, id);
      if (arabicText == null) {
        break missingId;
      }

      id = R.id.ayahInfoTextView;
      BanglaTextViewBig ayahInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (ayahInfoTextView == null) {
        break missingId;
      }

      id = R.id.bookmarkButton;
      ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tafsirButton;
      ImageView tafsirButton = ViewBindings.findChildViewById(rootView, id);
      if (tafsirButton == null) {
        break missingId;
      }

      id = R.id.translationTextView;
      BanglaTextViewBig translationTextView = ViewBindings.findChildViewById(rootView, id);
      if (translationTextView == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here, after
      // all seven children were found.
      return new FragmentTranslationBottomSheetBinding((ScrollView) rootView, arabicText,
          ayahInfoTextView, bookmarkButton, copyButton, shareButton, tafsirButton,
          translationTextView);
    }
    // getResourceName gives a package:type/entry string. For a missing tafsirButton the message
    // ends in id/tafsirButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
