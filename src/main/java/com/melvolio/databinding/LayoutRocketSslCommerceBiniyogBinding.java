/*
 * Maps the layout_rocket_ssl_commerce_biniyog layout, rooted at a RelativeLayout, to typed fields
 * for its cards, amount input, icons, progress views and texts. One child, layoutAmount, is an
 * included layout. bind wraps that child in its own LayoutAmountBinding instead of storing the raw
 * view, so callers reach its views through that nested object. bind looks up all thirteen children
 * by id in a fixed order and throws naming the first that is absent. The inflate overloads inflate
 * the layout and call bind.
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

public final class LayoutRocketSslCommerceBiniyogBinding implements ViewBinding {
  /**
   * No public field points to this root; callers reach it through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewBiniyog;

  @NonNull
  public final CardView cvBiniyogBtn;

  @NonNull
  public final CardView cvCurrency;

  @NonNull
  public final BanglaEditText etAmount;

  @NonNull
  public final AppCompatImageView ivBiniyogBtn;

  @NonNull
  public final AppCompatImageView ivCurrency;

  /**
   * A nested binding, not a View; its own root is the view found under R.id.layoutAmount.
   */
  @NonNull
  public final LayoutAmountBinding layoutAmount;

  @NonNull
  public final LinearLayout layoutBiniyogBtn;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BanglaTextView tvBiniyogBtn;

  @NonNull
  public final AppCompatTextView tvCurrency;

  /**
   * Private; its only caller is bind, after every lookup has succeeded.
   */
  private LayoutRocketSslCommerceBiniyogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewBiniyog, @NonNull CardView cvBiniyogBtn,
      @NonNull CardView cvCurrency, @NonNull BanglaEditText etAmount,
      @NonNull AppCompatImageView ivBiniyogBtn, @NonNull AppCompatImageView ivCurrency,
      @NonNull LayoutAmountBinding layoutAmount, @NonNull LinearLayout layoutBiniyogBtn,
      @NonNull LinearLayout layoutCurrency, @NonNull LinearLayout layoutProgress,
      @NonNull ProgressBar progressBar, @NonNull BanglaTextView tvBiniyogBtn,
      @NonNull AppCompatTextView tvCurrency) {
    this.rootView = rootView;
    this.cardViewBiniyog = cardViewBiniyog;
    this.cvBiniyogBtn = cvBiniyogBtn;
    this.cvCurrency = cvCurrency;
    this.etAmount = etAmount;
    this.ivBiniyogBtn = ivBiniyogBtn;
    this.ivCurrency = ivCurrency;
    this.layoutAmount = layoutAmount;
    this.layoutBiniyogBtn = layoutBiniyogBtn;
    this.layoutCurrency = layoutCurrency;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvBiniyogBtn = tvBiniyogBtn;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRocketSslCommerceBiniyogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRocketSslCommerceBiniyogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it. The
    // parent is given to the inflater with attachToRoot false, so the root gets layout params
    // built by that parent and is attached exactly once.
    View root = inflater.inflate(R.layout.layout_rocket_ssl_commerce_biniyog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRocketSslCommerceBiniyogBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so the code after the labeled block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.cardViewBiniyog;
      CardView cardViewBiniyog = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBiniyog == null) {
        break missingId;
      }

      id = R.id.cvBiniyogBtn;
      CardView cvBiniyogBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvBiniyogBtn == null) {
        break missingId;
      }

      id = R.id.cvCurrency;
      CardView cvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrency == null) {
        break missingId;
      }

      id = R.id.etAmount;
      BanglaEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivBiniyogBtn;
      AppCompatImageView ivBiniyogBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBiniyogBtn == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      // Found as a plain View because only the included layout's root is needed here; its children
      // are resolved by LayoutAmountBinding.bind on the next step.
      id = R.id.layoutAmount;
      View layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. It also runs
      // before the remaining lookups, so any exception it raises surfaces before layoutBiniyogBtn
      // or any later id is checked.
      LayoutAmountBinding binding_layoutAmount = LayoutAmountBinding.bind(layoutAmount);

      id = R.id.layoutBiniyogBtn;
      LinearLayout layoutBiniyogBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiniyogBtn == null) {
        break missingId;
      }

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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBiniyogBtn;
      BanglaTextView tvBiniyogBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBiniyogBtn == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups; a root of another type
      // fails with ClassCastException at this point.
      return new LayoutRocketSslCommerceBiniyogBinding((RelativeLayout) rootView, cardViewBiniyog,
          cvBiniyogBtn, cvCurrency, etAmount, ivBiniyogBtn, ivCurrency, binding_layoutAmount,
          layoutBiniyogBtn, layoutCurrency, layoutProgress, progressBar, tvBiniyogBtn, tvCurrency);
    }
    // Example: a layout lacking both etAmount and progressBar yields the message for etAmount, the
    // earlier of the two in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
