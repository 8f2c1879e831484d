/*
 * Holds typed references to the fourteen children of a list-item layout: a CardView, two image
 * views, four LinearLayouts, two RelativeLayouts and five text views. Both inflate overloads
 * finish in bind, which resolves the ids one by one in a fixed order. It constructs the object
 * only after every lookup has succeeded. So a layout change that drops or renames any of these ids
 * surfaces as an exception at bind time, not as a null field later. The object holds no state
 * beyond these references, set once and never reassigned.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class MasayelItemLayoutBinding implements ViewBinding {
  /**
   * Not to be confused with the linearLayout field, which bind finds by id rather than by casting
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutLocationDate;

  @NonNull
  public final RelativeLayout layoutMasayelItem;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final BanglaTextView tvDate;

  @NonNull
  public final BanglaTextView tvLocation;

  @NonNull
  public final BanglaTextView tvNumber;

  @NonNull
  public final BanglaTextView tvQuestionTitle;

  @NonNull
  public final BanglaTextView tvStatus;

  /**
   * Takes the fifteen views in the same order bind finds them. Many parameters share a type (four
   * LinearLayouts, five BanglaTextViews), so swapping two arguments would still compile and would
   * silently misroute fields; keep this list aligned with the call in bind.
   */
  private MasayelItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView expGroup,
      @NonNull AppCompatImageView ivDate, @NonNull AppCompatImageView ivLocation,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutLocationDate, @NonNull RelativeLayout layoutMasayelItem,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull BanglaTextView tvDate, @NonNull BanglaTextView tvLocation,
      @NonNull BanglaTextView tvNumber, @NonNull BanglaTextView tvQuestionTitle,
      @NonNull BanglaTextView tvStatus) {
    this.rootView = rootView;
    this.expGroup = expGroup;
    this.ivDate = ivDate;
    this.ivLocation = ivLocation;
    this.layoutDate = layoutDate;
    this.layoutLocation = layoutLocation;
    this.layoutLocationDate = layoutLocationDate;
    this.layoutMasayelItem = layoutMasayelItem;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasayelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. Because no parent is given, the layout params declared on the layout's
    // root are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasayelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params of the
    // parent's type without attaching. addView then attaches once, and only when asked. A true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.masayel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasayelItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order matters only for the error: it decides which id is reported when several are
      // missing.
      id = R.id.expGroup;
      CardView expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = R.id.ivDate;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutLocationDate;
      LinearLayout layoutLocationDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationDate == null) {
        break missingId;
      }

      id = R.id.layoutMasayelItem;
      RelativeLayout layoutMasayelItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutMasayelItem == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BanglaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      BanglaTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      BanglaTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      BanglaTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      BanglaTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All fourteen children were found. The cast to LinearLayout is the last check and throws
      // ClassCastException for any other root type.
      return new MasayelItemLayoutBinding((LinearLayout) rootView, expGroup, ivDate, ivLocation,
          layoutDate, layoutLocation, layoutLocationDate, layoutMasayelItem, linearLayout,
          relativeLayout, tvDate, tvLocation, tvNumber, tvQuestionTitle, tvStatus);
    }
    // With tvDate and tvStatus both missing, the lookups pass from expGroup through relativeLayout
    // and break at tvDate. The message reports tvDate's full resource name, and tvStatus is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
