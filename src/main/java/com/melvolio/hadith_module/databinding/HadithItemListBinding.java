/*
 * Wraps the hadith_item_list layout so its card and four text views are reached through final
 * fields. inflate turns that layout into a detached root, optionally adds it to a parent, and
 * hands it to bind. bind finds the five children by ID in order and returns an instance, or throws
 * NullPointerException naming the first ID that is absent.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.ArabicBanglaTextView;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class HadithItemListBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind; a root that is not a LinearLayout throws
   * ClassCastException once all five children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewList;

  @NonNull
  public final BanglaTextView tvHadithNameList;

  @NonNull
  public final BanglaTextView tvHadithNumberList;

  @NonNull
  public final ArabicBanglaTextView tvTitleArList;

  @NonNull
  public final BanglaTextView tvTitleList;

  private HadithItemListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewList,
      @NonNull BanglaTextView tvHadithNameList, @NonNull BanglaTextView tvHadithNumberList,
      @NonNull ArabicBanglaTextView tvTitleArList, @NonNull BanglaTextView tvTitleList) {
    this.rootView = rootView;
    this.cardViewList = cardViewList;
    this.tvHadithNameList = tvHadithNameList;
    this.tvHadithNumberList = tvHadithNumberList;
    this.tvTitleArList = tvTitleArList;
    this.tvTitleList = tvTitleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static HadithItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is the layout's root. Attaching, when asked, is done by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hadith_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if cardViewList and tvHadithNameList are found but tvHadithNumberList is not, id
   * stays R.id.tvHadithNumberList and the remaining two lookups are skipped.
   */
  @NonNull
  public static HadithItemListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cardViewList;
      CardView cardViewList = ViewBindings.findChildViewById(rootView, id);
      if (cardViewList == null) {
        break missingId;
      }

      id = R.id.tvHadithNameList;
      BanglaTextView tvHadithNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithNameList == null) {
        break missingId;
      }

      id = R.id.tvHadithNumberList;
      BanglaTextView tvHadithNumberList = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithNumberList == null) {
        break missingId;
      }

      id = R.id.tvTitleArList;
      ArabicBanglaTextView tvTitleArList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArList == null) {
        break missingId;
      }

      id = R.id.tvTitleList;
      BanglaTextView tvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleList == null) {
        break missingId;
      }

      return new HadithItemListBinding((LinearLayout) rootView, cardViewList, tvHadithNameList,
          tvHadithNumberList, tvTitleArList, tvTitleList);
    }
    // Only reached through break; the message carries the ID's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
