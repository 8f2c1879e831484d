/*
 * Holds typed references to the views of the activity_ssl_commerce_biniyog layout so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind, or a caller can run bind on a tree it already has. bind looks up fourteen
 * children by id in a fixed order and wraps the two included layouts in their own binding objects.
 * It then either returns an instance with every field set or throws on the first id it cannot
 * find. Fields are final and set only by the private constructor, which only bind calls.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

public final class ActivitySslCommerceBiniyogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included app bar rather than a view; AppBarBinding.bind builds it
   * from the child found under R.id.app_bar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final BanglaTextView btnBiniyog;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewBiniyog;

  @NonNull
  public final CardView cvBiniyog;

  @NonNull
  public final CardView cvCurrency;

  @NonNull
  public final BanglaEditText etAmount;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivCurrency;

  /**
   * Also a nested binding: the child under R.id.layoutAmount goes to LayoutAmountBinding.bind, and
   * that result is stored instead of the raw view.
   */
  @NonNull
  public final LayoutAmountBinding layoutAmount;

  @NonNull
  public final LinearLayout layoutBiniyog;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvCurrency;

  private ActivitySslCommerceBiniyogBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull BanglaTextView btnBiniyog,
      @NonNull CardView cardView, @NonNull CardView cardViewBiniyog, @NonNull CardView cvBiniyog,
      @NonNull CardView cvCurrency, @NonNull BanglaEditText etAmount,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivCurrency,
      @NonNull LayoutAmountBinding layoutAmount, @NonNull LinearLayout layoutBiniyog,
      @NonNull LinearLayout layoutCurrency, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvCurrency) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBiniyog = btnBiniyog;
    this.cardView = cardView;
    this.cardViewBiniyog = cardViewBiniyog;
    this.cvBiniyog = cvBiniyog;
    this.cvCurrency = cvCurrency;
    this.etAmount = etAmount;
    this.imageView = imageView;
    this.ivCurrency = ivCurrency;
    this.layoutAmount = layoutAmount;
    this.layoutBiniyog = layoutBiniyog;
    this.layoutCurrency = layoutCurrency;
    this.progressBar = progressBar;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySslCommerceBiniyogBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the tree comes back detached and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySslCommerceBiniyogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachToRoot stays
    // false so that inflate returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_ssl_commerce_biniyog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySslCommerceBiniyogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, falling through to
    // the error path with id still holding the id that was not found.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only inside rootView's children, not rootView itself, and
      // returns null when nothing matches.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built only after the null check, so AppBarBinding.bind is never handed a null view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btnBiniyog;
      // The lookup's result is cast to BanglaTextView on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      BanglaTextView btnBiniyog = ViewBindings.findChildViewById(rootView, id);
      if (btnBiniyog == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewBiniyog;
      CardView cardViewBiniyog = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBiniyog == null) {
        break missingId;
      }

      id = R.id.cvBiniyog;
      CardView cvBiniyog = ViewBindings.findChildViewById(rootView, id);
      if (cvBiniyog == null) {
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

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      View layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }
      LayoutAmountBinding binding_layoutAmount = LayoutAmountBinding.bind(layoutAmount);

      id = R.id.layoutBiniyog;
      LinearLayout layoutBiniyog = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiniyog == null) {
        break missingId;
      }

      id = R.id.layoutCurrency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // bind was given a root that is not a LinearLayout.
      return new ActivitySslCommerceBiniyogBinding((LinearLayout) rootView, binding_appBar,
          btnBiniyog, cardView, cardViewBiniyog, cvBiniyog, cvCurrency, etAmount, imageView,
          ivCurrency, binding_layoutAmount, layoutBiniyog, layoutCurrency, progressBar, tvCurrency);
    }
    // If btnBiniyog is absent, for example, id still equals R.id.btnBiniyog and the message ends
    // with a name of the form package:id/btnBiniyog; only the first missing view in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
