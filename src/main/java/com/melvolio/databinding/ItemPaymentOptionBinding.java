/*
 * Binds the item_payment_option layout, a CardView root holding an ImageView, a BanglaTextView and
 * a RadioButton. inflate builds the tree and bind looks up those three children by id,
 * constructing the object only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ItemPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * Field name in camel case for the layout id name_tv, which bind uses in its lookup.
   */
  @NonNull
  public final BanglaTextView nameTv;

  @NonNull
  public final RadioButton radio;

  private ItemPaymentOptionBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull BanglaTextView nameTv, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.image = image;
    this.nameTv = nameTv;
    this.radio = radio;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up image, name_tv and radio in that order; the root view must be a CardView for the cast
   * in the return.
   */
  @NonNull
  public static ItemPaymentOptionBinding bind(@NonNull View rootView) {
    // Holds the id being searched so that a failed lookup leaves the missing id in place for the
    // error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_tv;
      BanglaTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ItemPaymentOptionBinding((CardView) rootView, image, nameTv, radio);
    }
    // Example: if image is found but name_tv is not, id is R.id.name_tv and the message ends with
    // that resource's full name; radio is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
