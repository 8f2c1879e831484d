/*
 * Wraps the layout_tafsir layout, a LinearLayout root that contains header and title layouts,
 * title, language, details and expand/collapse text views, a download-or-update icon and layout,
 * and a progress section with a ProgressBar and a cancel image. Both inflate overloads end in
 * bind. bind fills the layoutTafsir field by casting the root and finds the other eleven views by
 * id in a fixed order, stopping at the first one missing. The instance then keeps all twelve view
 * references as final public fields alongside the private root.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class LayoutTafsirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id cancel_img, the only id in this layout spelled with an underscore.
   */
  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final AppCompatImageView ivDownloadOrUpdate;

  @NonNull
  public final LinearLayout layoutDownloadOrUpdate;

  /**
   * Filled by casting the root, not by a lookup, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutTafsir;

  /**
   * The lookup returns this view as a RelativeLayout; if the layout declares another element type
   * for this id, bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutTafsirHeader;

  @NonNull
  public final LinearLayout layoutTafsirTitle;

  /**
   * Likewise typed as ConstraintLayout, so the layout must keep that element type for this id.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatTextView tvExpandCollapse;

  @NonNull
  public final BanglaTextViewQuran tvTafsirDetails;

  @NonNull
  public final AppCompatTextView tvTafsirLanguage;

  @NonNull
  public final AppCompatTextView tvTafsirTitle;

  private LayoutTafsirBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelImg,
      @NonNull ProgressBar circularProgressbar, @NonNull AppCompatImageView ivDownloadOrUpdate,
      @NonNull LinearLayout layoutDownloadOrUpdate, @NonNull LinearLayout layoutTafsir,
      @NonNull RelativeLayout layoutTafsirHeader, @NonNull LinearLayout layoutTafsirTitle,
      @NonNull ConstraintLayout progressLayout, @NonNull AppCompatTextView tvExpandCollapse,
      @NonNull BanglaTextViewQuran tvTafsirDetails, @NonNull AppCompatTextView tvTafsirLanguage,
      @NonNull AppCompatTextView tvTafsirTitle) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.circularProgressbar = circularProgressbar;
    this.ivDownloadOrUpdate = ivDownloadOrUpdate;
    this.layoutDownloadOrUpdate = layoutDownloadOrUpdate;
    this.layoutTafsir = layoutTafsir;
    this.layoutTafsirHeader = layoutTafsirHeader;
    this.layoutTafsirTitle = layoutTafsirTitle;
    this.progressLayout = progressLayout;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvTafsirDetails = tvTafsirDetails;
    this.tvTafsirLanguage = tvTafsirLanguage;
    this.tvTafsirTitle = tvTafsirTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTafsirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root has no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTafsirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment is done separately below.
    View root = inflater.inflate(R.layout.layout_tafsir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTafsirBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id of the first missing
    // view.
    int id;
    missingId: {
      // Lookups follow a fixed order starting here, and only the first missing id is reported; if
      // both cancel_img and tvTafsirTitle are absent, the message names cancel_img.
      id = R.id.cancel_img;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.ivDownloadOrUpdate;
      AppCompatImageView ivDownloadOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadOrUpdate == null) {
        break missingId;
      }

      id = R.id.layoutDownloadOrUpdate;
      LinearLayout layoutDownloadOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadOrUpdate == null) {
        break missingId;
      }

      // The root cast sits among the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first four views were found.
      LinearLayout layoutTafsir = (LinearLayout) rootView;

      id = R.id.layoutTafsirHeader;
      RelativeLayout layoutTafsirHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTafsirHeader == null) {
        break missingId;
      }

      id = R.id.layoutTafsirTitle;
      LinearLayout layoutTafsirTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTafsirTitle == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapse;
      AppCompatTextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tvTafsirDetails;
      // findChildViewById returns its result as the declared type; if this id belongs to a view
      // that is not a BanglaTextViewQuran, the assignment throws ClassCastException instead of the
      // missing-id error.
      BanglaTextViewQuran tvTafsirDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirDetails == null) {
        break missingId;
      }

      id = R.id.tvTafsirLanguage;
      AppCompatTextView tvTafsirLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirLanguage == null) {
        break missingId;
      }

      id = R.id.tvTafsirTitle;
      AppCompatTextView tvTafsirTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is cast again for the private
      // root field.
      return new LayoutTafsirBinding((LinearLayout) rootView, cancelImg, circularProgressbar, ivDownloadOrUpdate, layoutDownloadOrUpdate, layoutTafsir, layoutTafsirHeader, layoutTafsirTitle, progressLayout, tvExpandCollapse, tvTafsirDetails, tvTafsirLanguage, tvTafsirTitle);
    }
    // Turns the recorded id into its resource name of the form package:id/entry, for example
    // ending in id/progressLayout when only the progress section is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException that carries that name, so bind
    // never returns an instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
