/*
 * Binds the quran_sura_para_details layout, which has an app bar, a bismillah header, list and
 * reading areas, a progress bar, a fast-scroll scroll view and a text view with images. Both
 * inflate overloads produce the view tree and delegate to bind. bind checks each required child by
 * ID, wraps the app_bar child in its own QuranAppBarBinding, and builds the holder through the
 * private constructor. The root RelativeLayout is also exposed as parentLayout. A missing child
 * ends binding with a NullPointerException that names its resource ID.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.tos.quran.TextViewWithImages;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.melvolio.quranproject.R;

public final class QuranSuraParaDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object built from the app_bar child, not the view itself, so callers
   * reach the views inside it through this object's fields.
   */
  @NonNull
  public final QuranAppBarBinding appBar;

  @NonNull
  public final RelativeLayout bismillahLayout;

  @NonNull
  public final AppCompatImageView bismillahview;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout readingLayout;

  @NonNull
  public final FastScrollScrollView scrollView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextViewWithImages tvReading;

  /**
   * Reached only from bind once every lookup has succeeded, so none of the fields is null.
   */
  private QuranSuraParaDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull QuranAppBarBinding appBar, @NonNull RelativeLayout bismillahLayout,
      @NonNull AppCompatImageView bismillahview, @NonNull RelativeLayout listLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout readingLayout, @NonNull FastScrollScrollView scrollView,
      @NonNull View statusBarBackground, @NonNull TextViewWithImages tvReading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bismillahLayout = bismillahLayout;
    this.bismillahview = bismillahview;
    this.listLayout = listLayout;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.readingLayout = readingLayout;
    this.scrollView = scrollView;
    this.statusBarBackground = statusBarBackground;
    this.tvReading = tvReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranSuraParaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSuraParaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added afterwards, so bind receives the
    // layout root and not the parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.quran_sura_para_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSuraParaDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as app_bar is found, before the remaining IDs are
      // checked. An exception thrown inside QuranAppBarBinding.bind propagates from this call and
      // does not go through the missing-ID report below.
      QuranAppBarBinding binding_appBar = QuranAppBarBinding.bind(appBar);

      id = R.id.bismillah_layout;
      RelativeLayout bismillahLayout = ViewBindings.findChildViewById(rootView, id);
      if (bismillahLayout == null) {
        break missingId;
      }

      id = R.id.bismillahview;
      AppCompatImageView bismillahview = ViewBindings.findChildViewById(rootView, id);
      if (bismillahview == null) {
        break missingId;
      }

      id = R.id.listLayout;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // parentLayout is the root itself, taken without an ID check, so it can never trigger the
      // missing-view report. id is left at R.id.listLayout until the next lookup overwrites it.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.readingLayout;
      LinearLayout readingLayout = ViewBindings.findChildViewById(rootView, id);
      if (readingLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tvReading;
      TextViewWithImages tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as parentLayout, so rootView and
      // parentLayout refer to one view.
      return new QuranSuraParaDetailsBinding((RelativeLayout) rootView, binding_appBar,
          bismillahLayout, bismillahview, listLayout, parentLayout, progressBar, readingLayout,
          scrollView, statusBarBackground, tvReading);
    }
    // id names the lookup that failed. For example, if only tvReading is absent, every earlier
    // step passes and the message ends with package:id/tvReading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
