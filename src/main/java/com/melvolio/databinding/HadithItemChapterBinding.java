/*
 * Holds typed references to the views of a chapter entry: a card, an info icon, a title row, a
 * hadith count label, a subtitle, a title and an Arabic title. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up each view in a fixed order and throws on the
 * first one missing, so any instance it returns has every field set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.ArabicBanglaTextView;
import com.utils.BanglaTextView;

public final class HadithItemChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivHadithInfo;

  /**
   * A RelativeLayout container inside the card. Unlike the book entry binding, this layout also
   * requires it and tvNoHadith, so bind fails if either is absent.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final BanglaTextView tvNoHadith;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final ArabicBanglaTextView tvTitleAr;

  /**
   * Private, so bind is the only code that builds an instance, and every argument has already
   * passed bind's null checks.
   */
  private HadithItemChapterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivHadithInfo, @NonNull RelativeLayout rlTitle,
      @NonNull BanglaTextView tvNoHadith, @NonNull BanglaTextView tvSubTitle,
      @NonNull BanglaTextView tvTitle, @NonNull ArabicBanglaTextView tvTitleAr) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivHadithInfo = ivHadithInfo;
    this.rlTitle = rlTitle;
    this.tvNoHadith = tvNoHadith;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleAr = tvTitleAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout parameters and attaches it nowhere;
    // the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // manual add requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hadith_item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithItemChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The order of the checks decides which id is reported. For example, if rlTitle and tvSubTitle
    // are both missing, the message names rlTitle, because it is checked first.
    missingId: {
      // cardView and tvTitle are resolved through com.melvolio.namajtime.R, the others through
      // com.melvolio.R; swapping the class changes which view is found.
      id = com.melvolio.namajtime.R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.ivHadithInfo;
      AppCompatImageView ivHadithInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivHadithInfo == null) {
        break missingId;
      }
      id = R.id.rlTitle;
      // rlTitle is checked before the text views, so a layout missing this container fails here
      // even if its text views exist elsewhere in the tree.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      id = R.id.tvNoHadith;
      BanglaTextView tvNoHadith = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHadith == null) {
        break missingId;
      }
      id = R.id.tvSubTitle;
      BanglaTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      // The root is cast to LinearLayout only here, after all seven lookups have succeeded; a
      // different root type throws ClassCastException at this point.
      return new HadithItemChapterBinding((LinearLayout) rootView, cardView, ivHadithInfo, rlTitle,
          tvNoHadith, tvSubTitle, tvTitle, tvTitleAr);
    }
    // getResourceName accepts ids from either R class, so the message names the failing view
    // whichever class supplied its id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, in keeping with its @NonNull return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
