/*
 * Gives callers typed fields for each view in the activity_send_money layout, so they do not need
 * to look views up by ID again. An instance comes only from inflate, which inflates the layout and
 * hands its root to bind, or from bind on a root the caller already has. bind looks up each
 * required ID in a fixed order and wraps the three included layouts in their own binding classes.
 * It throws on the first ID it cannot find, so a returned object holds a found view for every
 * looked-up field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * The constructor is private and every field is final, so each instance is fixed once built and
 * can only be obtained through bind, which checks the layout first.
 */
public final class ActivitySendMoneyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout, because bind casts the one root view
   * into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView cardViewSendMoney;

  @NonNull
  public final CardView cvBank;

  @NonNull
  public final CardView cvBkash;

  @NonNull
  public final CardView cvBkashNagadRocket;

  @NonNull
  public final CardView cvNagad;

  @NonNull
  public final CardView cvRocket;

  /**
   * A binding for an included layout rather than a raw view; the views inside that include are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutBankPaymentBinding ibblBankPayment;

  @NonNull
  public final AppCompatImageView ivBkash;

  @NonNull
  public final AppCompatImageView ivCopySendMoney;

  @NonNull
  public final AppCompatImageView ivNagad;

  @NonNull
  public final AppCompatImageView ivRocket;

  /**
   * Not found by ID: bind reuses the root view itself here, so this is a second reference to the
   * object held in rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvBank;

  @NonNull
  public final AppCompatTextView tvBirthYear;

  @NonNull
  public final BanglaTextView tvBkashNagadRocket;

  @NonNull
  public final AppCompatTextView tvFirstName;

  @NonNull
  public final AppCompatTextView tvLastName;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  /**
   * Only bind calls this, after every lookup has succeeded; it just stores its arguments, so their
   * order must match the argument list built at the end of bind.
   */
  private ActivitySendMoneyBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialCardView cardViewSendMoney, @NonNull CardView cvBank,
      @NonNull CardView cvBkash, @NonNull CardView cvBkashNagadRocket, @NonNull CardView cvNagad,
      @NonNull CardView cvRocket, @NonNull LayoutBankPaymentBinding ibblBankPayment,
      @NonNull AppCompatImageView ivBkash, @NonNull AppCompatImageView ivCopySendMoney,
      @NonNull AppCompatImageView ivNagad, @NonNull AppCompatImageView ivRocket,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvBank,
      @NonNull AppCompatTextView tvBirthYear, @NonNull BanglaTextView tvBkashNagadRocket,
      @NonNull AppCompatTextView tvFirstName, @NonNull AppCompatTextView tvLastName,
      @NonNull BanglaTextView tvMessage, @NonNull AppCompatTextView tvPhone,
      @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardViewSendMoney = cardViewSendMoney;
    this.cvBank = cvBank;
    this.cvBkash = cvBkash;
    this.cvBkashNagadRocket = cvBkashNagadRocket;
    this.cvNagad = cvNagad;
    this.cvRocket = cvRocket;
    this.ibblBankPayment = ibblBankPayment;
    this.ivBkash = ivBkash;
    this.ivCopySendMoney = ivCopySendMoney;
    this.ivNagad = ivNagad;
    this.ivRocket = ivRocket;
    this.rootLayout = rootLayout;
    this.tvBank = tvBank;
    this.tvBirthYear = tvBirthYear;
    this.tvBkashNagadRocket = tvBkashNagadRocket;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvMessage = tvMessage;
    this.tvPhone = tvPhone;
    this.whatsAppSupport = whatsAppSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root has no LayoutParams from a container and
   * must be added to a window or view by the caller.
   */
  @NonNull
  public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching LayoutParams for the root;
    // attaching stays false here and is done by addView below, because inflating with attach set
    // to true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_send_money, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores its ID in id before the lookup; on a miss, break leaves the block with id
    // still naming that view, so the error below names the first missing view and later IDs are
    // not checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include's root view is passed to the included layout's binding class, which does its
      // own lookups inside that include.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cardViewSendMoney;
      MaterialCardView cardViewSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSendMoney == null) {
        break missingId;
      }

      id = R.id.cvBank;
      CardView cvBank = ViewBindings.findChildViewById(rootView, id);
      if (cvBank == null) {
        break missingId;
      }

      id = R.id.cvBkash;
      CardView cvBkash = ViewBindings.findChildViewById(rootView, id);
      if (cvBkash == null) {
        break missingId;
      }

      id = R.id.cvBkashNagadRocket;
      CardView cvBkashNagadRocket = ViewBindings.findChildViewById(rootView, id);
      if (cvBkashNagadRocket == null) {
        break missingId;
      }

      id = R.id.cvNagad;
      CardView cvNagad = ViewBindings.findChildViewById(rootView, id);
      if (cvNagad == null) {
        break missingId;
      }

      id = R.id.cvRocket;
      CardView cvRocket = ViewBindings.findChildViewById(rootView, id);
      if (cvRocket == null) {
        break missingId;
      }

      id = R.id.ibbl_bank_payment;
      View ibblBankPayment = ViewBindings.findChildViewById(rootView, id);
      if (ibblBankPayment == null) {
        break missingId;
      }
      LayoutBankPaymentBinding binding_ibblBankPayment = LayoutBankPaymentBinding.bind(ibblBankPayment);

      id = R.id.ivBkash;
      AppCompatImageView ivBkash = ViewBindings.findChildViewById(rootView, id);
      if (ivBkash == null) {
        break missingId;
      }

      id = R.id.ivCopySendMoney;
      AppCompatImageView ivCopySendMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySendMoney == null) {
        break missingId;
      }

      id = R.id.ivNagad;
      AppCompatImageView ivNagad = ViewBindings.findChildViewById(rootView, id);
      if (ivNagad == null) {
        break missingId;
      }

      id = R.id.ivRocket;
      AppCompatImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvBank;
      BanglaTextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBirthYear;
      AppCompatTextView tvBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthYear == null) {
        break missingId;
      }

      id = R.id.tvBkashNagadRocket;
      BanglaTextView tvBkashNagadRocket = ViewBindings.findChildViewById(rootView, id);
      if (tvBkashNagadRocket == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      AppCompatTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      AppCompatTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // parameter, which is why rootView and rootLayout hold the same object.
      return new ActivitySendMoneyBinding((LinearLayout) rootView, binding_appBar, cardViewSendMoney,
          cvBank, cvBkash, cvBkashNagadRocket, cvNagad, cvRocket, binding_ibblBankPayment, ivBkash,
          ivCopySendMoney, ivNagad, ivRocket, rootLayout, tvBank, tvBirthYear, tvBkashNagadRocket,
          tvFirstName, tvLastName, tvMessage, tvPhone, binding_whatsAppSupport);
    }
    // getResourceName turns the numeric ID into a readable resource name; for example, if cvBank
    // was the first missing view, the message ends with id/cvBank rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported by throwing; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
