/*
 * Binds the hadith_pager_container layout: a FrameLayout root with a ScrollView, a RelativeLayout,
 * a LinearLayout, one ArabicTextViewQuran and three BanglaTextView fields. bind resolves seven
 * children by ID and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing ID; both inflate overloads end in bind.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.ArabicTextViewQuran;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class HadithPagerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArabicTextViewQuran hadithArabic;

  @NonNull
  public final BanglaTextView hadithBangla;

  @NonNull
  public final BanglaTextView hadithPagerExplanation;

  @NonNull
  public final BanglaTextView hadithReferences;

  @NonNull
  public final LinearLayout linDua;

  /**
   * The same object as rootView, reachable as a public field. bind assigns it by casting the root,
   * not by lookup.
   */
  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ScrollView scView;

  private HadithPagerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ArabicTextViewQuran hadithArabic, @NonNull BanglaTextView hadithBangla,
      @NonNull BanglaTextView hadithPagerExplanation, @NonNull BanglaTextView hadithReferences,
      @NonNull LinearLayout linDua, @NonNull FrameLayout mainFrameLayout,
      @NonNull RelativeLayout rlContainer, @NonNull ScrollView scView) {
    this.rootView = rootView;
    this.hadithArabic = hadithArabic;
    this.hadithBangla = hadithBangla;
    this.hadithPagerExplanation = hadithPagerExplanation;
    this.hadithReferences = hadithReferences;
    this.linDua = linDua;
    this.mainFrameLayout = mainFrameLayout;
    this.rlContainer = rlContainer;
    this.scView = scView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithPagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets suitable LayoutParams, but adds it only when
   * attachToParent is true; in that case parent must be non-null.
   */
  @NonNull
  public static HadithPagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hadith_pager_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the root cast for mainFrameLayout sits between linDua and
   * rlContainer. A non-FrameLayout root therefore throws ClassCastException only after the first
   * five lookups pass, while a missing earlier child throws NullPointerException first.
   */
  @NonNull
  public static HadithPagerContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {      id = R.id.hadith_arabic;
      ArabicTextViewQuran hadithArabic = ViewBindings.findChildViewById(rootView, id);
      if (hadithArabic == null) {
        break missingId;
      }

      id = R.id.hadith_bangla;
      BanglaTextView hadithBangla = ViewBindings.findChildViewById(rootView, id);
      if (hadithBangla == null) {
        break missingId;
      }

      id = R.id.hadith_PagerExplanation;
      BanglaTextView hadithPagerExplanation = ViewBindings.findChildViewById(rootView, id);
      if (hadithPagerExplanation == null) {
        break missingId;
      }

      id = R.id.hadith_references;
      BanglaTextView hadithReferences = ViewBindings.findChildViewById(rootView, id);
      if (hadithReferences == null) {
        break missingId;
      }

      id = R.id.linDua;
      LinearLayout linDua = ViewBindings.findChildViewById(rootView, id);
      if (linDua == null) {
        break missingId;
      }

      FrameLayout mainFrameLayout = (FrameLayout) rootView;

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.scView;
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      // The root is cast again here, so mainFrameLayout and rootView end up as the same reference.
      return new HadithPagerContainerBinding((FrameLayout) rootView, hadithArabic, hadithBangla,
          hadithPagerExplanation, hadithReferences, linDua, mainFrameLayout, rlContainer, scView);
    }
    // For example, if scView is absent after the other six are found, id is R.id.scView and the
    // message ends in id/scView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
