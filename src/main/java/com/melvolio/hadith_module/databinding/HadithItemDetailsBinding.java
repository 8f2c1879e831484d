/*
 * Collects the views of the hadith_item_details layout into one object: a card, three image views,
 * the layoutFull container and fifteen text views. inflate creates the tree from that layout and
 * passes its root to bind. bind looks up twenty views by ID in a fixed order and takes the root
 * itself as hadithItemDetails. It returns an instance only when every lookup succeeded, and
 * otherwise throws with the first missing ID. All fields are final and assigned once in the
 * private constructor.
 */
package com.melvolio.hadith_module.databinding;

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

import com.dorrovia.utils.BanglaTextViewJustifiedItalic;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.HadithArabicTextView;
import com.melvolio.hadith_module.R;

public final class HadithItemDetailsBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; hadithItemDetails refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not searched for: bind assigns the root view here, so this equals getRoot() and is never a
   * separate child.
   */
  @NonNull
  public final LinearLayout hadithItemDetails;

  @NonNull
  public final AppCompatImageView ivHadithAudio;

  @NonNull
  public final AppCompatImageView ivHadithBookmark;

  @NonNull
  public final AppCompatImageView ivHadithMore;

  /**
   * Found by ID like the others, so it must be a descendant of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout layoutFull;

  @NonNull
  public final BanglaTextView tvDescription;

  @NonNull
  public final HadithArabicTextView tvDescriptionAr;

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
  public final HadithArabicTextView tvTitleAr;

  @NonNull
  public final AppCompatTextView tvTitleEn;

  @NonNull
  public final BanglaTextView viewHadithExplanation;

  @NonNull
  public final BanglaTextView viewHadithNote;

  /**
   * Parameter order must match the call in bind. Several neighbouring parameters share a type,
   * such as the three AppCompatImageView ones and the runs of BanglaTextView. Swapping two of them
   * there would still compile but would put views in the wrong fields.
   */
  private HadithItemDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout hadithItemDetails, @NonNull AppCompatImageView ivHadithAudio,
      @NonNull AppCompatImageView ivHadithBookmark, @NonNull AppCompatImageView ivHadithMore,
      @NonNull LinearLayout layoutFull, @NonNull BanglaTextView tvDescription,
      @NonNull HadithArabicTextView tvDescriptionAr, @NonNull AppCompatTextView tvDescriptionEn,
      @NonNull BanglaTextView tvExplanation, @NonNull BanglaTextView tvHadithName,
      @NonNull BanglaTextView tvHadithNo, @NonNull BanglaTextViewJustifiedItalic tvHadithRabi,
      @NonNull AppCompatTextView tvHadithTag, @NonNull BanglaTextView tvHadithType,
      @NonNull BanglaTextView tvNote, @NonNull BanglaTextView tvTitle,
      @NonNull HadithArabicTextView tvTitleAr, @NonNull AppCompatTextView tvTitleEn,
      @NonNull BanglaTextView viewHadithExplanation, @NonNull BanglaTextView viewHadithNote) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.hadithItemDetails = hadithItemDetails;
    this.ivHadithAudio = ivHadithAudio;
    this.ivHadithBookmark = ivHadithBookmark;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the caller passed to bind, or the one inflate created.
    return rootView;
  }

  @NonNull
  public static HadithItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the layout root, not parent. Any attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hadith_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty child lookups must succeed. For example, if tvHadithTag is missing, the checks stop
   * there with id equal to R.id.tvHadithTag, and later views such as tvNote are never searched.
   */
  @NonNull
  public static HadithItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because findChildViewById only searches below the root. This
      // runs after the cardView check, so a missing cardView is reported before a wrong root type
      // raises ClassCastException.
      LinearLayout hadithItemDetails = (LinearLayout) rootView;

      id = R.id.ivHadithAudio;
      AppCompatImageView ivHadithAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivHadithAudio == null) {
        break missingId;
      }

      id = R.id.ivHadithBookmark;
      AppCompatImageView ivHadithBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivHadithBookmark == null) {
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
      HadithArabicTextView tvDescriptionAr = ViewBindings.findChildViewById(rootView, id);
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
      // findChildViewById returns a generic type, so a view with this ID but another class fails
      // at this assignment with ClassCastException rather than at the null check.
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

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAr;
      HadithArabicTextView tvTitleAr = ViewBindings.findChildViewById(rootView, id);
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

      // rootView is passed both as the private root and as hadithItemDetails, so both hold one
      // object.
      return new HadithItemDetailsBinding((LinearLayout) rootView, cardView, hadithItemDetails,
          ivHadithAudio, ivHadithBookmark, ivHadithMore, layoutFull, tvDescription, tvDescriptionAr,
          tvDescriptionEn, tvExplanation, tvHadithName, tvHadithNo, tvHadithRabi, tvHadithTag,
          tvHadithType, tvNote, tvTitle, tvTitleAr, tvTitleEn, viewHadithExplanation, viewHadithNote);
    }
    // Only reached by break; getResourceName gives the ID's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
