/*
 * Exposes the layout_sura_tafsir layout as a LinearLayout root plus two BanglaTextViewQuran
 * children. bind takes the root as layoutSuraTafsir, then looks up tvGoToSura and tvTafsirTitle in
 * that order. It throws a NullPointerException naming whichever id it first finds missing. The
 * inflate overloads inflate the layout and hand the result to bind.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class LayoutSuraTafsirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view under another name: getRoot and this field return the same instance.
   */
  @NonNull
  public final LinearLayout layoutSuraTafsir;

  @NonNull
  public final BanglaTextViewQuran tvGoToSura;

  @NonNull
  public final BanglaTextViewQuran tvTafsirTitle;

  private LayoutSuraTafsirBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSuraTafsir, @NonNull BanglaTextViewQuran tvGoToSura,
      @NonNull BanglaTextViewQuran tvTafsirTitle) {
    this.rootView = rootView;
    this.layoutSuraTafsir = layoutSuraTafsir;
    this.tvGoToSura = tvGoToSura;
    this.tvTafsirTitle = tvTafsirTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuraTafsirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuraTafsirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the view is added to it below, and attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_sura_tafsir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuraTafsirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when both children exist.
      LinearLayout layoutSuraTafsir = (LinearLayout) rootView;

      id = R.id.tvGoToSura;
      BanglaTextViewQuran tvGoToSura = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSura == null) {
        break missingId;
      }

      // Reached only after tvGoToSura was found; if both children are missing, only tvGoToSura is
      // reported.
      id = R.id.tvTafsirTitle;
      BanglaTextViewQuran tvTafsirTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirTitle == null) {
        break missingId;
      }

      return new LayoutSuraTafsirBinding((LinearLayout) rootView, layoutSuraTafsir, tvGoToSura,
          tvTafsirTitle);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
