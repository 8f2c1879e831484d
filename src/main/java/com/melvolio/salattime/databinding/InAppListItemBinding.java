/*
 * Binds the in_app_list_item layout, whose LinearLayout root contains a RelativeLayout, a CardView
 * and two TextViews. bind checks the children in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. Otherwise it passes all the views to the private
 * constructor. The inflate methods only build the view tree and delegate to bind.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class InAppListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final LinearLayout cvCollectionItem;

  @NonNull
  public final RelativeLayout llPurchase;

  /**
   * A CardView found inside the root, distinct from rootView and from the view getRoot returns.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvPricingStatus;

  private InAppListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvCollectionItem, @NonNull RelativeLayout llPurchase,
      @NonNull CardView rootLayout, @NonNull TextView tvCollectionName,
      @NonNull TextView tvPricingStatus) {
    this.rootView = rootView;
    this.cvCollectionItem = cvCollectionItem;
    this.llPurchase = llPurchase;
    this.rootLayout = rootLayout;
    this.tvCollectionName = tvCollectionName;
    this.tvPricingStatus = tvPricingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached while inflating, with the parent contributing only layout params. addView
    // attaches it only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.in_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting the root first means a root that is not a LinearLayout fails with
      // ClassCastException before any child lookup.
      LinearLayout cvCollectionItem = (LinearLayout) rootView;

      id = R.id.llPurchase;
      RelativeLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      // Looked up with the com.melvolio.namajtime R class ID, unlike the other lookups here.
      id = com.melvolio.namajtime.R.id.root_layout;
      // If this lookup returns null, id holds the namajtime value, and that is the ID
      // getResourceName is asked to name.
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tvPricingStatus;
      TextView tvPricingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPricingStatus == null) {
        break missingId;
      }

      return new InAppListItemBinding((LinearLayout) rootView, cvCollectionItem, llPurchase,
          rootLayout, tvCollectionName, tvPricingStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
