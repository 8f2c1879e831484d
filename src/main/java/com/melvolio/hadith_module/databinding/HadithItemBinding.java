/*
 * Binds the hadith_item layout, a LinearLayout root holding two included sub-layouts. bind finds
 * each include by id and passes the found view to the bind method of the matching binding class,
 * HadithItemDetailsBinding or HadithItemListBinding. inflate builds the tree and then calls bind.
 * A missing include ends binding with a NullPointerException naming its id.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.hadith_module.R;

public final class HadithItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // attachToRoot is always false, so bind receives the layout root. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.hadith_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hadith_item_details;
      View hadithItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (hadithItemDetails == null) {
        break missingId;
      }
      // The nested bind call sits outside the null checks of this block. Any exception it throws
      // propagates unchanged rather than producing this method's missing-id message.
      HadithItemDetailsBinding binding_hadithItemDetails = HadithItemDetailsBinding.bind(hadithItemDetails);

      id = R.id.hadith_item_list;
      View hadithItemList = ViewBindings.findChildViewById(rootView, id);
      if (hadithItemList == null) {
        break missingId;
      }
      // The list include is looked up only after the details include has been found and bound. A
      // layout missing both is therefore reported as missing hadith_item_details.
      HadithItemListBinding binding_hadithItemList = HadithItemListBinding.bind(hadithItemList);

      return new HadithItemBinding((LinearLayout) rootView, binding_hadithItemDetails,
          binding_hadithItemList);
    }
    // For example, if hadith_item_list is absent, id holds R.id.hadith_item_list and the message
    // ends with a name of the form package:id/hadith_item_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
