/*
 * Binds the hadith pager page layout, whose FrameLayout root contains a ScrollView, a
 * RelativeLayout container, a LinearLayout and four text views: one Arabic and three Bangla.
 * inflate loads hadith_pager_container and passes it to bind. bind resolves seven children by ID
 * in a fixed order and also exposes the root as mainFrameLayout. The object holds only final
 * references, so it is tied to the one view tree it was built from and must be rebuilt for a new
 * tree.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
import com.utils.ArabicTextViewQuran;
import com.utils.BanglaTextView;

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
   * Same object as rootView, set by casting the root rather than by a lookup.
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

  @NonNull
  public static HadithPagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params. Attachment is done below by hand, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hadith_pager_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithPagerContainerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // For example, if hadith_references is absent, the three earlier lookups succeed and the
    // message names hadith_references.
    int id;
    missingId: {
      id = R.id.hadith_arabic;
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

      // A root that is not a FrameLayout fails here with ClassCastException, after the earlier
      // lookups have already run.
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

      return new HadithPagerContainerBinding((FrameLayout) rootView, hadithArabic, hadithBangla,
          hadithPagerExplanation, hadithReferences, linDua, mainFrameLayout, rlContainer, scView);
    }
    // Only reached through break missingId. The resource name makes the message readable instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
