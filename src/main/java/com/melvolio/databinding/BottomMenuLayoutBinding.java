/*
 * Holds direct references to 33 children of a menu layout: 11 LinearLayout containers, 11
 * AppCompatImageView icons and 11 BanglaTextViewQuran labels, plus the LinearLayout root. Both
 * inflate overloads inflate the layout resource and hand the root to bind. bind looks up each
 * child by id in the same sequence the constructor lists them, stopping at the first one that is
 * absent. Only when all 33 are found does it cast the root and build the instance. Because the
 * constructor is private, any instance holds a complete set of non-null views, and no field
 * changes after construction.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextViewQuran;

public final class BottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is looked up under id book_mark_btn, not bookMarkBtn. decreaseBtn, downloadBtn,
   * increaseBtn, playBtn, reportBtn and shareBtn follow the same pattern with snake_case ids, so
   * searching R.id for these field names finds nothing.
   */
  @NonNull
  public final LinearLayout bookMarkBtn;

  /**
   * copyLayout, hadithArabicShowHideBtn, hadithTajweedBtn and viewModeLayout use ids spelled
   * exactly like their fields, unlike the snake_case group.
   */
  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout decreaseBtn;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final LinearLayout hadithArabicShowHideBtn;

  @NonNull
  public final LinearLayout hadithTajweedBtn;

  /**
   * This is the only image field without the iv prefix. Its id, imageBookMark, matches the field
   * name.
   */
  @NonNull
  public final AppCompatImageView imageBookMark;

  @NonNull
  public final LinearLayout increaseBtn;

  @NonNull
  public final AppCompatImageView ivCopy;

  /**
   * The field and its id R.id.ivDecrese share this spelling, as do ivIncrese, tvDecrese and
   * tvIncrese. Renaming one side without the other breaks the lookup in bind.
   */
  @NonNull
  public final AppCompatImageView ivDecrese;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivHadithArabicShowHide;

  @NonNull
  public final AppCompatImageView ivHadithTajweed;

  @NonNull
  public final AppCompatImageView ivIncrese;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivViewMode;

  @NonNull
  public final LinearLayout playBtn;

  @NonNull
  public final LinearLayout reportBtn;

  @NonNull
  public final LinearLayout shareBtn;

  /**
   * The label's id is tvBookmark, while the container looked up earlier uses book_mark_btn. The
   * two share no id, and each is found independently.
   */
  @NonNull
  public final BanglaTextViewQuran tvBookmark;

  @NonNull
  public final BanglaTextViewQuran tvCopy;

  @NonNull
  public final BanglaTextViewQuran tvDecrese;

  @NonNull
  public final BanglaTextViewQuran tvDownload;

  @NonNull
  public final BanglaTextViewQuran tvHadithArabicShowHide;

  @NonNull
  public final BanglaTextViewQuran tvHadithTajweed;

  @NonNull
  public final BanglaTextViewQuran tvIncrese;

  @NonNull
  public final BanglaTextViewQuran tvPlay;

  @NonNull
  public final BanglaTextViewQuran tvReport;

  @NonNull
  public final BanglaTextViewQuran tvShare;

  @NonNull
  public final BanglaTextViewQuran tvViewMode;

  @NonNull
  public final LinearLayout viewModeLayout;

  /**
   * Only bind calls this constructor, after every lookup succeeded. Many parameters share a type,
   * so the argument order in bind must match this list exactly. Swapping two LinearLayout
   * arguments would compile and silently point fields at the wrong views.
   */
  private BottomMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookMarkBtn, @NonNull LinearLayout copyLayout,
      @NonNull LinearLayout decreaseBtn, @NonNull LinearLayout downloadBtn,
      @NonNull LinearLayout hadithArabicShowHideBtn, @NonNull LinearLayout hadithTajweedBtn,
      @NonNull AppCompatImageView imageBookMark, @NonNull LinearLayout increaseBtn,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivDecrese,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivHadithArabicShowHide,
      @NonNull AppCompatImageView ivHadithTajweed, @NonNull AppCompatImageView ivIncrese,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivReport,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivViewMode,
      @NonNull LinearLayout playBtn, @NonNull LinearLayout reportBtn,
      @NonNull LinearLayout shareBtn, @NonNull BanglaTextViewQuran tvBookmark,
      @NonNull BanglaTextViewQuran tvCopy, @NonNull BanglaTextViewQuran tvDecrese,
      @NonNull BanglaTextViewQuran tvDownload, @NonNull BanglaTextViewQuran tvHadithArabicShowHide,
      @NonNull BanglaTextViewQuran tvHadithTajweed, @NonNull BanglaTextViewQuran tvIncrese,
      @NonNull BanglaTextViewQuran tvPlay, @NonNull BanglaTextViewQuran tvReport,
      @NonNull BanglaTextViewQuran tvShare, @NonNull BanglaTextViewQuran tvViewMode,
      @NonNull LinearLayout viewModeLayout) {
    // Every field is final and set once here, so the references stay fixed for the life of the
    // binding, even if the layout is later changed.
    this.rootView = rootView;
    this.bookMarkBtn = bookMarkBtn;
    this.copyLayout = copyLayout;
    this.decreaseBtn = decreaseBtn;
    this.downloadBtn = downloadBtn;
    this.hadithArabicShowHideBtn = hadithArabicShowHideBtn;
    this.hadithTajweedBtn = hadithTajweedBtn;
    this.imageBookMark = imageBookMark;
    this.increaseBtn = increaseBtn;
    this.ivCopy = ivCopy;
    this.ivDecrese = ivDecrese;
    this.ivDownload = ivDownload;
    this.ivHadithArabicShowHide = ivHadithArabicShowHide;
    this.ivHadithTajweed = ivHadithTajweed;
    this.ivIncrese = ivIncrese;
    this.ivPlay = ivPlay;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivViewMode = ivViewMode;
    this.playBtn = playBtn;
    this.reportBtn = reportBtn;
    this.shareBtn = shareBtn;
    this.tvBookmark = tvBookmark;
    this.tvCopy = tvCopy;
    this.tvDecrese = tvDecrese;
    this.tvDownload = tvDownload;
    this.tvHadithArabicShowHide = tvHadithArabicShowHide;
    this.tvHadithTajweed = tvHadithTajweed;
    this.tvIncrese = tvIncrese;
    this.tvPlay = tvPlay;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
    this.tvViewMode = tvViewMode;
    this.viewModeLayout = viewModeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No other field refers to the root here, unlike layouts where a field is assigned the root
    // itself.
    return rootView;
  }

  @NonNull
  public static BottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the layout root, not parent, as the view
    // bind receives. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the 33 lookups below follows the same three steps: set id, search under rootView,
    // and break on null. The constructor call at the end of the block is reached only when no
    // break fired.
    missingId: {
      // The order of these lookups decides what is reported when several views are missing. If
      // both copyLayout and tvShare are absent, the break fires at copyLayout and the message
      // names it, not tvShare.
      id = R.id.book_mark_btn;
      LinearLayout bookMarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkBtn == null) {
        break missingId;
      }

      id = R.id.copyLayout;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.decrease_btn;
      LinearLayout decreaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (decreaseBtn == null) {
        break missingId;
      }

      id = R.id.download_btn;
      LinearLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.hadithArabicShowHideBtn;
      LinearLayout hadithArabicShowHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (hadithArabicShowHideBtn == null) {
        break missingId;
      }

      id = R.id.hadithTajweedBtn;
      LinearLayout hadithTajweedBtn = ViewBindings.findChildViewById(rootView, id);
      if (hadithTajweedBtn == null) {
        break missingId;
      }

      // The image lookups start here and run through ivViewMode. They come between the
      // increase_btn container and the play_btn container because the sequence follows the
      // constructor's order, not the grouping by type.
      id = R.id.imageBookMark;
      AppCompatImageView imageBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imageBookMark == null) {
        break missingId;
      }

      id = R.id.increase_btn;
      LinearLayout increaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseBtn == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDecrese;
      AppCompatImageView ivDecrese = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrese == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivHadithArabicShowHide;
      AppCompatImageView ivHadithArabicShowHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHadithArabicShowHide == null) {
        break missingId;
      }

      id = R.id.ivHadithTajweed;
      AppCompatImageView ivHadithTajweed = ViewBindings.findChildViewById(rootView, id);
      if (ivHadithTajweed == null) {
        break missingId;
      }

      id = R.id.ivIncrese;
      AppCompatImageView ivIncrese = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrese == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivViewMode;
      AppCompatImageView ivViewMode = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMode == null) {
        break missingId;
      }

      // The remaining three snake_case container ids are looked up in a row here, and then the
      // label lookups begin.
      id = R.id.play_btn;
      LinearLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.report_btn;
      LinearLayout reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The eleven label lookups run from here to tvViewMode. A missing one of these is reported
      // only when every earlier container and image was found.
      id = R.id.tvBookmark;
      BanglaTextViewQuran tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      BanglaTextViewQuran tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDecrese;
      BanglaTextViewQuran tvDecrese = ViewBindings.findChildViewById(rootView, id);
      if (tvDecrese == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      BanglaTextViewQuran tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvHadithArabicShowHide;
      BanglaTextViewQuran tvHadithArabicShowHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithArabicShowHide == null) {
        break missingId;
      }

      id = R.id.tvHadithTajweed;
      BanglaTextViewQuran tvHadithTajweed = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithTajweed == null) {
        break missingId;
      }

      id = R.id.tvIncrese;
      BanglaTextViewQuran tvIncrese = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrese == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      BanglaTextViewQuran tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvReport;
      BanglaTextViewQuran tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvShare;
      BanglaTextViewQuran tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvViewMode;
      BanglaTextViewQuran tvViewMode = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMode == null) {
        break missingId;
      }

      // This is the last lookup. If only viewModeLayout is missing, the exception names it after
      // the other 32 children were found.
      id = R.id.viewModeLayout;
      LinearLayout viewModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewModeLayout == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is another kind of
      // ViewGroup but holds every child fails here with a ClassCastException rather than the
      // missing-view exception.
      return new BottomMenuLayoutBinding((LinearLayout) rootView, bookMarkBtn, copyLayout,
          decreaseBtn, downloadBtn, hadithArabicShowHideBtn, hadithTajweedBtn, imageBookMark,
          increaseBtn, ivCopy, ivDecrese, ivDownload, ivHadithArabicShowHide, ivHadithTajweed,
          ivIncrese, ivPlay, ivReport, ivShare, ivViewMode, playBtn, reportBtn, shareBtn,
          tvBookmark, tvCopy, tvDecrese, tvDownload, tvHadithArabicShowHide, tvHadithTajweed,
          tvIncrese, tvPlay, tvReport, tvShare, tvViewMode, viewModeLayout);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable id such as the entry book_mark_btn instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
