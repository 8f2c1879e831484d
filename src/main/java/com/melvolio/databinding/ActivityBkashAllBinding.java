/*
 * Wraps the views of the R.layout.activity_bkash_all layout in one object so that callers reach
 * each widget through a typed final field instead of repeated id lookups. Callers start from one
 * of the two inflate methods, or call bind on a view they already inflated; inflate always ends in
 * bind. bind finds every required view under the root, wraps included sub-layouts in their own
 * binding classes and hands everything to the private constructor. If any required id is absent,
 * no binding is built and a NullPointerException names the first missing id. Once built, the
 * object only holds references and never looks views up again.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

/**
 * Every field is final and set once in the constructor, so a binding instance always reflects the
 * view tree it was bound to; binding a different tree needs a new instance.
 */
public final class ActivityBkashAllBinding implements ViewBinding {
  /**
   * The view that bind received, which is the LinearLayout that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child binding rather than a plain view, because the app bar is an included layout; its own
   * inner views are reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout biniyogLayout;

  @NonNull
  public final CardView cardBkash;

  @NonNull
  public final CardView cardBkashBtn;

  @NonNull
  public final MaterialCardView cardViewBkashMerchant;

  @NonNull
  public final MaterialCardView cardViewBkashPersonal;

  @NonNull
  public final MaterialCardView cardViewBkashPersonal2;

  @NonNull
  public final MaterialCardView cardViewBkashPersonal3;

  @NonNull
  public final CardView cvBottomPaymentOptionMsg;

  /**
   * The only editable field in this binding, so text typed into this screen is read from it.
   */
  @NonNull
  public final BanglaEditText etBkashAmount;

  @NonNull
  public final AppCompatImageView ivBkash;

  /**
   * The four ivCopy* image views pair by suffix with the four cardView* cards and the four
   * tvBkash* text views (Merchant, Personal, Personal2, Personal3).
   */
  @NonNull
  public final AppCompatImageView ivCopyBkashMerchant;

  @NonNull
  public final AppCompatImageView ivCopyBkashPersonal;

  @NonNull
  public final AppCompatImageView ivCopyBkashPersonal2;

  @NonNull
  public final AppCompatImageView ivCopyBkashPersonal3;

  /**
   * layoutAmount and the four logo fields below are child bindings of included layouts, like
   * appBar, not raw views.
   */
  @NonNull
  public final LayoutAmountBinding layoutAmount;

  @NonNull
  public final LinearLayout layoutBkash;

  @NonNull
  public final LinearLayout layoutBkashBtn;

  @NonNull
  public final LayoutPaymentLogoBinding layoutBkashMerchantLogo;

  /**
   * Three personal slots share LayoutPaymentPersonalLogoBinding, while the merchant slot uses
   * LayoutPaymentLogoBinding, so the merchant logo exposes a different set of inner views.
   */
  @NonNull
  public final LayoutPaymentPersonalLogoBinding layoutBkashPersonal2Logo;

  @NonNull
  public final LayoutPaymentPersonalLogoBinding layoutBkashPersonal3Logo;

  @NonNull
  public final LayoutPaymentPersonalLogoBinding layoutBkashPersonalLogo;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, only exposed publicly; bind casts the root instead of looking up
   * an id for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvBkash;

  @NonNull
  public final BanglaTextView tvBkashMerchant;

  @NonNull
  public final BanglaTextView tvBkashPersonal;

  @NonNull
  public final BanglaTextView tvBkashPersonal2;

  @NonNull
  public final BanglaTextView tvBkashPersonal3;

  @NonNull
  public final BanglaTextView tvBottomPaymentOptionMsg;

  /**
   * Another child binding for an included layout, bound last in bind.
   */
  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument passed the null checks there.
   */
  private ActivityBkashAllBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout biniyogLayout, @NonNull CardView cardBkash, @NonNull CardView cardBkashBtn,
      @NonNull MaterialCardView cardViewBkashMerchant, @NonNull MaterialCardView cardViewBkashPersonal,
      @NonNull MaterialCardView cardViewBkashPersonal2,
      @NonNull MaterialCardView cardViewBkashPersonal3, @NonNull CardView cvBottomPaymentOptionMsg,
      @NonNull BanglaEditText etBkashAmount, @NonNull AppCompatImageView ivBkash,
      @NonNull AppCompatImageView ivCopyBkashMerchant, @NonNull AppCompatImageView ivCopyBkashPersonal,
      @NonNull AppCompatImageView ivCopyBkashPersonal2, @NonNull AppCompatImageView ivCopyBkashPersonal3,
      @NonNull LayoutAmountBinding layoutAmount, @NonNull LinearLayout layoutBkash,
      @NonNull LinearLayout layoutBkashBtn, @NonNull LayoutPaymentLogoBinding layoutBkashMerchantLogo,
      @NonNull LayoutPaymentPersonalLogoBinding layoutBkashPersonal2Logo,
      @NonNull LayoutPaymentPersonalLogoBinding layoutBkashPersonal3Logo,
      @NonNull LayoutPaymentPersonalLogoBinding layoutBkashPersonalLogo, @NonNull RelativeLayout layoutBody,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvBkash, @NonNull BanglaTextView tvBkashMerchant,
      @NonNull BanglaTextView tvBkashPersonal, @NonNull BanglaTextView tvBkashPersonal2,
      @NonNull BanglaTextView tvBkashPersonal3, @NonNull BanglaTextView tvBottomPaymentOptionMsg,
      @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.biniyogLayout = biniyogLayout;
    this.cardBkash = cardBkash;
    this.cardBkashBtn = cardBkashBtn;
    this.cardViewBkashMerchant = cardViewBkashMerchant;
    this.cardViewBkashPersonal = cardViewBkashPersonal;
    this.cardViewBkashPersonal2 = cardViewBkashPersonal2;
    this.cardViewBkashPersonal3 = cardViewBkashPersonal3;
    this.cvBottomPaymentOptionMsg = cvBottomPaymentOptionMsg;
    this.etBkashAmount = etBkashAmount;
    this.ivBkash = ivBkash;
    this.ivCopyBkashMerchant = ivCopyBkashMerchant;
    this.ivCopyBkashPersonal = ivCopyBkashPersonal;
    this.ivCopyBkashPersonal2 = ivCopyBkashPersonal2;
    this.ivCopyBkashPersonal3 = ivCopyBkashPersonal3;
    this.layoutAmount = layoutAmount;
    this.layoutBkash = layoutBkash;
    this.layoutBkashBtn = layoutBkashBtn;
    this.layoutBkashMerchantLogo = layoutBkashMerchantLogo;
    this.layoutBkashPersonal2Logo = layoutBkashPersonal2Logo;
    this.layoutBkashPersonal3Logo = layoutBkashPersonal3Logo;
    this.layoutBkashPersonalLogo = layoutBkashPersonalLogo;
    this.layoutBody = layoutBody;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvBkash = tvBkash;
    this.tvBkashMerchant = tvBkashMerchant;
    this.tvBkashPersonal = tvBkashPersonal;
    this.tvBkashPersonal2 = tvBkashPersonal2;
    this.tvBkashPersonal3 = tvBkashPersonal3;
    this.tvBottomPaymentOptionMsg = tvBottomPaymentOptionMsg;
    this.whatsAppSupport = whatsAppSupport;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout rather than View; an activity would
   * normally pass this to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params come from the layout itself and not
   * from any container.
   */
  @NonNull
  public static ActivityBkashAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBkashAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_bkash_all, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as letting the inflater attach,
      // while root still points at the layout's own top view.
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, so an inflated but unusable layout is never
    // returned.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equivalent tree: every id below is searched
   * only among its descendants, and the root itself is cast to LinearLayout.
   */
  @NonNull
  public static ActivityBkashAllBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // just searched for, so the code after the block knows which view is missing.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches rootView's descendants and returns null when nothing has the
      // id; it does not check the view's type, so a wrong widget type would fail on the assignment
      // instead.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The child binding runs its own checks on the app bar's inner views and can throw before
      // any later id here is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.biniyogLayout;
      LinearLayout biniyogLayout = ViewBindings.findChildViewById(rootView, id);
      if (biniyogLayout == null) {
        break missingId;
      }

      id = R.id.cardBkash;
      CardView cardBkash = ViewBindings.findChildViewById(rootView, id);
      if (cardBkash == null) {
        break missingId;
      }

      id = R.id.cardBkashBtn;
      CardView cardBkashBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBkashBtn == null) {
        break missingId;
      }

      id = R.id.cardViewBkashMerchant;
      MaterialCardView cardViewBkashMerchant = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBkashMerchant == null) {
        break missingId;
      }

      id = R.id.cardViewBkashPersonal;
      MaterialCardView cardViewBkashPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBkashPersonal == null) {
        break missingId;
      }

      id = R.id.cardViewBkashPersonal2;
      MaterialCardView cardViewBkashPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBkashPersonal2 == null) {
        break missingId;
      }

      id = R.id.cardViewBkashPersonal3;
      MaterialCardView cardViewBkashPersonal3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBkashPersonal3 == null) {
        break missingId;
      }

      id = R.id.cvBottomPaymentOptionMsg;
      CardView cvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomPaymentOptionMsg == null) {
        break missingId;
      }

      id = R.id.etBkashAmount;
      BanglaEditText etBkashAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBkashAmount == null) {
        break missingId;
      }

      id = R.id.ivBkash;
      AppCompatImageView ivBkash = ViewBindings.findChildViewById(rootView, id);
      if (ivBkash == null) {
        break missingId;
      }

      id = R.id.ivCopyBkashMerchant;
      AppCompatImageView ivCopyBkashMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyBkashMerchant == null) {
        break missingId;
      }

      id = R.id.ivCopyBkashPersonal;
      AppCompatImageView ivCopyBkashPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyBkashPersonal == null) {
        break missingId;
      }

      id = R.id.ivCopyBkashPersonal2;
      AppCompatImageView ivCopyBkashPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyBkashPersonal2 == null) {
        break missingId;
      }

      id = R.id.ivCopyBkashPersonal3;
      AppCompatImageView ivCopyBkashPersonal3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyBkashPersonal3 == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      // Held as a plain View because only the included layout's root is needed here;
      // LayoutAmountBinding.bind then finds the inner views.
      View layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }
      LayoutAmountBinding binding_layoutAmount = LayoutAmountBinding.bind(layoutAmount);

      id = R.id.layoutBkash;
      LinearLayout layoutBkash = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkash == null) {
        break missingId;
      }

      id = R.id.layoutBkashBtn;
      LinearLayout layoutBkashBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashBtn == null) {
        break missingId;
      }

      id = R.id.layoutBkashMerchantLogo;
      View layoutBkashMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashMerchantLogo == null) {
        break missingId;
      }
      // The merchant slot is bound with a different binding class than the three personal slots,
      // so its included layout must match LayoutPaymentLogoBinding.
      LayoutPaymentLogoBinding binding_layoutBkashMerchantLogo = LayoutPaymentLogoBinding.bind(layoutBkashMerchantLogo);

      id = R.id.layoutBkashPersonal2Logo;
      View layoutBkashPersonal2Logo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashPersonal2Logo == null) {
        break missingId;
      }
      LayoutPaymentPersonalLogoBinding binding_layoutBkashPersonal2Logo = LayoutPaymentPersonalLogoBinding.bind(layoutBkashPersonal2Logo);

      id = R.id.layoutBkashPersonal3Logo;
      View layoutBkashPersonal3Logo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashPersonal3Logo == null) {
        break missingId;
      }
      LayoutPaymentPersonalLogoBinding binding_layoutBkashPersonal3Logo = LayoutPaymentPersonalLogoBinding.bind(layoutBkashPersonal3Logo);

      // Looked up after Personal2 and Personal3 although it is listed before them among the
      // fields; this order only affects which id is reported when several are missing.
      id = R.id.layoutBkashPersonalLogo;
      View layoutBkashPersonalLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashPersonalLogo == null) {
        break missingId;
      }
      LayoutPaymentPersonalLogoBinding binding_layoutBkashPersonalLogo = LayoutPaymentPersonalLogoBinding.bind(layoutBkashPersonalLogo);

      id = R.id.layoutBody;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No id lookup and no null check for the root; if rootView is not a LinearLayout this cast
      // throws ClassCastException rather than the missing-view error below.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvBkash;
      BanglaTextView tvBkash = ViewBindings.findChildViewById(rootView, id);
      if (tvBkash == null) {
        break missingId;
      }

      id = R.id.tvBkashMerchant;
      BanglaTextView tvBkashMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashMerchant == null) {
        break missingId;
      }

      id = R.id.tvBkashPersonal;
      BanglaTextView tvBkashPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashPersonal == null) {
        break missingId;
      }

      id = R.id.tvBkashPersonal2;
      BanglaTextView tvBkashPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashPersonal2 == null) {
        break missingId;
      }

      id = R.id.tvBkashPersonal3;
      BanglaTextView tvBkashPersonal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashPersonal3 == null) {
        break missingId;
      }

      id = R.id.tvBottomPaymentOptionMsg;
      BanglaTextView tvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPaymentOptionMsg == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      // The last child binding; only after this succeeds is the whole binding built.
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      // Arguments follow the constructor's field order, which differs from the lookup order above
      // (the personal logos and rootLayout, for example), so any new view must be added in the
      // right position in both places.
      return new ActivityBkashAllBinding((LinearLayout) rootView, binding_appBar, biniyogLayout,
          cardBkash, cardBkashBtn, cardViewBkashMerchant, cardViewBkashPersonal,
          cardViewBkashPersonal2, cardViewBkashPersonal3, cvBottomPaymentOptionMsg, etBkashAmount,
          ivBkash, ivCopyBkashMerchant, ivCopyBkashPersonal, ivCopyBkashPersonal2,
          ivCopyBkashPersonal3, binding_layoutAmount, layoutBkash, layoutBkashBtn,
          binding_layoutBkashMerchantLogo, binding_layoutBkashPersonal2Logo,
          binding_layoutBkashPersonal3Logo, binding_layoutBkashPersonalLogo, layoutBody,
          nestedScrollView, progressBar, rootLayout, tvBkash, tvBkashMerchant, tvBkashPersonal,
          tvBkashPersonal2, tvBkashPersonal3, tvBottomPaymentOptionMsg, binding_whatsAppSupport);
    }
    // Only reached through a break, because the block otherwise returns. For example, if cardBkash
    // and tvBkash are both absent, the break at cardBkash leaves id equal to R.id.cardBkash, so
    // only that name appears; getResourceName gives the full "package:id/cardBkash" form.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown during binding, so a layout that lacks a required view fails at once
    // instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
