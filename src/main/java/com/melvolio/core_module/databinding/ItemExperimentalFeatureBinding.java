/*
 * Binds the three required child views of the item_experimental_feature layout, whose root is a
 * CardView, to typed fields. inflate creates the tree and routes it through bind. bind finds
 * layoutExperimental, switchWidget and tvName in that order and builds the object only when all
 * are present; otherwise it throws a NullPointerException naming the first absent id.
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

public final class ItemExperimentalFeatureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout layoutExperimental;

  @NonNull
  public final SwitchCompat switchWidget;

  @NonNull
  public final BanglaTextView tvName;

  private ItemExperimentalFeatureBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout layoutExperimental, @NonNull SwitchCompat switchWidget,
      @NonNull BanglaTextView tvName) {
    this.rootView = rootView;
    this.layoutExperimental = layoutExperimental;
    this.switchWidget = switchWidget;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperimentalFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperimentalFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToParent false, the inflater still uses the parent to build
    // the root's layout params; when attachToParent is true the root is added by addView
    // afterwards, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_experimental_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperimentalFeatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // On each miss, break leaves the block with id still set to the failed lookup, skipping the
    // return; the root is cast to CardView only after all three lookups pass.
    missingId: {
      id = R.id.layoutExperimental;
      RelativeLayout layoutExperimental = ViewBindings.findChildViewById(rootView, id);
      if (layoutExperimental == null) {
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

      return new ItemExperimentalFeatureBinding((CardView) rootView, layoutExperimental,
          switchWidget, tvName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
