/*
 * Binds the grid_single layout, a CardView root with one text child, to typed fields. inflate
 * feeds bind, which casts the root and requires the single grid_text child, throwing if it is
 * absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class GridSingleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root CardView itself, not to a separate child.
   */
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
    View root = inflater.inflate(R.layout.grid_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSingleBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of another type throws ClassCastException
    // before any child lookup.
    CardView cardViewCompany = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      return new GridSingleBinding((CardView) rootView, cardViewCompany, gridText);
    }
    // Reached only when grid_text is missing, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
