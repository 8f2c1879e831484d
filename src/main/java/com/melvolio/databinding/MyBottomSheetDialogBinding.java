/*
 * Ties the bottom-sheet layout R.layout.my_bottom_sheet_dialog to typed references for 37 child
 * views that it looks up by id, so callers reach those views through fields instead of repeated
 * lookups. Callers start with inflate or bind. inflate builds the view tree and hands its root to
 * bind. bind finds every child by id and throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes the root and all children to the private constructor. The
 * object holds no state beyond those final view references, and getRoot returns the same root that
 * bind received.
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

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class MyBottomSheetDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. It stays private and is exposed only
   * through getRoot, whose return type narrows View to LinearLayout.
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
   * The constructor is private, so instances come only from bind, either directly or through
   * inflate. The parameter order must match the argument list in bind exactly: many parameters
   * share a type, so a swap would still compile but would wire the wrong view to a field.
   */
  private MyBottomSheetDialogBinding(@NonNull LinearLayout rootView,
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
      @NonNull BanglaTextViewQuran tvDecrese, @NonNull BanglaTextViewQuran tvDownload,
      @NonNull BanglaTextViewQuran tvHadithArabicShowHide,
      @NonNull BanglaTextViewQuran tvHadithTajweed, @NonNull BanglaTextViewQuran tvIncrese,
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
    this.tvDecrese = tvDecrese;
    this.tvDownload = tvDownload;
    this.tvHadithArabicShowHide = tvHadithArabicShowHide;
    this.tvHadithTajweed = tvHadithTajweed;
    this.tvIncrese = tvIncrese;
    this.tvInfo = tvInfo;
    this.tvPlay = tvPlay;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
    this.tvViewMode = tvViewMode;
    this.viewModeLayout = viewModeLayout;
  }

  /**
   * Returns the root that was passed to bind, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attachment. With a null parent, LayoutInflater has
   * no parent from which to create LayoutParams for the root, so the root's layout_ attributes are
   * not applied.
   */
  @NonNull
  public static MyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then used
   * to add the view. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static MyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested, so the call returns the
    // layout's own root rather than the parent. Passing parent still lets the inflater create
    // matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.my_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's LinearLayout, which
      // bind needs for its cast.
      parent.addView(root);
    }
    // If bind throws here, the view has already been added to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, not only from inflate. rootView must be a LinearLayout
   * for the final cast. Each id is searched under rootView through ViewBindings.findChildViewById,
   * which returns null when nothing there has that id.
   */
  @NonNull
  public static MyBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. The block cannot end normally because its last statement
    // returns. The label and the later String local are both named missingId, yet they do not
    // clash, since Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each step assigns id before its lookup, so that after a failure id names the missing view.
      // Lookups run in a fixed order and stop at the first failure: if both copyLayout and tvShare
      // are absent, the message names only copyLayout.
      id = R.id.book_mark_btn;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // child with a matching id but a different class raises ClassCastException here rather than
      // the missing-view error.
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

      // Reached only when all 37 lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if bind was given a root of another type.
      return new MyBottomSheetDialogBinding((LinearLayout) rootView, bookMarkBtn, copyLayout,
          decreaseBtn, dialogTitle, downloadBtn, hadithArabicShowHideBtn, hadithTajweedBtn,
          imageBookMark, increaseBtn, infoBtn, ivCopy, ivDecrese, ivDownload,
          ivHadithArabicShowHide, ivHadithTajweed, ivIncrese, ivInfo, ivPlay, ivReport, ivShare,
          ivViewMode, playBtn, reportBtn, shareBtn, tvBookmark, tvCopy, tvDecrese, tvDownload,
          tvHadithArabicShowHide, tvHadithTajweed, tvIncrese, tvInfo, tvPlay, tvReport, tvShare,
          tvViewMode, viewModeLayout);
    }
    // Runs only after a break. getResourceName turns the failing id into its full name in
    // package:type/entry form, so the message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
