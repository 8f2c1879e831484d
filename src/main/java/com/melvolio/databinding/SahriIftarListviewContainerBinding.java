/*
 * Wraps the sahri_iftar_listview_container tree: a LinearLayout root, a CardView, and four
 * TextViews for the iftar, number, sahri and date columns. Instances come only from bind, which
 * either inflate overload calls after inflating. bind looks up each descendant in field order and
 * throws at the first one absent. lblList is not a separate view but the root itself, so it and
 * getRoot share one object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class SahriIftarListviewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewEducation;

  /**
   * Same reference as rootView; bind casts the root for it instead of searching by id.
   */
  @NonNull
  public final LinearLayout lblList;

  @NonNull
  public final TextView tvIftar;

  @NonNull
  public final TextView tvRamadanNo;

  @NonNull
  public final TextView tvSahri;

  @NonNull
  public final TextView tvTarikh;

  private SahriIftarListviewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewEducation, @NonNull LinearLayout lblList, @NonNull TextView tvIftar,
      @NonNull TextView tvRamadanNo, @NonNull TextView tvSahri, @NonNull TextView tvTarikh) {
    this.rootView = rootView;
    this.cardViewEducation = cardViewEducation;
    this.lblList = lblList;
    this.tvIftar = tvIftar;
    this.tvRamadanNo = tvRamadanNo;
    this.tvSahri = tvSahri;
    this.tvTarikh = tvTarikh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SahriIftarListviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SahriIftarListviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. A true attachToParent requires
    // a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.sahri_iftar_listview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SahriIftarListviewContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id uses underscores while the field does not. A failure here therefore
      // reports ":id/card_view_education", not the field name.
      id = R.id.card_view_education;
      CardView cardViewEducation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEducation == null) {
        break missingId;
      }

      // findChildViewById skips the root, and the root is this layout, so it is cast. id keeps the
      // card's value, which is harmless because this step cannot break.
      LinearLayout lblList = (LinearLayout) rootView;

      id = R.id.tvIftar;
      TextView tvIftar = ViewBindings.findChildViewById(rootView, id);
      if (tvIftar == null) {
        break missingId;
      }

      id = R.id.tvRamadanNo;
      TextView tvRamadanNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRamadanNo == null) {
        break missingId;
      }

      id = R.id.tvSahri;
      TextView tvSahri = ViewBindings.findChildViewById(rootView, id);
      if (tvSahri == null) {
        break missingId;
      }

      id = R.id.tvTarikh;
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is named.
      TextView tvTarikh = ViewBindings.findChildViewById(rootView, id);
      if (tvTarikh == null) {
        break missingId;
      }

      return new SahriIftarListviewContainerBinding((LinearLayout) rootView, cardViewEducation,
          lblList, tvIftar, tvRamadanNo, tvSahri, tvTarikh);
    }
    // For example, a missing tvSahri leaves id at R.id.tvSahri, so the message ends in
    // ":id/tvSahri".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
