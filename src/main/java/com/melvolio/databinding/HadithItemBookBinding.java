/*
 * Holds typed references to the views of a book entry: a card, an info icon, a number label, a
 * subtitle, a title and an Arabic title. The two inflate methods inflate the layout and hand its
 * root to bind. bind finds each view by id, throws on the first one that is absent, and only then
 * builds the immutable instance.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.ArabicBanglaTextView;
import com.utils.BanglaTextView;

public final class HadithItemBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the com.melvolio.namajtime id rather than the com.melvolio one, as bind shows.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivHadithInfo;

  @NonNull
  public final BanglaTextView tvNo;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * The only field typed ArabicBanglaTextView; the other text fields are BanglaTextView, and
   * bind's lookup infers the type from the variable it assigns to.
   */
  @NonNull
  public final ArabicBanglaTextView tvTitleAr;

  /**
   * Private, so bind is the only code that builds an instance, and every argument has already
   * passed bind's null checks.
   */
  private HadithItemBookBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivHadithInfo, @NonNull BanglaTextView tvNo,
      @NonNull BanglaTextView tvSubTitle, @NonNull BanglaTextView tvTitle,
      @NonNull ArabicBanglaTextView tvTitleAr) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivHadithInfo = ivHadithInfo;
    this.tvNo = tvNo;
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
  public static HadithItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout parameters and attaches it nowhere;
    // the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind. The manual add
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hadith_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithItemBookBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The lookup order sets which id is named when several views are missing. For example, if both
    // tvNo and tvTitleAr are absent, the message names tvNo.
    missingId: {
      // cardView and tvTitle use ids from com.melvolio.namajtime.R while the rest use com.melvolio.R; each
      // id must keep its own R class.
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
      id = R.id.tvNo;
      BanglaTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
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

      // The root is cast to LinearLayout only here, so a different root type fails with
      // ClassCastException after every lookup has succeeded.
      return new HadithItemBookBinding((LinearLayout) rootView, cardView, ivHadithInfo, tvNo,
          tvSubTitle, tvTitle, tvTitleAr);
    }
    // getResourceName works with an id from either R class, so the message names the failing view
    // whichever class supplied its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
