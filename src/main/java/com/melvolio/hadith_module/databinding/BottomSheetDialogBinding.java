/*
 * Holds typed references to the bottom sheet dialog's root LinearLayout and to its buttons, icons
 * and labels, so callers need no findViewById calls of their own. Both inflate overloads inflate
 * R.layout.bottom_sheet_dialog and pass the root to bind. bind is the only route to the private
 * constructor: it looks up every required child by ID and either returns a fully populated
 * instance or throws. All references are final and set once, so a binding stays tied to the view
 * tree it was built from, and inflating again produces a new tree with a new binding.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.hadith_module.R;

/**
 * Every field is public, final and non-null once construction finishes, so callers can use them
 * directly without null checks. Each one corresponds to a single required ID that bind checks
 * before construction.
 */
public final class BottomSheetDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookMarkBtn;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout decreaseBtn;

  @NonNull
  public final BanglaTextViewQuran dialogTitle;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final LinearLayout hadithArabicShowHideBtn;

  @NonNull
  public final LinearLayout hadithTajweedBtn;

  @NonNull
  public final AppCompatImageView imageBookMark;

  @NonNull
  public final LinearLayout increaseBtn;

  @NonNull
  public final LinearLayout infoBtn;

  @NonNull
  public final AppCompatImageView ivCopy;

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
  public final AppCompatImageView ivInfo;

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

  @NonNull
  public final BanglaTextViewQuran tvBookmark;

  @NonNull
  public final BanglaTextViewQuran tvCopy;

  @NonNull
  public final BanglaTextViewQuran tvDecrease;

  @NonNull
  public final BanglaTextViewQuran tvDownload;

  @NonNull
  public final BanglaTextViewQuran tvHadithArabicShowHide;

  @NonNull
  public final BanglaTextViewQuran tvHadithTajweed;

  @NonNull
  public final BanglaTextViewQuran tvIncrease;

  @NonNull
  public final BanglaTextViewQuran tvInfo;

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
   * Private, so instances only come from bind after every lookup has succeeded. The parameter
   * order must match the call in bind exactly. Many parameters share a type, so swapping two of
   * them would still compile but would wire the wrong view to a field.
   */
  private BottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookMarkBtn, @NonNull LinearLayout copyLayout,
      @NonNull LinearLayout decreaseBtn, @NonNull BanglaTextViewQuran dialogTitle,
      @NonNull LinearLayout downloadBtn, @NonNull LinearLayout hadithArabicShowHideBtn,
      @NonNull LinearLayout hadithTajweedBtn, @NonNull AppCompatImageView imageBookMark,
      @NonNull LinearLayout increaseBtn, @NonNull LinearLayout infoBtn,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivDecrese,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivHadithArabicShowHide,
      @NonNull AppCompatImageView ivHadithTajweed, @NonNull AppCompatImageView ivIncrese,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivViewMode, @NonNull LinearLayout playBtn,
      @NonNull LinearLayout reportBtn, @NonNull LinearLayout shareBtn,
      @NonNull BanglaTextViewQuran tvBookmark, @NonNull BanglaTextViewQuran tvCopy,
      @NonNull BanglaTextViewQuran tvDecrease, @NonNull BanglaTextViewQuran tvDownload,
      @NonNull BanglaTextViewQuran tvHadithArabicShowHide,
      @NonNull BanglaTextViewQuran tvHadithTajweed, @NonNull BanglaTextViewQuran tvIncrease,
      @NonNull BanglaTextViewQuran tvInfo, @NonNull BanglaTextViewQuran tvPlay,
      @NonNull BanglaTextViewQuran tvReport, @NonNull BanglaTextViewQuran tvShare,
      @NonNull BanglaTextViewQuran tvViewMode, @NonNull LinearLayout viewModeLayout) {
    this.rootView = rootView;
    this.bookMarkBtn = bookMarkBtn;
    this.copyLayout = copyLayout;
    this.decreaseBtn = decreaseBtn;
    this.dialogTitle = dialogTitle;
    this.downloadBtn = downloadBtn;
    this.hadithArabicShowHideBtn = hadithArabicShowHideBtn;
    this.hadithTajweedBtn = hadithTajweedBtn;
    this.imageBookMark = imageBookMark;
    this.increaseBtn = increaseBtn;
    this.infoBtn = infoBtn;
    this.ivCopy = ivCopy;
    this.ivDecrese = ivDecrese;
    this.ivDownload = ivDownload;
    this.ivHadithArabicShowHide = ivHadithArabicShowHide;
    this.ivHadithTajweed = ivHadithTajweed;
    this.ivIncrese = ivIncrese;
    this.ivInfo = ivInfo;
    this.ivPlay = ivPlay;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivViewMode = ivViewMode;
    this.playBtn = playBtn;
    this.reportBtn = reportBtn;
    this.shareBtn = shareBtn;
    this.tvBookmark = tvBookmark;
    this.tvCopy = tvCopy;
    this.tvDecrease = tvDecrease;
    this.tvDownload = tvDownload;
    this.tvHadithArabicShowHide = tvHadithArabicShowHide;
    this.tvHadithTajweed = tvHadithTajweed;
    this.tvIncrease = tvIncrease;
    this.tvInfo = tvInfo;
    this.tvPlay = tvPlay;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
    this.tvViewMode = tvViewMode;
    this.viewModeLayout = viewModeLayout;
  }

  /**
   * Returns the view that was passed to bind. When the binding comes from inflate, that is the
   * layout's top view, which is the view a caller adds to a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root therefore gets no layout params from a parent and
   * stays unattached, so the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets the inflater use parent to build the root's
    // layout params. It still returns the layout's own top view rather than parent, and bind needs
    // that top view as a LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // The view is added by hand after inflation so that root keeps pointing at the layout's top
      // view. Attaching through inflate would have returned parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one produced by inflate. It throws
   * NullPointerException naming the first absent ID. If every lookup passes but rootView is not a
   * LinearLayout, the final cast throws ClassCastException instead.
   */
  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // A labeled block: any failed lookup breaks out to the throw below, and only a complete pass
    // reaches the return inside the block. id must be assigned before each lookup, otherwise the
    // message would name the previous, successfully found view.
    missingId: {
      // Example: suppose copyLayout and tvShare are both absent. This lookup succeeds, the next
      // one sets id to R.id.copyLayout and breaks, so the message names copyLayout and tvShare is
      // never searched for.
      id = R.id.book_mark_btn;
      // The search happens inside rootView. The order of lookups only decides which missing ID
      // gets reported, not which views are found.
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

      id = R.id.dialog_title;
      // The generic lookup returns whatever view carries this ID. If the layout declares a
      // different class for dialog_title, this assignment throws ClassCastException rather than
      // the missing-view exception.
      BanglaTextViewQuran dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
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

      id = R.id.info_btn;
      LinearLayout infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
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

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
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

      id = R.id.tvDecrease;
      BanglaTextViewQuran tvDecrease = ViewBindings.findChildViewById(rootView, id);
      if (tvDecrease == null) {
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

      id = R.id.tvIncrease;
      BanglaTextViewQuran tvIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      BanglaTextViewQuran tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      id = R.id.viewModeLayout;
      LinearLayout viewModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewModeLayout == null) {
        break missingId;
      }

      // Reached only after all 37 lookups have succeeded. The (LinearLayout) cast is the last
      // check and fails with ClassCastException if the root is some other view class.
      return new BottomSheetDialogBinding((LinearLayout) rootView, bookMarkBtn, copyLayout,
          decreaseBtn, dialogTitle, downloadBtn, hadithArabicShowHideBtn, hadithTajweedBtn,
          imageBookMark, increaseBtn, infoBtn, ivCopy, ivDecrese, ivDownload,
          ivHadithArabicShowHide, ivHadithTajweed, ivIncrese, ivInfo, ivPlay, ivReport, ivShare,
          ivViewMode, playBtn, reportBtn, shareBtn, tvBookmark, tvCopy, tvDecrease, tvDownload,
          tvHadithArabicShowHide, tvHadithTajweed, tvIncrease, tvInfo, tvPlay, tvReport, tvShare,
          tvViewMode, viewModeLayout);
    }
    // Converts the numeric ID left in id into its package:type/entry resource name so the message
    // is readable. getResourceName throws Resources.NotFoundException instead if rootView's
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Every failure, including a missing viewModeLayout at
    // the end of the order, ends here with nothing constructed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
