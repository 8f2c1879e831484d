/*
 * Wraps the item_new_feature layout, whose root is a CardView, and exposes its RelativeLayout,
 * SwitchCompat and BanglaTextView children as typed fields. Both inflate overloads lead into bind.
 * bind looks up every child by id and then either calls the private constructor or throws an
 * exception naming the first id it could not find. A binding object therefore only exists once all
 * three children have been found. Callers use the public final fields for the children and getRoot
 * for the card.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.R;

public final class ItemNewFeatureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout layoutNew;

  @NonNull
  public final SwitchCompat switchWidget;

  @NonNull
  public final BanglaTextView tvName;

  private ItemNewFeatureBinding(@NonNull CardView rootView, @NonNull RelativeLayout layoutNew,
      @NonNull SwitchCompat switchWidget, @NonNull BanglaTextView tvName) {
    this.rootView = rootView;
    this.layoutNew = layoutNew;
    this.switchWidget = switchWidget;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is returned detached,
    // so the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params and the root is attached
    // separately below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_new_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was missing. The code after the block uses it for the exception message.
    missingId: {
      id = R.id.layoutNew;
      RelativeLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.switchWidget;
      SwitchCompat switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = R.id.tvName;
      BanglaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView, even when
      // every child was found.
      return new ItemNewFeatureBinding((CardView) rootView, layoutNew, switchWidget, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
