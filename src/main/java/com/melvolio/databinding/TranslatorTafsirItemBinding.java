/*
 * Binds one translator_tafsir_item row, rooted in a LinearLayout, and exposes a check box, two
 * icons and three text views as final fields. inflate creates the row, optionally adds it to a
 * parent, and always passes it to bind; bind can also wrap a row inflated elsewhere. Lookups run
 * in field order and end at the first absent id, which is reported by name in a
 * NullPointerException.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class TranslatorTafsirItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final BanglaTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvTranslatorLanguage;

  @NonNull
  public final AppCompatTextView tvTranslatorName;

  /**
   * Only bind calls this, after all six lookups succeed, so the fields it sets are never null.
   */
  private TranslatorTafsirItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivSelected, @NonNull BanglaTextView tvHeaderTitle,
      @NonNull AppCompatTextView tvTranslatorLanguage,
      @NonNull AppCompatTextView tvTranslatorName) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.ivDelete = ivDelete;
    this.ivSelected = ivSelected;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTranslatorLanguage = tvTranslatorLanguage;
    this.tvTranslatorName = tvTranslatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslatorTafsirItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatorTafsirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching happens separately, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.translator_tafsir_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatorTafsirItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cbChecked;
      // findChildViewById searches below the root rather than the root itself, and returns null
      // instead of throwing when nothing matches.
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      BanglaTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslatorLanguage;
      AppCompatTextView tvTranslatorLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatorLanguage == null) {
        break missingId;
      }

      id = R.id.tvTranslatorName;
      AppCompatTextView tvTranslatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatorName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every child is found, so a wrong root type shows up
      // as ClassCastException rather than as a missing-id error.
      return new TranslatorTafsirItemBinding((LinearLayout) rootView, cbChecked, ivDelete,
          ivSelected, tvHeaderTitle, tvTranslatorLanguage, tvTranslatorName);
    }
    // Because id is reassigned before each lookup, a row missing only tvTranslatorName reports
    // that name even though five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
