/*
 * Binds the hadith_item_list layout, a card with number, title and Arabic title text views, to
 * typed fields. inflate always delegates to bind, which looks up the four children by id and
 * throws a NullPointerException naming the first one missing, so a binding it returns holds no
 * null fields.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.ArabicBanglaTextView;
import com.utils.BanglaTextView;

public final class HadithItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewList;

  @NonNull
  public final BanglaTextView tvHadithNumberList;

  @NonNull
  public final ArabicBanglaTextView tvTitleArList;

  @NonNull
  public final BanglaTextView tvTitleList;

  /**
   * Private, and called only from bind, which passes the root cast to LinearLayout and the four
   * views it found.
   */
  private HadithItemListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewList,
      @NonNull BanglaTextView tvHadithNumberList, @NonNull ArabicBanglaTextView tvTitleArList,
      @NonNull BanglaTextView tvTitleList) {
    this.rootView = rootView;
    this.cardViewList = cardViewList;
    this.tvHadithNumberList = tvHadithNumberList;
    this.tvTitleArList = tvTitleArList;
    this.tvTitleList = tvTitleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params suited to that
    // parent, while addView below does the actual attaching; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.hadith_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithItemListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Lookups run cardViewList, tvHadithNumberList, tvTitleArList, tvTitleList; if the first two
    // were both missing, the message would name only cardViewList.
    missingId: {
      id = R.id.cardViewList;
      CardView cardViewList = ViewBindings.findChildViewById(rootView, id);
      if (cardViewList == null) {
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

      // The root view is cast here, so a layout whose top element is not a LinearLayout throws
      // ClassCastException, and only after all four children have been found.
      return new HadithItemListBinding((LinearLayout) rootView, cardViewList, tvHadithNumberList,
          tvTitleArList, tvTitleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
