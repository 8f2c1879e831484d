/*
 * Binds the zakat payment layout rooted in a RelativeLayout. inflate creates
 * R.layout.layout_ssl_commerce_zakat and passes the root to bind. bind looks up the card,
 * currency, button, progress and amount views by id. The amount section is an included layout, so
 * bind wraps it in its own LayoutAmountBinding and stores that nested binding in place of a plain
 * view. If any required id is absent, bind throws a NullPointerException naming the first one
 * instead of returning a binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

public final class LayoutSslCommerceZakatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewZakat;

  @NonNull
  public final CardView cvCurrency;

  @NonNull
  public final CardView cvZakatBtn;

  @NonNull
  public final BanglaEditText etAmount;

  @NonNull
  public final AppCompatImageView ivCurrency;

  @NonNull
  public final AppCompatImageView ivZakatBtn;

  /**
   * Holds a nested binding rather than a View, so callers reach the included amount layout's
   * children through layoutAmount's own fields.
   */
  @NonNull
  public final LayoutAmountBinding layoutAmount;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutZakatBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final BanglaTextView tvZakatBtn;

  /**
   * Receives the nested LayoutAmountBinding already built by bind, next to the plain view
   * references.
   */
  private LayoutSslCommerceZakatBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewZakat, @NonNull CardView cvCurrency, @NonNull CardView cvZakatBtn,
      @NonNull BanglaEditText etAmount, @NonNull AppCompatImageView ivCurrency,
      @NonNull AppCompatImageView ivZakatBtn, @NonNull LayoutAmountBinding layoutAmount,
      @NonNull LinearLayout layoutCurrency, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout layoutZakatBtn, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvCurrency, @NonNull BanglaTextView tvZakatBtn) {
    this.rootView = rootView;
    this.cardViewZakat = cardViewZakat;
    this.cvCurrency = cvCurrency;
    this.cvZakatBtn = cvZakatBtn;
    this.etAmount = etAmount;
    this.ivCurrency = ivCurrency;
    this.ivZakatBtn = ivZakatBtn;
    this.layoutAmount = layoutAmount;
    this.layoutCurrency = layoutCurrency;
    this.layoutProgress = layoutProgress;
    this.layoutZakatBtn = layoutZakatBtn;
    this.progressBar = progressBar;
    this.tvCurrency = tvCurrency;
    this.tvZakatBtn = tvZakatBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSslCommerceZakatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSslCommerceZakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the RelativeLayout root that bind and the
    // final cast expect, while parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_ssl_commerce_zakat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSslCommerceZakatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order from cardViewZakat to tvZakatBtn. The first absent id stops the
      // chain and is the only one reported.
      id = R.id.cardViewZakat;
      CardView cardViewZakat = ViewBindings.findChildViewById(rootView, id);
      if (cardViewZakat == null) {
        break missingId;
      }

      id = R.id.cvCurrency;
      CardView cvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrency == null) {
        break missingId;
      }

      id = R.id.cvZakatBtn;
      CardView cvZakatBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvZakatBtn == null) {
        break missingId;
      }

      id = R.id.etAmount;
      BanglaEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.ivZakatBtn;
      AppCompatImageView ivZakatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivZakatBtn == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      // Fetched as a plain View because it only needs to exist here. Its children are checked by
      // LayoutAmountBinding.bind on the next line.
      View layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }
      // Runs only after the null check above. If this call throws, the exception leaves bind
      // directly rather than going through the missing-id message below, and the lookups after it
      // are never tried.
      LayoutAmountBinding binding_layoutAmount = LayoutAmountBinding.bind(layoutAmount);

      id = R.id.layoutCurrency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutZakatBtn;
      LinearLayout layoutZakatBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutZakatBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvZakatBtn;
      BanglaTextView tvZakatBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvZakatBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only here, after every lookup has succeeded. A root of
      // another type therefore fails with ClassCastException only once all children were found.
      return new LayoutSslCommerceZakatBinding((RelativeLayout) rootView, cardViewZakat, cvCurrency,
          cvZakatBtn, etAmount, ivCurrency, ivZakatBtn, binding_layoutAmount, layoutCurrency,
          layoutProgress, layoutZakatBtn, progressBar, tvCurrency, tvZakatBtn);
    }
    // Maps the failed id to its resource name. For example, a missing tvCurrency gives a
    // package:id/tvCurrency name at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
