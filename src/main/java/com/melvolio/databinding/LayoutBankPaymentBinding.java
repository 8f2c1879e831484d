/*
 * Wraps an inflated bank-payment card and exposes its inner views as typed final fields. Callers
 * either pass a LayoutInflater to an inflate overload, which builds the view tree and hands it to
 * bind, or pass an existing tree straight to bind. bind casts the root to CardView, then looks up
 * each child id in a fixed order and throws on the first one absent, so a returned binding has
 * every field set. The root is stored twice, as rootView for getRoot and as cvBank.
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

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * A view binding class for the views in layout file {@code layout_bank_payment.xml}
 */
public final class LayoutBankPaymentBinding implements ViewBinding {

  /**
   * Returned by getRoot, and the same object as cvBank, because bind passes the one cast root for
   * both; cvBank is not a child lookup.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvBank;

  @NonNull
  public final CardView cvBankCopy;

  @NonNull
  public final MaterialCardView cvBankInfo;

  @NonNull
  public final CardView cvBankLogo;

  @NonNull
  public final AppCompatImageView ivBankCopy;

  @NonNull
  public final AppCompatImageView ivBankLogo;

  @NonNull
  public final LinearLayout layoutBankCopy;

  @NonNull
  public final BanglaTextView tvBankCopy;

  @NonNull
  public final BanglaTextView tvBankInfo;

  @NonNull
  public final BanglaTextView tvBankLogo;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private LayoutBankPaymentBinding(@NonNull CardView rootView, @NonNull CardView cvBank,
      @NonNull CardView cvBankCopy, @NonNull MaterialCardView cvBankInfo,
      @NonNull CardView cvBankLogo, @NonNull AppCompatImageView ivBankCopy,
      @NonNull AppCompatImageView ivBankLogo, @NonNull LinearLayout layoutBankCopy,
      @NonNull BanglaTextView tvBankCopy, @NonNull BanglaTextView tvBankInfo,
      @NonNull BanglaTextView tvBankLogo) {
    this.rootView = rootView;
    this.cvBank = cvBank;
    this.cvBankCopy = cvBankCopy;
    this.cvBankInfo = cvBankInfo;
    this.cvBankLogo = cvBankLogo;
    this.ivBankCopy = ivBankCopy;
    this.ivBankLogo = ivBankLogo;
    this.layoutBankCopy = layoutBankCopy;
    this.tvBankCopy = tvBankCopy;
    this.tvBankInfo = tvBankInfo;
    this.tvBankLogo = tvBankLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutBankPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater use parent only for layout
    // parameters; attaching is done on the next lines so that bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_bank_payment, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankPaymentBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even if every child is present.
    CardView cvBank = (CardView) rootView;

    int id;
    // Each lookup stores its id before searching; on the first null the break leaves this block
    // with id still naming that view, so a missing ivBankCopy stops the scan before ivBankLogo or
    // any later view is searched.
    missingId: {
      id = R.id.cvBankCopy;
      CardView cvBankCopy = ViewBindings.findChildViewById(rootView, id);
      if (cvBankCopy == null) {
        break missingId;
      }

      id = R.id.cvBankInfo;
      MaterialCardView cvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvBankInfo == null) {
        break missingId;
      }

      id = R.id.cvBankLogo;
      CardView cvBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvBankLogo == null) {
        break missingId;
      }

      id = R.id.ivBankCopy;
      AppCompatImageView ivBankCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCopy == null) {
        break missingId;
      }

      id = R.id.ivBankLogo;
      AppCompatImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.layoutBankCopy;
      LinearLayout layoutBankCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankCopy == null) {
        break missingId;
      }

      id = R.id.tvBankCopy;
      BanglaTextView tvBankCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCopy == null) {
        break missingId;
      }

      id = R.id.tvBankInfo;
      BanglaTextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tvBankLogo;
      BanglaTextView tvBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankLogo == null) {
        break missingId;
      }

      return new LayoutBankPaymentBinding((CardView) rootView, cvBank, cvBankCopy, cvBankInfo,
          cvBankLogo, ivBankCopy, ivBankLogo, layoutBankCopy, tvBankCopy, tvBankInfo, tvBankLogo);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message;
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
