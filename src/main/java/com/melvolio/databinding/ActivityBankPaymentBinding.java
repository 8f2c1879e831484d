/*
 * Holds typed references to the views of the bank payment layout: an app bar, three bank cards
 * each with an image and a text view, and an included WhatsApp support section. inflate builds
 * activity_bank_payment and passes its root to bind, which finds each child by id in the order the
 * constructor takes them. Included layouts are wrapped in their own binding classes. The first id
 * not found is named in a NullPointerException, so a caller gets either a fully populated instance
 * or none.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivityBankPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * The card, image and text fields come in DBBL, IBBL and SIBL sets; each one is required, so a
   * layout lacking any of them makes bind throw.
   */
  @NonNull
  public final MaterialCardView cardViewDBBL;

  @NonNull
  public final MaterialCardView cardViewIBBL;

  @NonNull
  public final MaterialCardView cardViewSIBL;

  @NonNull
  public final AppCompatImageView ivDBBL;

  @NonNull
  public final AppCompatImageView ivIBBL;

  @NonNull
  public final AppCompatImageView ivSIBL;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvDBBL;

  @NonNull
  public final BanglaTextView tvIBBL;

  @NonNull
  public final BanglaTextView tvSIBL;

  /**
   * Binding for the included support layout rather than a plain view.
   */
  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  /**
   * Private; instances come only from bind, once all thirteen references are non-null.
   */
  private ActivityBankPaymentBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialCardView cardViewDBBL, @NonNull MaterialCardView cardViewIBBL,
      @NonNull MaterialCardView cardViewSIBL, @NonNull AppCompatImageView ivDBBL,
      @NonNull AppCompatImageView ivIBBL, @NonNull AppCompatImageView ivSIBL,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvDBBL,
      @NonNull BanglaTextView tvIBBL, @NonNull BanglaTextView tvSIBL,
      @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardViewDBBL = cardViewDBBL;
    this.cardViewIBBL = cardViewIBBL;
    this.cardViewSIBL = cardViewSIBL;
    this.ivDBBL = ivDBBL;
    this.ivIBBL = ivIBBL;
    this.ivSIBL = ivSIBL;
    this.rootLayout = rootLayout;
    this.tvDBBL = tvDBBL;
    this.tvIBBL = tvIBBL;
    this.tvSIBL = tvSIBL;
    this.whatsAppSupport = whatsAppSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens by hand with addView when
    // attachToParent is true, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_bank_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each lookup searches the views below rootView and yields null when none has the id, which
      // sends control to the throw after the block.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cardViewDBBL;
      MaterialCardView cardViewDBBL = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDBBL == null) {
        break missingId;
      }

      id = R.id.cardViewIBBL;
      MaterialCardView cardViewIBBL = ViewBindings.findChildViewById(rootView, id);
      if (cardViewIBBL == null) {
        break missingId;
      }

      id = R.id.cardViewSIBL;
      MaterialCardView cardViewSIBL = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSIBL == null) {
        break missingId;
      }

      id = R.id.ivDBBL;
      AppCompatImageView ivDBBL = ViewBindings.findChildViewById(rootView, id);
      if (ivDBBL == null) {
        break missingId;
      }

      id = R.id.ivIBBL;
      AppCompatImageView ivIBBL = ViewBindings.findChildViewById(rootView, id);
      if (ivIBBL == null) {
        break missingId;
      }

      id = R.id.ivSIBL;
      AppCompatImageView ivSIBL = ViewBindings.findChildViewById(rootView, id);
      if (ivSIBL == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is rootView cast, so the same object is stored
      // twice, as rootView and rootLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvDBBL;
      BanglaTextView tvDBBL = ViewBindings.findChildViewById(rootView, id);
      if (tvDBBL == null) {
        break missingId;
      }

      id = R.id.tvIBBL;
      BanglaTextView tvIBBL = ViewBindings.findChildViewById(rootView, id);
      if (tvIBBL == null) {
        break missingId;
      }

      id = R.id.tvSIBL;
      BanglaTextView tvSIBL = ViewBindings.findChildViewById(rootView, id);
      if (tvSIBL == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      // The include is found as a plain View first, then wrapped by
      // LayoutWhatsappSupportBinding.bind; as with the app bar, a missing include stops bind
      // before any wrapping.
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      // Reached only when every lookup succeeded; the cast matches the LinearLayout root type
      // declared for this binding.
      return new ActivityBankPaymentBinding((LinearLayout) rootView, binding_appBar, cardViewDBBL,
          cardViewIBBL, cardViewSIBL, ivDBBL, ivIBBL, ivSIBL, rootLayout, tvDBBL, tvIBBL, tvSIBL,
          binding_whatsAppSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly bound instance; for a
    // missing tvSIBL the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
