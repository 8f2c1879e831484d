/*
 * Binds a hadith row that is built from two included layouts, a details part and a list part. Each
 * part is wrapped in its own nested binding, so callers reach the inner views through
 * hadithItemDetails and hadithItemList. bind fails with a NullPointerException naming the first
 * included layout it cannot find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class HadithItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by HadithItemDetailsBinding.bind on the child view with the hadith_item_details id.
   */
  @NonNull
  public final HadithItemDetailsBinding hadithItemDetails;

  @NonNull
  public final HadithItemListBinding hadithItemList;

  private HadithItemBinding(@NonNull LinearLayout rootView,
      @NonNull HadithItemDetailsBinding hadithItemDetails,
      @NonNull HadithItemListBinding hadithItemList) {
    this.rootView = rootView;
    this.hadithItemDetails = hadithItemDetails;
    this.hadithItemList = hadithItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind. The manual add
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hadith_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The details part is checked and bound before the list part is looked up. If the details
    // binding throws on one of its own children, the list part is never examined.
    missingId: {
      id = R.id.hadith_item_details;
      View hadithItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (hadithItemDetails == null) {
        break missingId;
      }
      HadithItemDetailsBinding binding_hadithItemDetails = HadithItemDetailsBinding.bind(hadithItemDetails);
      id = R.id.hadith_item_list;
      View hadithItemList = ViewBindings.findChildViewById(rootView, id);
      if (hadithItemList == null) {
        break missingId;
      }
      // Any failure inside HadithItemListBinding.bind comes from that binding's own checks, not
      // from the null check above.
      HadithItemListBinding binding_hadithItemList = HadithItemListBinding.bind(hadithItemList);

      return new HadithItemBinding((LinearLayout) rootView, binding_hadithItemDetails,
          binding_hadithItemList);
    }
    // getResourceName turns the id of the failing lookup into its package:type/name form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
