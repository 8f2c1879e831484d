/*
 * Binds the hadith_pager_container layout to typed fields, so callers reach its text views,
 * containers and scroll view without repeated lookups. inflate builds the view tree from the
 * resource, may add it to a parent, and passes the root to bind. bind resolves each required child
 * by ID in a fixed order. It either returns a fully populated instance or throws, naming the first
 * missing ID.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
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
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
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
    // Giving the inflater the parent with attachToRoot false yields layout params from the parent
    // without attaching it; attaching is left to the step below. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.hadith_pager_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithPagerContainerBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the missing view.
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

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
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
    // Reached only through a break. If hadith_arabic is found but hadith_bangla is not, id still
    // equals R.id.hadith_bangla, and the message ends with that resource's name in
    // package:type/entry form. Views after the first missing one are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
