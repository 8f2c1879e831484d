/*
 * Holds typed references to every view of the activity_nagad_all layout, so callers reach each
 * widget through a field rather than looking it up. Instances come only from bind, either directly
 * on an existing view tree or through inflate, which inflates the layout first and then calls
 * bind. bind resolves each id in a fixed order and wraps each included sub-layout in its own
 * binding class. It builds the object only after every lookup has succeeded, so a built instance
 * never holds a null field. All fields are final and set once in the private constructor.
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

public final class ActivityNagadAllBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts the root to LinearLayout, so a
   * layout whose root is another type fails with a ClassCastException before any object is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An included sub-layout, exposed as its own binding rather than as a plain View, so its
   * children are reached as appBar's fields.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout biniyogLayout;

  @NonNull
  public final CardView cardNagad;

  @NonNull
  public final CardView cardNagadBtn;

  @NonNull
  public final MaterialCardView cardViewNagadMerchant;

  @NonNull
  public final MaterialCardView cardViewNagadPersonal;

  @NonNull
  public final MaterialCardView cardViewNagadPersonal2;

  @NonNull
  public final CardView cvBottomPaymentOptionMsg;

  @NonNull
  public final BanglaEditText etNagadAmount;

  @NonNull
  public final AppCompatImageView ivCopyNagadMerchant;

  @NonNull
  public final AppCompatImageView ivCopyNagadPersonal;

  @NonNull
  public final AppCompatImageView ivCopyNagadPersonal2;

  @NonNull
  public final AppCompatImageView ivNagad;

  /**
   * Bound through LayoutAmountBinding.bind as soon as the view is found, so a missing child inside
   * it makes that nested bind fail before this class's later lookups run.
   */
  @NonNull
  public final LayoutAmountBinding layoutAmount;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final LinearLayout layoutNagad;

  @NonNull
  public final LinearLayout layoutNagadBtn;

  /**
   * The three logo fields share LayoutPaymentLogoBinding but each wraps a different included view,
   * found by its own id, so changing one does not touch the others.
   */
  @NonNull
  public final LayoutPaymentLogoBinding layoutNagadMerchantLogo;

  @NonNull
  public final LayoutPaymentLogoBinding layoutNagadPersonal2Logo;

  @NonNull
  public final LayoutPaymentLogoBinding layoutNagadPersonalLogo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView: bind fills it with the cast root instead of searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvBottomPaymentOptionMsg;

  @NonNull
  public final BanglaTextView tvNagad;

  @NonNull
  public final BanglaTextView tvNagadMerchant;

  @NonNull
  public final BanglaTextView tvNagadPersonal;

  @NonNull
  public final BanglaTextView tvNagadPersonal2;

  /**
   * Like the other included layouts, it is bound last in its own step, after all plain views
   * before it in bind have been found.
   */
  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments without checks,
   * relying on bind having already rejected every null.
   */
  private ActivityNagadAllBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout biniyogLayout, @NonNull CardView cardNagad,
      @NonNull CardView cardNagadBtn, @NonNull MaterialCardView cardViewNagadMerchant,
      @NonNull MaterialCardView cardViewNagadPersonal,
      @NonNull MaterialCardView cardViewNagadPersonal2, @NonNull CardView cvBottomPaymentOptionMsg,
      @NonNull BanglaEditText etNagadAmount, @NonNull AppCompatImageView ivCopyNagadMerchant,
      @NonNull AppCompatImageView ivCopyNagadPersonal,
      @NonNull AppCompatImageView ivCopyNagadPersonal2, @NonNull AppCompatImageView ivNagad,
      @NonNull LayoutAmountBinding layoutAmount, @NonNull RelativeLayout layoutBody,
      @NonNull LinearLayout layoutNagad, @NonNull LinearLayout layoutNagadBtn,
      @NonNull LayoutPaymentLogoBinding layoutNagadMerchantLogo,
      @NonNull LayoutPaymentLogoBinding layoutNagadPersonal2Logo,
      @NonNull LayoutPaymentLogoBinding layoutNagadPersonalLogo,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvBottomPaymentOptionMsg,
      @NonNull BanglaTextView tvNagad, @NonNull BanglaTextView tvNagadMerchant,
      @NonNull BanglaTextView tvNagadPersonal, @NonNull BanglaTextView tvNagadPersonal2,
      @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.biniyogLayout = biniyogLayout;
    this.cardNagad = cardNagad;
    this.cardNagadBtn = cardNagadBtn;
    this.cardViewNagadMerchant = cardViewNagadMerchant;
    this.cardViewNagadPersonal = cardViewNagadPersonal;
    this.cardViewNagadPersonal2 = cardViewNagadPersonal2;
    this.cvBottomPaymentOptionMsg = cvBottomPaymentOptionMsg;
    this.etNagadAmount = etNagadAmount;
    this.ivCopyNagadMerchant = ivCopyNagadMerchant;
    this.ivCopyNagadPersonal = ivCopyNagadPersonal;
    this.ivCopyNagadPersonal2 = ivCopyNagadPersonal2;
    this.ivNagad = ivNagad;
    this.layoutAmount = layoutAmount;
    this.layoutBody = layoutBody;
    this.layoutNagad = layoutNagad;
    this.layoutNagadBtn = layoutNagadBtn;
    this.layoutNagadMerchantLogo = layoutNagadMerchantLogo;
    this.layoutNagadPersonal2Logo = layoutNagadPersonal2Logo;
    this.layoutNagadPersonalLogo = layoutNagadPersonalLogo;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvBottomPaymentOptionMsg = tvBottomPaymentOptionMsg;
    this.tvNagad = tvNagad;
    this.tvNagadMerchant = tvNagadMerchant;
    this.tvNagadPersonal = tvNagadPersonal;
    this.tvNagadPersonal2 = tvNagadPersonal2;
    this.whatsAppSupport = whatsAppSupport;
  }

  /**
   * Returns the layout root, which an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityNagadAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNagadAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root even when
    // a parent is given; the parent then only supplies layout params. Attaching by hand below
    // keeps bind working on that root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_nagad_all, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and throws a NullPointerException naming the first
   * id that is not found.
   */
  @NonNull
  public static ActivityNagadAllBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still holds
    // the failing one. Example: if both cardNagad and ivNagad are absent, cardNagad's check runs
    // first, and the error names cardNagad.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs at once, so any view it needs that is missing fails inside that call,
      // before biniyogLayout is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
      id = R.id.biniyogLayout;
      LinearLayout biniyogLayout = ViewBindings.findChildViewById(rootView, id);
      if (biniyogLayout == null) {
        break missingId;
      }
      id = R.id.cardNagad;
      CardView cardNagad = ViewBindings.findChildViewById(rootView, id);
      if (cardNagad == null) {
        break missingId;
      }
      id = R.id.cardNagadBtn;
      CardView cardNagadBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardNagadBtn == null) {
        break missingId;
      }
      id = R.id.cardViewNagadMerchant;
      MaterialCardView cardViewNagadMerchant = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNagadMerchant == null) {
        break missingId;
      }
      id = R.id.cardViewNagadPersonal;
      MaterialCardView cardViewNagadPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNagadPersonal == null) {
        break missingId;
      }
      id = R.id.cardViewNagadPersonal2;
      MaterialCardView cardViewNagadPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNagadPersonal2 == null) {
        break missingId;
      }
      id = R.id.cvBottomPaymentOptionMsg;
      CardView cvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomPaymentOptionMsg == null) {
        break missingId;
      }
      id = R.id.etNagadAmount;
      BanglaEditText etNagadAmount = ViewBindings.findChildViewById(rootView, id);
      if (etNagadAmount == null) {
        break missingId;
      }
      id = R.id.ivCopyNagadMerchant;
      AppCompatImageView ivCopyNagadMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyNagadMerchant == null) {
        break missingId;
      }
      id = R.id.ivCopyNagadPersonal;
      AppCompatImageView ivCopyNagadPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyNagadPersonal == null) {
        break missingId;
      }
      id = R.id.ivCopyNagadPersonal2;
      AppCompatImageView ivCopyNagadPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyNagadPersonal2 == null) {
        break missingId;
      }
      id = R.id.ivNagad;
      AppCompatImageView ivNagad = ViewBindings.findChildViewById(rootView, id);
      if (ivNagad == null) {
        break missingId;
      }
      id = R.id.layoutAmount;
      View layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }
      LayoutAmountBinding binding_layoutAmount = LayoutAmountBinding.bind(layoutAmount);
      id = R.id.layoutBody;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }
      id = R.id.layoutNagad;
      LinearLayout layoutNagad = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagad == null) {
        break missingId;
      }
      id = R.id.layoutNagadBtn;
      LinearLayout layoutNagadBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagadBtn == null) {
        break missingId;
      }
      id = R.id.layoutNagadMerchantLogo;
      View layoutNagadMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagadMerchantLogo == null) {
        break missingId;
      }
      LayoutPaymentLogoBinding binding_layoutNagadMerchantLogo = LayoutPaymentLogoBinding.bind(layoutNagadMerchantLogo);
      id = R.id.layoutNagadPersonal2Logo;
      View layoutNagadPersonal2Logo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagadPersonal2Logo == null) {
        break missingId;
      }
      LayoutPaymentLogoBinding binding_layoutNagadPersonal2Logo = LayoutPaymentLogoBinding.bind(layoutNagadPersonal2Logo);
      id = R.id.layoutNagadPersonalLogo;
      View layoutNagadPersonalLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagadPersonalLogo == null) {
        break missingId;
      }
      LayoutPaymentLogoBinding binding_layoutNagadPersonalLogo = LayoutPaymentLogoBinding.bind(layoutNagadPersonalLogo);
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
      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView and would never match the root's own id.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.tvBottomPaymentOptionMsg;
      BanglaTextView tvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPaymentOptionMsg == null) {
        break missingId;
      }
      id = R.id.tvNagad;
      BanglaTextView tvNagad = ViewBindings.findChildViewById(rootView, id);
      if (tvNagad == null) {
        break missingId;
      }
      id = R.id.tvNagadMerchant;
      BanglaTextView tvNagadMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadMerchant == null) {
        break missingId;
      }
      id = R.id.tvNagadPersonal;
      BanglaTextView tvNagadPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadPersonal == null) {
        break missingId;
      }
      id = R.id.tvNagadPersonal2;
      BanglaTextView tvNagadPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadPersonal2 == null) {
        break missingId;
      }
      id = R.id.whatsAppSupport;
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);
      // Reached only when every lookup above returned non-null; the included layouts are passed as
      // their bindings, not as the raw views found.
      return new ActivityNagadAllBinding((LinearLayout) rootView, binding_appBar, biniyogLayout,
          cardNagad, cardNagadBtn, cardViewNagadMerchant, cardViewNagadPersonal,
          cardViewNagadPersonal2, cvBottomPaymentOptionMsg, etNagadAmount, ivCopyNagadMerchant,
          ivCopyNagadPersonal, ivCopyNagadPersonal2, ivNagad, binding_layoutAmount, layoutBody,
          layoutNagad, layoutNagadBtn, binding_layoutNagadMerchantLogo,
          binding_layoutNagadPersonal2Logo, binding_layoutNagadPersonalLogo, nestedScrollView,
          progressBar, rootLayout, tvBottomPaymentOptionMsg, tvNagad, tvNagadMerchant,
          tvNagadPersonal, tvNagadPersonal2, binding_whatsAppSupport);
    }
    // getResourceName gives the id's full package:type/name form, so the message points at the
    // exact id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
