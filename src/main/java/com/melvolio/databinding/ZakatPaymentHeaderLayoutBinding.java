/*
 * Holds typed references to the views of zakat_payment_header_layout, whose root is a
 * LinearLayout. The inflate overloads inflate it and hand the root to bind. bind finds seven
 * required children by ID in a fixed order and throws if any lookup fails, naming the first one
 * that is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ZakatPaymentHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Plain View references; bind requires them like any other child, so removing either ID from the
   * layout makes bind throw.
   */
  @NonNull
  public final View viewGap1;

  @NonNull
  public final View viewGap2;

  private ZakatPaymentHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout layoutItem, @NonNull BanglaTextView tvSubTitle,
      @NonNull BanglaTextView tvTitle, @NonNull View viewGap1, @NonNull View viewGap2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewGap1 = viewGap1;
    this.viewGap2 = viewGap2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZakatPaymentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZakatPaymentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root rather than the parent is returned, while the
    // parent still supplies layout params. Attaching happens below only when asked, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.zakat_payment_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZakatPaymentHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      BanglaTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGap1;
      View viewGap1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGap1 == null) {
        break missingId;
      }

      id = R.id.viewGap2;
      View viewGap2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGap2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new ZakatPaymentHeaderLayoutBinding((LinearLayout) rootView, cardView, ivIcon,
          layoutItem, tvSubTitle, tvTitle, viewGap1, viewGap2);
    }
    // Turns the recorded ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
