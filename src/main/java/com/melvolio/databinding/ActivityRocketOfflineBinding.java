/*
 * Holds typed references to the views of the activity_rocket_offline layout so screen code can
 * reach them without repeated id lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind looks up each required child by id, wraps each included sub-layout in its
 * own binding type, and hands all results to the private constructor. An instance therefore exists
 * only once every listed view has been found. The first id that cannot be found stops bind with a
 * NullPointerException naming that id, and all fields are final after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.utils.AssetImageView;
import com.utils.BanglaTextView;

public final class ActivityRocketOfflineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to RelativeLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included app bar layout, not a plain view. bind wraps the view found
   * under R.id.app_bar with AppBarBinding.bind.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView cardViewRocketForeign;

  @NonNull
  public final MaterialCardView cardViewRocketMerchant;

  @NonNull
  public final MaterialCardView cardViewRocketPersonal;

  @NonNull
  public final MaterialCardView cardViewRocketPersonal2;

  @NonNull
  public final MaterialCardView cardViewRocketPersonalForeign;

  @NonNull
  public final CardView cvBottomPaymentOptionMsg;

  @NonNull
  public final AppCompatImageView ivCopyRocketMerchant;

  @NonNull
  public final AppCompatImageView ivCopyRocketPersonal;

  @NonNull
  public final AppCompatImageView ivCopyRocketPersonal2;

  @NonNull
  public final AppCompatImageView ivCopyRocketPersonalForeign;

  @NonNull
  public final AssetImageView ivRocketLogo;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutRocketForeign;

  /**
   * Three fields share LayoutPaymentLogoBinding, each bound to a different included view. Editing
   * one of them does not affect the other two.
   */
  @NonNull
  public final LayoutPaymentLogoBinding layoutRocketMerchantLogo;

  @NonNull
  public final LayoutPaymentLogoBinding layoutRocketPersonal2Logo;

  @NonNull
  public final LayoutPaymentLogoBinding layoutRocketPersonalLogo;

  @NonNull
  public final NestedScrollView nsvRocketBd;

  /**
   * Bound from the view with id rocket_ssl_commerce_biniyog. The id uses underscores while the
   * field is camel case, which matters when searching the layout for it.
   */
  @NonNull
  public final LayoutRocketSslCommerceBiniyogBinding rocketSslCommerceBiniyog;

  /**
   * Same object as rootView: bind takes both from one cast of the root view and does no separate
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BanglaTextView tvBottomPaymentOptionMsg;

  @NonNull
  public final BanglaTextView tvRocketForeign;

  @NonNull
  public final BanglaTextView tvRocketMerchant;

  @NonNull
  public final BanglaTextView tvRocketPersonal;

  @NonNull
  public final BanglaTextView tvRocketPersonal2;

  @NonNull
  public final BanglaTextView tvRocketPersonalForeign;

  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  /**
   * Private, so instances come only from bind, which first checks that each argument was found.
   * The constructor stores the values as given and adds no checks of its own.
   */
  private ActivityRocketOfflineBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialCardView cardViewRocketForeign, @NonNull MaterialCardView cardViewRocketMerchant,
      @NonNull MaterialCardView cardViewRocketPersonal,
      @NonNull MaterialCardView cardViewRocketPersonal2,
      @NonNull MaterialCardView cardViewRocketPersonalForeign, @NonNull CardView cvBottomPaymentOptionMsg,
      @NonNull AppCompatImageView ivCopyRocketMerchant,
      @NonNull AppCompatImageView ivCopyRocketPersonal,
      @NonNull AppCompatImageView ivCopyRocketPersonal2,
      @NonNull AppCompatImageView ivCopyRocketPersonalForeign, @NonNull AssetImageView ivRocketLogo,
      @NonNull LinearLayout layoutBody, @NonNull LinearLayout layoutRocketForeign,
      @NonNull LayoutPaymentLogoBinding layoutRocketMerchantLogo,
      @NonNull LayoutPaymentLogoBinding layoutRocketPersonal2Logo,
      @NonNull LayoutPaymentLogoBinding layoutRocketPersonalLogo, @NonNull NestedScrollView nsvRocketBd,
      @NonNull LayoutRocketSslCommerceBiniyogBinding rocketSslCommerceBiniyog,
      @NonNull RelativeLayout rootLayout, @NonNull BanglaTextView tvBottomPaymentOptionMsg,
      @NonNull BanglaTextView tvRocketForeign, @NonNull BanglaTextView tvRocketMerchant,
      @NonNull BanglaTextView tvRocketPersonal, @NonNull BanglaTextView tvRocketPersonal2,
      @NonNull BanglaTextView tvRocketPersonalForeign,
      @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardViewRocketForeign = cardViewRocketForeign;
    this.cardViewRocketMerchant = cardViewRocketMerchant;
    this.cardViewRocketPersonal = cardViewRocketPersonal;
    this.cardViewRocketPersonal2 = cardViewRocketPersonal2;
    this.cardViewRocketPersonalForeign = cardViewRocketPersonalForeign;
    this.cvBottomPaymentOptionMsg = cvBottomPaymentOptionMsg;
    this.ivCopyRocketMerchant = ivCopyRocketMerchant;
    this.ivCopyRocketPersonal = ivCopyRocketPersonal;
    this.ivCopyRocketPersonal2 = ivCopyRocketPersonal2;
    this.ivCopyRocketPersonalForeign = ivCopyRocketPersonalForeign;
    this.ivRocketLogo = ivRocketLogo;
    this.layoutBody = layoutBody;
    this.layoutRocketForeign = layoutRocketForeign;
    this.layoutRocketMerchantLogo = layoutRocketMerchantLogo;
    this.layoutRocketPersonal2Logo = layoutRocketPersonal2Logo;
    this.layoutRocketPersonalLogo = layoutRocketPersonalLogo;
    this.nsvRocketBd = nsvRocketBd;
    this.rocketSslCommerceBiniyog = rocketSslCommerceBiniyog;
    this.rootLayout = rootLayout;
    this.tvBottomPaymentOptionMsg = tvBottomPaymentOptionMsg;
    this.tvRocketForeign = tvRocketForeign;
    this.tvRocketMerchant = tvRocketMerchant;
    this.tvRocketPersonal = tvRocketPersonal;
    this.tvRocketPersonal2 = tvRocketPersonal2;
    this.tvRocketPersonalForeign = tvRocketPersonalForeign;
    this.whatsAppSupport = whatsAppSupport;
  }

  /**
   * Returns the root held since construction, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRocketOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRocketOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the new root
    // rather than the parent. A non-null parent here only supplies layout params. Attaching is
    // then done by addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rocket_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups happen in bind on the freshly inflated root.
    return bind(root);
  }

  /**
   * Also usable on a root inflated some other way, as long as it is a RelativeLayout that contains
   * all the ids below. Lookups search the views beneath rootView.
   */
  @NonNull
  public static ActivityRocketOfflineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: any break jumps straight to the throw after the block. Only a complete set of
    // views reaches the return inside it.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then wrapped by their nested binding's bind,
      // which resolves that layout's own children.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cardViewRocketForeign;
      MaterialCardView cardViewRocketForeign = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRocketForeign == null) {
        break missingId;
      }

      id = R.id.cardViewRocketMerchant;
      MaterialCardView cardViewRocketMerchant = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRocketMerchant == null) {
        break missingId;
      }

      id = R.id.cardViewRocketPersonal;
      MaterialCardView cardViewRocketPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRocketPersonal == null) {
        break missingId;
      }

      id = R.id.cardViewRocketPersonal2;
      MaterialCardView cardViewRocketPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRocketPersonal2 == null) {
        break missingId;
      }

      id = R.id.cardViewRocketPersonalForeign;
      MaterialCardView cardViewRocketPersonalForeign = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRocketPersonalForeign == null) {
        break missingId;
      }

      id = R.id.cvBottomPaymentOptionMsg;
      CardView cvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomPaymentOptionMsg == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent only the first one is
      // reported. For example, if both ivCopyRocketMerchant and tvRocketForeign are missing, the
      // exception names ivCopyRocketMerchant.
      id = R.id.ivCopyRocketMerchant;
      AppCompatImageView ivCopyRocketMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyRocketMerchant == null) {
        break missingId;
      }

      id = R.id.ivCopyRocketPersonal;
      AppCompatImageView ivCopyRocketPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyRocketPersonal == null) {
        break missingId;
      }

      id = R.id.ivCopyRocketPersonal2;
      AppCompatImageView ivCopyRocketPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyRocketPersonal2 == null) {
        break missingId;
      }

      id = R.id.ivCopyRocketPersonalForeign;
      AppCompatImageView ivCopyRocketPersonalForeign = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyRocketPersonalForeign == null) {
        break missingId;
      }

      id = R.id.ivRocketLogo;
      AssetImageView ivRocketLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRocketLogo == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutRocketForeign;
      LinearLayout layoutRocketForeign = ViewBindings.findChildViewById(rootView, id);
      if (layoutRocketForeign == null) {
        break missingId;
      }

      id = R.id.layoutRocketMerchantLogo;
      // Found as a plain View, not a concrete widget type, because it is an included layout that
      // is wrapped just below.
      View layoutRocketMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRocketMerchantLogo == null) {
        break missingId;
      }
      LayoutPaymentLogoBinding binding_layoutRocketMerchantLogo = LayoutPaymentLogoBinding.bind(layoutRocketMerchantLogo);

      id = R.id.layoutRocketPersonal2Logo;
      View layoutRocketPersonal2Logo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRocketPersonal2Logo == null) {
        break missingId;
      }
      LayoutPaymentLogoBinding binding_layoutRocketPersonal2Logo = LayoutPaymentLogoBinding.bind(layoutRocketPersonal2Logo);

      id = R.id.layoutRocketPersonalLogo;
      View layoutRocketPersonalLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRocketPersonalLogo == null) {
        break missingId;
      }
      LayoutPaymentLogoBinding binding_layoutRocketPersonalLogo = LayoutPaymentLogoBinding.bind(layoutRocketPersonalLogo);

      id = R.id.nsvRocketBd;
      NestedScrollView nsvRocketBd = ViewBindings.findChildViewById(rootView, id);
      if (nsvRocketBd == null) {
        break missingId;
      }

      id = R.id.rocket_ssl_commerce_biniyog;
      View rocketSslCommerceBiniyog = ViewBindings.findChildViewById(rootView, id);
      if (rocketSslCommerceBiniyog == null) {
        break missingId;
      }
      LayoutRocketSslCommerceBiniyogBinding binding_rocketSslCommerceBiniyog = LayoutRocketSslCommerceBiniyogBinding.bind(rocketSslCommerceBiniyog);

      // The root itself needs no lookup. It is cast here, and the same reference is passed as
      // rootView too.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvBottomPaymentOptionMsg;
      BanglaTextView tvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPaymentOptionMsg == null) {
        break missingId;
      }

      id = R.id.tvRocketForeign;
      BanglaTextView tvRocketForeign = ViewBindings.findChildViewById(rootView, id);
      if (tvRocketForeign == null) {
        break missingId;
      }

      id = R.id.tvRocketMerchant;
      BanglaTextView tvRocketMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvRocketMerchant == null) {
        break missingId;
      }

      id = R.id.tvRocketPersonal;
      BanglaTextView tvRocketPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvRocketPersonal == null) {
        break missingId;
      }

      id = R.id.tvRocketPersonal2;
      BanglaTextView tvRocketPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRocketPersonal2 == null) {
        break missingId;
      }

      id = R.id.tvRocketPersonalForeign;
      BanglaTextView tvRocketPersonalForeign = ViewBindings.findChildViewById(rootView, id);
      if (tvRocketPersonalForeign == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      // Reached only when each lookup above has succeeded. Arguments must follow the constructor's
      // parameter order. Several share a type (five MaterialCardView, four AppCompatImageView, six
      // BanglaTextView, three LayoutPaymentLogoBinding), so swapping two of them would still
      // compile.
      return new ActivityRocketOfflineBinding((RelativeLayout) rootView, binding_appBar,
          cardViewRocketForeign, cardViewRocketMerchant, cardViewRocketPersonal,
          cardViewRocketPersonal2, cardViewRocketPersonalForeign, cvBottomPaymentOptionMsg,
          ivCopyRocketMerchant, ivCopyRocketPersonal, ivCopyRocketPersonal2,
          ivCopyRocketPersonalForeign, ivRocketLogo, layoutBody, layoutRocketForeign,
          binding_layoutRocketMerchantLogo, binding_layoutRocketPersonal2Logo,
          binding_layoutRocketPersonalLogo, nsvRocketBd, binding_rocketSslCommerceBiniyog,
          rootLayout, tvBottomPaymentOptionMsg, tvRocketForeign, tvRocketMerchant,
          tvRocketPersonal, tvRocketPersonal2, tvRocketPersonalForeign, binding_whatsAppSupport);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
