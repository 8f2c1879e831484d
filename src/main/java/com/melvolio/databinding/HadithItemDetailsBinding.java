/*
 * Binds the hadith_item_details layout to typed references for its card, three icons, full-text
 * container and the text views that show title, description, explanation, note and hadith details.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or pass an already inflated root straight to bind. bind resolves each required child by id
 * and either builds the binding or throws an exception naming the first id it could not find, so a
 * binding that bind returns has every public field set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.ArabicBanglaTextView;
import com.utils.BanglaTextView;
import com.utils.BanglaTextViewJustifiedItalic;

public final class HadithItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout hadithItemDetails;

  @NonNull
  public final AppCompatImageView ivHadithBookmark;

  @NonNull
  public final AppCompatImageView ivHadithInfo;

  @NonNull
  public final AppCompatImageView ivHadithMore;

  @NonNull
  public final LinearLayout layoutFull;

  @NonNull
  public final BanglaTextView tvDescription;

  @NonNull
  public final ArabicBanglaTextView tvDescriptionAr;

  @NonNull
  public final AppCompatTextView tvDescriptionEn;

  @NonNull
  public final BanglaTextView tvExplanation;

  @NonNull
  public final BanglaTextView tvHadithName;

  @NonNull
  public final BanglaTextView tvHadithNo;

  @NonNull
  public final BanglaTextViewJustifiedItalic tvHadithRabi;

  @NonNull
  public final AppCompatTextView tvHadithTag;

  @NonNull
  public final BanglaTextView tvHadithType;

  @NonNull
  public final BanglaTextView tvNote;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final ArabicBanglaTextView tvTitleAr;

  @NonNull
  public final AppCompatTextView tvTitleEn;

  @NonNull
  public final BanglaTextView viewHadithExplanation;

  @NonNull
  public final BanglaTextView viewHadithNote;

  /**
   * Private, and called only from bind after every view has been found, so each argument has
   * already been checked against null.
   */
  private HadithItemDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout hadithItemDetails, @NonNull AppCompatImageView ivHadithBookmark,
      @NonNull AppCompatImageView ivHadithInfo, @NonNull AppCompatImageView ivHadithMore,
      @NonNull LinearLayout layoutFull, @NonNull BanglaTextView tvDescription,
      @NonNull ArabicBanglaTextView tvDescriptionAr, @NonNull AppCompatTextView tvDescriptionEn,
      @NonNull BanglaTextView tvExplanation, @NonNull BanglaTextView tvHadithName,
      @NonNull BanglaTextView tvHadithNo, @NonNull BanglaTextViewJustifiedItalic tvHadithRabi,
      @NonNull AppCompatTextView tvHadithTag, @NonNull BanglaTextView tvHadithType,
      @NonNull BanglaTextView tvNote, @NonNull BanglaTextView tvTitle,
      @NonNull ArabicBanglaTextView tvTitleAr, @NonNull AppCompatTextView tvTitleEn,
      @NonNull BanglaTextView viewHadithExplanation, @NonNull BanglaTextView viewHadithNote) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.hadithItemDetails = hadithItemDetails;
    this.ivHadithBookmark = ivHadithBookmark;
    this.ivHadithInfo = ivHadithInfo;
    this.ivHadithMore = ivHadithMore;
    this.layoutFull = layoutFull;
    this.tvDescription = tvDescription;
    this.tvDescriptionAr = tvDescriptionAr;
    this.tvDescriptionEn = tvDescriptionEn;
    this.tvExplanation = tvExplanation;
    this.tvHadithName = tvHadithName;
    this.tvHadithNo = tvHadithNo;
    this.tvHadithRabi = tvHadithRabi;
    this.tvHadithTag = tvHadithTag;
    this.tvHadithType = tvHadithType;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.tvTitleAr = tvTitleAr;
    this.tvTitleEn = tvTitleEn;
    this.viewHadithExplanation = viewHadithExplanation;
    this.viewHadithNote = viewHadithNote;
  }

  /**
   * Returns the layout's outermost view; after inflate(inflater) it has no parent until the caller
   * adds it somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params and
   * the view is left detached for the caller to add.
   */
  @NonNull
  public static HadithItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so the root's
    // layout attributes become params that suit that parent, and the attachment, if requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.hadith_item_details, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException,
    // so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout missing any required id fails here
    // instead of later when the view is used.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stores it in a local; that order decides which id is
   * reported when several are missing. For example, if both ivHadithInfo and tvNote were absent,
   * the search stops at ivHadithInfo and the message names only that id. Each lookup is typed by
   * its local variable, so a view of another class under the same id fails with ClassCastException
   * instead of the missing-id error.
   */
  @NonNull
  public static HadithItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // This id and tvTitle's come from com.melvolio.namajtime.R rather than com.melvolio.R, so they must
      // resolve to the same ids the layout assigns to these views.
      id = com.melvolio.namajtime.R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This is a cast, not a lookup: the root must itself be a LinearLayout, otherwise this
      // throws ClassCastException and no later ids are checked.
      LinearLayout hadithItemDetails = (LinearLayout) rootView;

      id = R.id.ivHadithBookmark;
      AppCompatImageView ivHadithBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivHadithBookmark == null) {
        break missingId;
      }

      id = R.id.ivHadithInfo;
      AppCompatImageView ivHadithInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivHadithInfo == null) {
        break missingId;
      }

      id = R.id.ivHadithMore;
      AppCompatImageView ivHadithMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHadithMore == null) {
        break missingId;
      }

      id = R.id.layoutFull;
      LinearLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      BanglaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAr;
      ArabicBanglaTextView tvDescriptionAr = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAr == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEn;
      AppCompatTextView tvDescriptionEn = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEn == null) {
        break missingId;
      }

      id = R.id.tvExplanation;
      BanglaTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tvHadithName;
      BanglaTextView tvHadithName = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithName == null) {
        break missingId;
      }

      id = R.id.tvHadithNo;
      BanglaTextView tvHadithNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithNo == null) {
        break missingId;
      }

      id = R.id.tvHadithRabi;
      BanglaTextViewJustifiedItalic tvHadithRabi = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithRabi == null) {
        break missingId;
      }

      id = R.id.tvHadithTag;
      AppCompatTextView tvHadithTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithTag == null) {
        break missingId;
      }

      id = R.id.tvHadithType;
      BanglaTextView tvHadithType = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithType == null) {
        break missingId;
      }

      id = R.id.tvNote;
      BanglaTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAr;
      ArabicBanglaTextView tvTitleAr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAr == null) {
        break missingId;
      }

      id = R.id.tvTitleEn;
      AppCompatTextView tvTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEn == null) {
        break missingId;
      }

      id = R.id.viewHadithExplanation;
      BanglaTextView viewHadithExplanation = ViewBindings.findChildViewById(rootView, id);
      if (viewHadithExplanation == null) {
        break missingId;
      }

      id = R.id.viewHadithNote;
      BanglaTextView viewHadithNote = ViewBindings.findChildViewById(rootView, id);
      if (viewHadithNote == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // private rootView field, so rootView and hadithItemDetails hold the same object.
      return new HadithItemDetailsBinding((LinearLayout) rootView, cardView, hadithItemDetails,
          ivHadithBookmark, ivHadithInfo, ivHadithMore, layoutFull, tvDescription, tvDescriptionAr,
          tvDescriptionEn, tvExplanation, tvHadithName, tvHadithNo, tvHadithRabi, tvHadithTag,
          tvHadithType, tvNote, tvTitle, tvTitleAr, tvTitleEn, viewHadithExplanation,
          viewHadithNote);
    }
    // id still holds the value of the first failing lookup. getResourceName turns it into the
    // package:type/name form for the message, and would itself throw if the id were not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
