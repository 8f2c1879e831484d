/*
 * Builds a typed holder for the my_bottom_sheet_dialog layout, whose root is a LinearLayout.
 * inflate turns the layout resource into a view tree and hands its root to bind. bind looks up 31
 * child views by id in alphabetical order of field name: ten LinearLayouts, ten
 * AppCompatImageViews and eleven BanglaTextViewQuran views. It passes them with the root to the
 * private constructor. Binding is all or nothing: the first id with no matching view stops the
 * lookups and ends in a NullPointerException naming that id, and the views already found are
 * discarded.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextViewQuran;

public final class MyBottomSheetDialogBinding implements ViewBinding {
  /**
   * The view the binding was created from, returned by getRoot; bind casts it to LinearLayout, so
   * another root type throws ClassCastException at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ten fields, including this one, hold LinearLayouts found by id under the root; each is
   * required, so none is ever null once a binding exists.
   */
  @NonNull
  public final LinearLayout bookMarkBtn;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout decreaseBtn;

  /**
   * The only BanglaTextViewQuran field whose name does not start with tv; it is looked up in
   * alphabetical position, between decreaseBtn and downloadBtn.
   */
  @NonNull
  public final BanglaTextViewQuran dialogTitle;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final LinearLayout hadithArabicShowHideBtn;

  @NonNull
  public final LinearLayout hadithTajweedBtn;

  /**
   * This and the nine iv fields are the AppCompatImageViews of the layout; like every field here
   * they are fixed at bind time and never reassigned.
   */
  @NonNull
  public final AppCompatImageView imageBookMark;

  @NonNull
  public final LinearLayout increaseBtn;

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
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivViewMode;

  @NonNull
  public final LinearLayout reportBtn;

  @NonNull
  public final LinearLayout shareBtn;

  /**
   * This and the other tv fields are BanglaTextViewQuran views; a view with one of these ids but a
   * different class fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final BanglaTextViewQuran tvBookmark;

  @NonNull
  public final BanglaTextViewQuran tvCopy;

  @NonNull
  public final BanglaTextViewQuran tvDecrese;

  @NonNull
  public final BanglaTextViewQuran tvDownloads;

  @NonNull
  public final BanglaTextViewQuran tvHadithArabicShowHide;

  @NonNull
  public final BanglaTextViewQuran tvHadithTajweed;

  @NonNull
  public final BanglaTextViewQuran tvIncrese;

  @NonNull
  public final BanglaTextViewQuran tvReport;

  @NonNull
  public final BanglaTextViewQuran tvShare;

  @NonNull
  public final BanglaTextViewQuran tvViewMode;

  @NonNull
  public final LinearLayout viewModeLayout;

  /**
   * Takes the root plus 31 views by position in field order; neighbours often share a type, so
   * reordering arguments would compile yet bind the wrong views.
   */
  private MyBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookMarkBtn, @NonNull LinearLayout copyLayout,
      @NonNull LinearLayout decreaseBtn, @NonNull BanglaTextViewQuran dialogTitle,
      @NonNull LinearLayout downloadBtn, @NonNull LinearLayout hadithArabicShowHideBtn,
      @NonNull LinearLayout hadithTajweedBtn, @NonNull AppCompatImageView imageBookMark,
      @NonNull LinearLayout increaseBtn, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivDecrese, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivHadithArabicShowHide,
      @NonNull AppCompatImageView ivHadithTajweed, @NonNull AppCompatImageView ivIncrese,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivViewMode, @NonNull LinearLayout reportBtn,
      @NonNull LinearLayout shareBtn, @NonNull BanglaTextViewQuran tvBookmark,
      @NonNull BanglaTextViewQuran tvCopy, @NonNull BanglaTextViewQuran tvDecrese,
      @NonNull BanglaTextViewQuran tvDownloads,
      @NonNull BanglaTextViewQuran tvHadithArabicShowHide,
      @NonNull BanglaTextViewQuran tvHadithTajweed, @NonNull BanglaTextViewQuran tvIncrese,
      @NonNull BanglaTextViewQuran tvReport, @NonNull BanglaTextViewQuran tvShare,
      @NonNull BanglaTextViewQuran tvViewMode, @NonNull LinearLayout viewModeLayout) {
    // Plain field copies; the constructor checks nothing, relying on bind to have rejected missing
    // views already.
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
    this.ivCopy = ivCopy;
    this.ivDecrese = ivDecrese;
    this.ivDownload = ivDownload;
    this.ivHadithArabicShowHide = ivHadithArabicShowHide;
    this.ivHadithTajweed = ivHadithTajweed;
    this.ivIncrese = ivIncrese;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivViewMode = ivViewMode;
    this.reportBtn = reportBtn;
    this.shareBtn = shareBtn;
    this.tvBookmark = tvBookmark;
    this.tvCopy = tvCopy;
    this.tvDecrese = tvDecrese;
    this.tvDownloads = tvDownloads;
    this.tvHadithArabicShowHide = tvHadithArabicShowHide;
    this.tvHadithTajweed = tvHadithTajweed;
    this.tvIncrese = tvIncrese;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
    this.tvViewMode = tvViewMode;
    this.viewModeLayout = viewModeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was inflated or passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static MyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made from it; attaching is left to the
    // branch below so that inflate and bind stay separate steps.
    View root = inflater.inflate(R.layout.my_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is left either by the return at its end, when all 31 views are found, or
    // by a break at the first null lookup, which skips to the error path.
    missingId: {
      id = R.id.book_mark_btn;
      // findChildViewById is generic, so each assignment casts its result to the declared type; a
      // wrong class throws ClassCastException rather than breaking out.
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
      // The order of lookups decides which id is reported when several are missing: here
      // dialog_title is named only if the three earlier ids all resolved.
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
      // Image and text lookups follow the same pattern; each sets id before searching, so id is
      // never stale when the break fires.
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

      id = R.id.report_btn;
      // Ids mix snake_case and camelCase resource names; each must match the layout exactly, or
      // the lookup returns null and binding fails.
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
      // For example, if tvBookmark is absent but all 20 earlier views are found, those 20 are
      // dropped and the error names the tvBookmark id.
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

      id = R.id.tvDownloads;
      BanglaTextViewQuran tvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloads == null) {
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
      // Last lookup; only after it succeeds does control reach the constructor call below.
      LinearLayout viewModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewModeLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches field declaration order, not
      // lookup order: dialogTitle comes fourth in both here only because both are alphabetical.
      return new MyBottomSheetDialogBinding((LinearLayout) rootView, bookMarkBtn, copyLayout,
          decreaseBtn, dialogTitle, downloadBtn, hadithArabicShowHideBtn, hadithTajweedBtn,
          imageBookMark, increaseBtn, ivCopy, ivDecrese, ivDownload, ivHadithArabicShowHide,
          ivHadithTajweed, ivIncrese, ivReport, ivShare, ivViewMode, reportBtn, shareBtn, tvBookmark,
          tvCopy, tvDecrese, tvDownloads, tvHadithArabicShowHide, tvHadithTajweed, tvIncrese,
          tvReport, tvShare, tvViewMode, viewModeLayout);
    }
    // id holds the resource id whose lookup failed; getResourceName turns it into a name of the
    // form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
