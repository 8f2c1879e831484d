/*
 * Binds the translator_tafsir_item layout to typed view references. Both inflate overloads build
 * the view tree and pass its LinearLayout root to bind, which looks up six required children by ID
 * before the private constructor is called. Every field is final and set once there, so an
 * instance exists only when all six children were found. If any child is absent, bind stops at the
 * first missing ID in its lookup order and throws a NullPointerException naming that resource.
 */
package com.melvolio.quranproject.databinding;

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

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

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
   * Only bind calls this, and only after it has checked that each argument was found.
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
    // With no parent, the inflater cannot build LayoutParams for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatorTafsirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so the parent only supplies LayoutParams and
    // the addView below does the attaching. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.translator_tafsir_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatorTafsirItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical order of the field names, and id is assigned before each search.
    // A null result breaks out of this labeled block with id still naming the view that was not
    // found, so the first absent view in this order is the one reported.
    missingId: {
      id = R.id.cbChecked;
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

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new TranslatorTafsirItemBinding((LinearLayout) rootView, cbChecked, ivDelete,
          ivSelected, tvHeaderTitle, tvTranslatorLanguage, tvTranslatorName);
    }
    // This point is reached only through a break; getResourceName turns the stored int id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
