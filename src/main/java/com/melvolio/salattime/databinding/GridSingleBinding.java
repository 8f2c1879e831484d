/*
 * Binds grid_single, a CardView that holds a TextView. inflate builds the tree, and bind casts the
 * root to CardView and finds grid_text under it. cardViewCompany and getRoot are the same
 * CardView. If grid_text is absent, bind throws a NullPointerException naming it.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class GridSingleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewCompany;

  @NonNull
  public final TextView gridText;

  private GridSingleBinding(@NonNull CardView rootView, @NonNull CardView cardViewCompany,
      @NonNull TextView gridText) {
    this.rootView = rootView;
    this.cardViewCompany = cardViewCompany;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.grid_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSingleBinding bind(@NonNull View rootView) {
    int id;
    // id is set only for grid_text, and only a failed grid_text lookup breaks out of the block, so
    // id is always assigned when the message is built.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before grid_text is checked.
      CardView cardViewCompany = (CardView) rootView;

      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      return new GridSingleBinding((CardView) rootView, cardViewCompany, gridText);
    }
    // Converts the grid_text id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
