/*
 * Inflates an action-row layout and keeps typed references to twenty-two of its views, plus the
 * root, in final fields. Seven entries each come as an image, a text view and an enclosing
 * LinearLayout. The remaining views are a verse text and the root itself. Both inflate overloads
 * funnel into bind, which checks every child id in a fixed order before building the object
 * through the private constructor. parentLayout and rootView end up as the same root instance. The
 * object is filled completely or not at all: a missing id ends bind with a NullPointerException,
 * and no instance is returned.
 */
package com.melvolio.quranproject.databinding;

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
import com.melvolio.quranproject.R;

public final class QuranLayoutAyatMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each iv*, tv* and layout* field shares its suffix with the other two, for example ivCopy,
   * tvCopy and layoutCopy. Every one is found by its own id, so the three are not linked in code.
   */
  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivDetails;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSharePhoto;

  @NonNull
  public final LinearLayout layoutBookmark;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutSharePhoto;

  /**
   * This is not a child lookup. bind casts the root into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final BanglaTextViewQuran tvBookmark;

  @NonNull
  public final BanglaTextViewQuran tvCopy;

  @NonNull
  public final BanglaTextViewQuran tvDetails;

  @NonNull
  public final BanglaTextViewQuran tvPlay;

  @NonNull
  public final BanglaTextViewQuran tvReport;

  @NonNull
  public final BanglaTextViewQuran tvShare;

  @NonNull
  public final BanglaTextViewQuran tvSharePhoto;

  /**
   * tvVerse is the only text field with no matching image or layout field.
   */
  @NonNull
  public final BanglaTextViewQuran tvVerse;

  /**
   * Private, so instances come only from bind, after all twenty-two id lookups have returned
   * non-null views.
   */
  private QuranLayoutAyatMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBookmark, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivDetails, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivSharePhoto, @NonNull LinearLayout layoutBookmark,
      @NonNull LinearLayout layoutCopy, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutPlay, @NonNull LinearLayout layoutReport,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutSharePhoto,
      @NonNull LinearLayout parentLayout, @NonNull BanglaTextViewQuran tvBookmark,
      @NonNull BanglaTextViewQuran tvCopy, @NonNull BanglaTextViewQuran tvDetails,
      @NonNull BanglaTextViewQuran tvPlay, @NonNull BanglaTextViewQuran tvReport,
      @NonNull BanglaTextViewQuran tvShare, @NonNull BanglaTextViewQuran tvSharePhoto,
      @NonNull BanglaTextViewQuran tvVerse) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivCopy = ivCopy;
    this.ivDetails = ivDetails;
    this.ivPlay = ivPlay;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivSharePhoto = ivSharePhoto;
    this.layoutBookmark = layoutBookmark;
    this.layoutCopy = layoutCopy;
    this.layoutDetails = layoutDetails;
    this.layoutPlay = layoutPlay;
    this.layoutReport = layoutReport;
    this.layoutShare = layoutShare;
    this.layoutSharePhoto = layoutSharePhoto;
    this.parentLayout = parentLayout;
    this.tvBookmark = tvBookmark;
    this.tvCopy = tvCopy;
    this.tvDetails = tvDetails;
    this.tvPlay = tvPlay;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
    this.tvSharePhoto = tvSharePhoto;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranLayoutAyatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to derive layout params from. The caller sets
    // params when it adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutAyatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; with true it would return
    // the parent. The parent argument is still used to build the root's layout params. Adding the
    // root afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.quran_layout_ayat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranLayoutAyatMoreBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, the code below reports the id that
    // actually failed rather than an earlier one.
    int id;
    // A labelled block stands in for twenty-two nested ifs. Any null result breaks out to the
    // shared error path, and the normal exit is the return at the end of the block. Lookups search
    // the root's descendants, so an id placed only on the root itself would not be found.
    missingId: {
      // Checks run in field-declaration order, so when several ids are missing, only the first in
      // this sequence appears in the message.
      id = R.id.ivBookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDetails;
      AppCompatImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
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

      id = R.id.ivSharePhoto;
      AppCompatImageView ivSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePhoto == null) {
        break missingId;
      }

      id = R.id.layoutBookmark;
      LinearLayout layoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookmark == null) {
        break missingId;
      }

      id = R.id.layoutCopy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutPlay;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layoutReport;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutSharePhoto;
      LinearLayout layoutSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePhoto == null) {
        break missingId;
      }

      // There is no id assignment or null check here. If the root is not a LinearLayout, this cast
      // throws ClassCastException before any further lookups run.
      LinearLayout parentLayout = (LinearLayout) rootView;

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

      id = R.id.tvDetails;
      BanglaTextViewQuran tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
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

      id = R.id.tvSharePhoto;
      BanglaTextViewQuran tvSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePhoto == null) {
        break missingId;
      }

      id = R.id.tvVerse;
      BanglaTextViewQuran tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the first and sixteenth
      // arguments refer to the same view.
      return new QuranLayoutAyatMoreBinding((LinearLayout) rootView, ivBookmark, ivCopy, ivDetails,
          ivPlay, ivReport, ivShare, ivSharePhoto, layoutBookmark, layoutCopy, layoutDetails,
          layoutPlay, layoutReport, layoutShare, layoutSharePhoto, parentLayout, tvBookmark, tvCopy,
          tvDetails, tvPlay, tvReport, tvShare, tvSharePhoto, tvVerse);
    }
    // Only reachable through a break, with id still holding the value that returned null.
    // getResourceName turns it into the readable package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
