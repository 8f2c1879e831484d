/*
 * Inflates a bottom-bar layout and exposes twenty-three of its views through final, non-null
 * fields. The fields cover six controls, each built as an image, a label and a LinearLayout
 * container, plus a separate progress area and the root. Both inflate overloads hand the detached
 * root to bind. bind reads the root as bottomLayout, then resolves the twenty-two child ids one by
 * one in declaration order, and calls the private constructor only after all are present. The
 * first absent id makes bind throw, and no instance is returned. getRoot and bottomLayout give
 * back the same LinearLayout.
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

import com.dorrovia.utils.AssetImageView;
import com.dorrovia.utils.BanglaTextView;
import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranLayoutBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the root itself, not a descendant found by id; bind assigns it by casting
   * rootView.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Two separate ProgressBar children with independent ids. Both must exist for bind to succeed,
   * although nothing in this class links them.
   */
  @NonNull
  public final ProgressBar circularProgressBar1;

  @NonNull
  public final ProgressBar circularProgressBar2;

  @NonNull
  public final AppCompatImageView ivAutoScroll;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * ivTafsir is the one image field of type AssetImageView; the other five images are
   * AppCompatImageView. The layout must declare that view with a compatible class, or the typed
   * lookup fails with a ClassCastException.
   */
  @NonNull
  public final AssetImageView ivTafsir;

  @NonNull
  public final AppCompatImageView ivWordByWord;

  @NonNull
  public final LinearLayout layoutAutoScroll;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTafsir;

  @NonNull
  public final LinearLayout layoutWordByWord;

  /**
   * progressLayout is a RelativeLayout, unlike the LinearLayout containers of the six controls,
   * and it is looked up by id like any child.
   */
  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final BanglaTextViewQuran tvAutoScroll;

  @NonNull
  public final BanglaTextViewQuran tvMore;

  @NonNull
  public final BanglaTextViewQuran tvPlay;

  /**
   * tvProgress is declared as BanglaTextView, while the six control labels use
   * BanglaTextViewQuran. Changing its tag in the layout must keep the two types apart.
   */
  @NonNull
  public final BanglaTextView tvProgress;

  @NonNull
  public final BanglaTextViewQuran tvSearch;

  @NonNull
  public final BanglaTextViewQuran tvTafsir;

  @NonNull
  public final BanglaTextViewQuran tvWordByWord;

  /**
   * Private, so the only path to an instance is through bind, after all required views are
   * confirmed non-null.
   */
  private QuranLayoutBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ProgressBar circularProgressBar1,
      @NonNull ProgressBar circularProgressBar2, @NonNull AppCompatImageView ivAutoScroll,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivSearch, @NonNull AssetImageView ivTafsir,
      @NonNull AppCompatImageView ivWordByWord, @NonNull LinearLayout layoutAutoScroll,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutPlay,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutTafsir,
      @NonNull LinearLayout layoutWordByWord, @NonNull RelativeLayout progressLayout,
      @NonNull BanglaTextViewQuran tvAutoScroll, @NonNull BanglaTextViewQuran tvMore,
      @NonNull BanglaTextViewQuran tvPlay, @NonNull BanglaTextView tvProgress,
      @NonNull BanglaTextViewQuran tvSearch, @NonNull BanglaTextViewQuran tvTafsir,
      @NonNull BanglaTextViewQuran tvWordByWord) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.circularProgressBar1 = circularProgressBar1;
    this.circularProgressBar2 = circularProgressBar2;
    this.ivAutoScroll = ivAutoScroll;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivSearch = ivSearch;
    this.ivTafsir = ivTafsir;
    this.ivWordByWord = ivWordByWord;
    this.layoutAutoScroll = layoutAutoScroll;
    this.layoutMore = layoutMore;
    this.layoutPlay = layoutPlay;
    this.layoutSearch = layoutSearch;
    this.layoutTafsir = layoutTafsir;
    this.layoutWordByWord = layoutWordByWord;
    this.progressLayout = progressLayout;
    this.tvAutoScroll = tvAutoScroll;
    this.tvMore = tvMore;
    this.tvPlay = tvPlay;
    this.tvProgress = tvProgress;
    this.tvSearch = tvSearch;
    this.tvTafsir = tvTafsir;
    this.tvWordByWord = tvWordByWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no container-derived layout params. The
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root rather than the
    // parent, which bind needs in order to cast it. The parent argument only contributes layout
    // params here. A true attachToParent with a null parent cannot reach the addView below safely,
    // so callers pair true with a real parent.
    View root = inflater.inflate(R.layout.quran_layout_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranLayoutBottomBarBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the error path can name the exact view that
    // came back null.
    int id;
    missingId: {
      // The root is taken directly rather than searched for, so it needs no null check and runs
      // before id is first assigned. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout bottomLayout = (LinearLayout) rootView;

      // From here, each lookup searches the root's descendants by id. The first null breaks out of
      // the block, and the remaining checks are skipped.
      id = R.id.circularProgressBar1;
      ProgressBar circularProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar1 == null) {
        break missingId;
      }

      id = R.id.circularProgressBar2;
      ProgressBar circularProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar2 == null) {
        break missingId;
      }

      id = R.id.ivAutoScroll;
      AppCompatImageView ivAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoScroll == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTafsir;
      AssetImageView ivTafsir = ViewBindings.findChildViewById(rootView, id);
      if (ivTafsir == null) {
        break missingId;
      }

      id = R.id.ivWordByWord;
      AppCompatImageView ivWordByWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWordByWord == null) {
        break missingId;
      }

      id = R.id.layoutAutoScroll;
      LinearLayout layoutAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoScroll == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutPlay;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTafsir;
      LinearLayout layoutTafsir = ViewBindings.findChildViewById(rootView, id);
      if (layoutTafsir == null) {
        break missingId;
      }

      id = R.id.layoutWordByWord;
      LinearLayout layoutWordByWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordByWord == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tvAutoScroll;
      BanglaTextViewQuran tvAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScroll == null) {
        break missingId;
      }

      id = R.id.tvMore;
      BanglaTextViewQuran tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      BanglaTextViewQuran tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      BanglaTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      BanglaTextViewQuran tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTafsir;
      BanglaTextViewQuran tvTafsir = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsir == null) {
        break missingId;
      }

      id = R.id.tvWordByWord;
      BanglaTextViewQuran tvWordByWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWordByWord == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and bottomLayout in the new
      // object are the same instance.
      return new QuranLayoutBottomBarBinding((LinearLayout) rootView, bottomLayout,
          circularProgressBar1, circularProgressBar2, ivAutoScroll, ivMore, ivPlay, ivSearch,
          ivTafsir, ivWordByWord, layoutAutoScroll, layoutMore, layoutPlay, layoutSearch,
          layoutTafsir, layoutWordByWord, progressLayout, tvAutoScroll, tvMore, tvPlay, tvProgress,
          tvSearch, tvTafsir, tvWordByWord);
    }
    // Entered only after a break. It converts the last assigned id into its package:type/entry
    // resource name and reports it in a NullPointerException, so a layout edit that drops or
    // renames one of these ids surfaces at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
