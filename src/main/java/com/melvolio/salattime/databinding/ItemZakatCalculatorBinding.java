/*
 * Holds typed references to the views of the item_zakat_calculator layout. inflate builds the view
 * tree and hands it to bind, which looks up the three text views by id and wraps them together
 * with the root. The root RelativeLayout is stored twice, as rootView for getRoot and as the
 * public layoutMain field. If any required view is missing, bind throws instead of returning a
 * partial object.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class ItemZakatCalculatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final BanglaTextView tvAmount;

  @NonNull
  public final BanglaTextView tvCounter;

  @NonNull
  public final BanglaTextView tvTitle;

  private ItemZakatCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMain, @NonNull BanglaTextView tvAmount,
      @NonNull BanglaTextView tvCounter, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvAmount = tvAmount;
    this.tvCounter = tvCounter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root itself. Attaching happens
    // afterwards, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zakat_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZakatCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for. For example, a missing tvCounter leaves id at R.id.tvCounter, so the exception message
    // names that view.
    missingId: {
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      BanglaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      BanglaTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemZakatCalculatorBinding((RelativeLayout) rootView, layoutMain, tvAmount,
          tvCounter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
