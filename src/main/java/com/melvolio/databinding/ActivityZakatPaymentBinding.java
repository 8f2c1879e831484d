/*
 * Binds the zakat payment layout, the only one here with a RelativeLayout root. Under it sit an
 * included app bar, a NestedScrollView, a LinearLayout body, two included payment sections, a
 * message card with its BanglaTextView and an included WhatsApp support section. bind looks up all
 * eight child IDs in a fixed order and either builds every field or throws naming the first
 * missing view, so no partly bound instance is returned.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivityZakatPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, and the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cvBottomPaymentOptionMsg;

  /**
   * Built by LayoutBankPaymentBinding.bind from the view found under R.id.dbbl_bank_payment_zakat.
   */
  @NonNull
  public final LayoutBankPaymentBinding dbblBankPaymentZakat;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final NestedScrollView nsvZakat;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LayoutSslCommerceZakatBinding sslCommerceZakat;

  @NonNull
  public final BanglaTextView tvBottomPaymentOptionMsg;

  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  private ActivityZakatPaymentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull CardView cvBottomPaymentOptionMsg,
      @NonNull LayoutBankPaymentBinding dbblBankPaymentZakat, @NonNull LinearLayout layoutBody,
      @NonNull NestedScrollView nsvZakat, @NonNull RelativeLayout rootLayout,
      @NonNull LayoutSslCommerceZakatBinding sslCommerceZakat,
      @NonNull BanglaTextView tvBottomPaymentOptionMsg,
      @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvBottomPaymentOptionMsg = cvBottomPaymentOptionMsg;
    this.dbblBankPaymentZakat = dbblBankPaymentZakat;
    this.layoutBody = layoutBody;
    this.nsvZakat = nsvZakat;
    this.rootLayout = rootLayout;
    this.sslCommerceZakat = sslCommerceZakat;
    this.tvBottomPaymentOptionMsg = tvBottomPaymentOptionMsg;
    this.whatsAppSupport = whatsAppSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZakatPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZakatPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params while
    // keeping the returned View the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_zakat_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZakatPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookup: app_bar, cvBottomPaymentOptionMsg, dbbl_bank_payment_zakat, layoutBody,
    // nsvZakat, ssl_commerce_zakat, tvBottomPaymentOptionMsg, whatsAppSupport. id is reassigned
    // before each, so a break leaves the missing one in it.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cvBottomPaymentOptionMsg;
      CardView cvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomPaymentOptionMsg == null) {
        break missingId;
      }

      id = R.id.dbbl_bank_payment_zakat;
      // Kept as a plain View since the field stores the nested binding made on the next line, not
      // this view.
      View dbblBankPaymentZakat = ViewBindings.findChildViewById(rootView, id);
      if (dbblBankPaymentZakat == null) {
        break missingId;
      }
      LayoutBankPaymentBinding binding_dbblBankPaymentZakat = LayoutBankPaymentBinding.bind(dbblBankPaymentZakat);

      // layoutBody and nsvZakat are each found by ID anywhere under the root, so neither lookup
      // depends on whether one is nested in the other.
      id = R.id.layoutBody;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.nsvZakat;
      NestedScrollView nsvZakat = ViewBindings.findChildViewById(rootView, id);
      if (nsvZakat == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because lookups cover only its descendants.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ssl_commerce_zakat;
      View sslCommerceZakat = ViewBindings.findChildViewById(rootView, id);
      if (sslCommerceZakat == null) {
        break missingId;
      }
      LayoutSslCommerceZakatBinding binding_sslCommerceZakat = LayoutSslCommerceZakatBinding.bind(sslCommerceZakat);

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
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      return new ActivityZakatPaymentBinding((RelativeLayout) rootView, binding_appBar,
          cvBottomPaymentOptionMsg, binding_dbblBankPaymentZakat, layoutBody, nsvZakat, rootLayout,
          binding_sslCommerceZakat, tvBottomPaymentOptionMsg, binding_whatsAppSupport);
    }
    // Example: with every view present except whatsAppSupport, the seven earlier lookups and three
    // nested binds succeed, then id is R.id.whatsAppSupport and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
