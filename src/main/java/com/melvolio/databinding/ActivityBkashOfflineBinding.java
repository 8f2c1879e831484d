/*
 * Gives typed access to the views of the activity_bkash_offline layout, a LinearLayout-rooted
 * screen of card views, copy icons and text views. inflate builds the tree from
 * R.layout.activity_bkash_offline and passes its root to bind, which finds each required view by
 * id and hands them to the private constructor. Two entries, appBar and whatsAppSupport, are
 * included sub-layouts. bind finds their root views by id and wraps each in its own binding class,
 * so their children are reached through those nested bindings rather than through fields here. A
 * missing view makes bind throw instead of returning a partial binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.utils.AssetImageView;
import com.utils.BanglaTextView;

public final class ActivityBkashOfflineBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind passes the same root view for rootLayout, so both fields
   * hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. Its root is the view with id app_bar, and the views inside that
   * included layout are read through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView cardViewBkashForeign;

  @NonNull
  public final MaterialCardView cardViewBkashMerchant;

  @NonNull
  public final MaterialCardView cardViewBkashOnline;

  @NonNull
  public final MaterialCardView cardViewBkashPersonal;

  @NonNull
  public final MaterialCardView cardViewBkashPersonal2;

  @NonNull
  public final MaterialCardView cardViewBkashPersonal3;

  @NonNull
  public final MaterialCardView cardViewBkashPersonalForeign;

  @NonNull
  public final MaterialCardView cvBottomPaymentOptionMsg;

  @NonNull
  public final AssetImageView ivBkashLogo;

  @NonNull
  public final AppCompatImageView ivCopyBkashMerchant;

  @NonNull
  public final AppCompatImageView ivCopyBkashPersonal;

  @NonNull
  public final AppCompatImageView ivCopyBkashPersonal2;

  @NonNull
  public final AppCompatImageView ivCopyBkashPersonal3;

  @NonNull
  public final AppCompatImageView ivCopyBkashPersonalForeign;

  @NonNull
  public final LinearLayout layoutBkashForeign;

  @NonNull
  public final NestedScrollView nsvBkashBd;

  /**
   * Same object as the private root, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvBkashForeign;

  @NonNull
  public final BanglaTextView tvBkashMerchant;

  @NonNull
  public final BanglaTextView tvBkashOnline;

  @NonNull
  public final AppCompatTextView tvBkashOnlineArrow;

  @NonNull
  public final BanglaTextView tvBkashPersonal;

  @NonNull
  public final BanglaTextView tvBkashPersonal2;

  @NonNull
  public final BanglaTextView tvBkashPersonal3;

  @NonNull
  public final BanglaTextView tvBkashPersonalForeign;

  @NonNull
  public final BanglaTextView tvBottomPaymentOptionMsg;

  /**
   * Nested binding for the view with id whatsAppSupport, built the same way as appBar.
   */
  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  /**
   * Private so that only bind, after its null checks, can construct instances. The two nested
   * bindings arrive here already built.
   */
  private ActivityBkashOfflineBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialCardView cardViewBkashForeign,
      @NonNull MaterialCardView cardViewBkashMerchant,
      @NonNull MaterialCardView cardViewBkashOnline,
      @NonNull MaterialCardView cardViewBkashPersonal,
      @NonNull MaterialCardView cardViewBkashPersonal2,
      @NonNull MaterialCardView cardViewBkashPersonal3,
      @NonNull MaterialCardView cardViewBkashPersonalForeign,
      @NonNull MaterialCardView cvBottomPaymentOptionMsg, @NonNull AssetImageView ivBkashLogo,
      @NonNull AppCompatImageView ivCopyBkashMerchant,
      @NonNull AppCompatImageView ivCopyBkashPersonal,
      @NonNull AppCompatImageView ivCopyBkashPersonal2,
      @NonNull AppCompatImageView ivCopyBkashPersonal3,
      @NonNull AppCompatImageView ivCopyBkashPersonalForeign,
      @NonNull LinearLayout layoutBkashForeign, @NonNull NestedScrollView nsvBkashBd,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvBkashForeign,
      @NonNull BanglaTextView tvBkashMerchant, @NonNull BanglaTextView tvBkashOnline,
      @NonNull AppCompatTextView tvBkashOnlineArrow, @NonNull BanglaTextView tvBkashPersonal,
      @NonNull BanglaTextView tvBkashPersonal2, @NonNull BanglaTextView tvBkashPersonal3,
      @NonNull BanglaTextView tvBkashPersonalForeign, @NonNull BanglaTextView tvBottomPaymentOptionMsg,
      @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardViewBkashForeign = cardViewBkashForeign;
    this.cardViewBkashMerchant = cardViewBkashMerchant;
    this.cardViewBkashOnline = cardViewBkashOnline;
    this.cardViewBkashPersonal = cardViewBkashPersonal;
    this.cardViewBkashPersonal2 = cardViewBkashPersonal2;
    this.cardViewBkashPersonal3 = cardViewBkashPersonal3;
    this.cardViewBkashPersonalForeign = cardViewBkashPersonalForeign;
    this.cvBottomPaymentOptionMsg = cvBottomPaymentOptionMsg;
    this.ivBkashLogo = ivBkashLogo;
    this.ivCopyBkashMerchant = ivCopyBkashMerchant;
    this.ivCopyBkashPersonal = ivCopyBkashPersonal;
    this.ivCopyBkashPersonal2 = ivCopyBkashPersonal2;
    this.ivCopyBkashPersonal3 = ivCopyBkashPersonal3;
    this.ivCopyBkashPersonalForeign = ivCopyBkashPersonalForeign;
    this.layoutBkashForeign = layoutBkashForeign;
    this.nsvBkashBd = nsvBkashBd;
    this.rootLayout = rootLayout;
    this.tvBkashForeign = tvBkashForeign;
    this.tvBkashMerchant = tvBkashMerchant;
    this.tvBkashOnline = tvBkashOnline;
    this.tvBkashOnlineArrow = tvBkashOnlineArrow;
    this.tvBkashPersonal = tvBkashPersonal;
    this.tvBkashPersonal2 = tvBkashPersonal2;
    this.tvBkashPersonal3 = tvBkashPersonal3;
    this.tvBkashPersonalForeign = tvBkashPersonalForeign;
    this.tvBottomPaymentOptionMsg = tvBottomPaymentOptionMsg;
    this.whatsAppSupport = whatsAppSupport;
  }

  /**
   * Returns the LinearLayout root given to bind. For the inflate methods, this is the top of
   * activity_bkash_offline.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form. The view is inflated without layout parameters from a parent and stays
   * detached until the caller attaches getRoot.
   */
  @NonNull
  public static ActivityBkashOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBkashOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root. The parent still supplies layout parameters,
    // and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.activity_bkash_offline, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBkashOfflineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the code after it, so the return
    // inside runs only when all lookups succeeded.
    missingId: {
      id = R.id.app_bar;
      // Looked up as a plain View because the id marks the root of an included layout. Its typed
      // children are bound in the next step.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Reached only after the null check, so the view handed to the nested bind is never null.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cardViewBkashForeign;
      MaterialCardView cardViewBkashForeign = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBkashForeign == null) {
        break missingId;
      }

      id = R.id.cardViewBkashMerchant;
      MaterialCardView cardViewBkashMerchant = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBkashMerchant == null) {
        break missingId;
      }

      id = R.id.cardViewBkashOnline;
      MaterialCardView cardViewBkashOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBkashOnline == null) {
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

      id = R.id.cardViewBkashPersonalForeign;
      MaterialCardView cardViewBkashPersonalForeign = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBkashPersonalForeign == null) {
        break missingId;
      }

      id = R.id.cvBottomPaymentOptionMsg;
      MaterialCardView cvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomPaymentOptionMsg == null) {
        break missingId;
      }

      id = R.id.ivBkashLogo;
      AssetImageView ivBkashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBkashLogo == null) {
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

      id = R.id.ivCopyBkashPersonalForeign;
      AppCompatImageView ivCopyBkashPersonalForeign = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyBkashPersonalForeign == null) {
        break missingId;
      }

      id = R.id.layoutBkashForeign;
      LinearLayout layoutBkashForeign = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashForeign == null) {
        break missingId;
      }

      id = R.id.nsvBkashBd;
      NestedScrollView nsvBkashBd = ViewBindings.findChildViewById(rootView, id);
      if (nsvBkashBd == null) {
        break missingId;
      }

      // The root is cast, not searched for. A layout whose root is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvBkashForeign;
      BanglaTextView tvBkashForeign = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashForeign == null) {
        break missingId;
      }

      id = R.id.tvBkashMerchant;
      BanglaTextView tvBkashMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashMerchant == null) {
        break missingId;
      }

      id = R.id.tvBkashOnline;
      BanglaTextView tvBkashOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashOnline == null) {
        break missingId;
      }

      id = R.id.tvBkashOnlineArrow;
      AppCompatTextView tvBkashOnlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashOnlineArrow == null) {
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

      id = R.id.tvBkashPersonalForeign;
      BanglaTextView tvBkashPersonalForeign = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashPersonalForeign == null) {
        break missingId;
      }

      id = R.id.tvBottomPaymentOptionMsg;
      BanglaTextView tvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPaymentOptionMsg == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      // Same pattern as app_bar: the view is found as a plain View, null-checked, then wrapped in
      // its nested binding.
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      // The root is cast again for the private field, so rootView and rootLayout end up as the
      // same LinearLayout. The nested bindings are passed in place of their raw views.
      return new ActivityBkashOfflineBinding((LinearLayout) rootView, binding_appBar,
          cardViewBkashForeign, cardViewBkashMerchant, cardViewBkashOnline, cardViewBkashPersonal,
          cardViewBkashPersonal2, cardViewBkashPersonal3, cardViewBkashPersonalForeign,
          cvBottomPaymentOptionMsg, ivBkashLogo, ivCopyBkashMerchant, ivCopyBkashPersonal,
          ivCopyBkashPersonal2, ivCopyBkashPersonal3, ivCopyBkashPersonalForeign,
          layoutBkashForeign, nsvBkashBd, rootLayout, tvBkashForeign, tvBkashMerchant,
          tvBkashOnline, tvBkashOnlineArrow, tvBkashPersonal, tvBkashPersonal2, tvBkashPersonal3,
          tvBkashPersonalForeign, tvBottomPaymentOptionMsg, binding_whatsAppSupport);
    }
    // Reached only by a break, with id still set to the lookup that failed. For example, if
    // tvBkashMerchant were absent, every lookup through tvBkashForeign passes, id becomes
    // R.id.tvBkashMerchant, that lookup returns null, and the message names the resource in the
    // form package:id/tvBkashMerchant.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups follow field order, so when several views are missing only the first one is named in
    // the NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
