/*
 * Holds typed references to the views of the activity_nagad_offline layout so callers can reach
 * them without repeated lookups. The inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called directly on a tree that is already inflated. bind finds each
 * required child by id in a fixed order. Only if all of them are present does it hand them to the
 * private constructor, so a constructed binding never holds a null view. The app bar and the
 * whatsAppSupport child are wrapped in their own binding objects rather than held as raw views.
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

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so the
 * set of views cannot change after construction.
 */
public final class ActivityNagadOfflineBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind exposes the same object again as
   * rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built in bind from the child with id app_bar; that child's own views are
   * reached through this object, not through fields here.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * Each card is found by an id of the same name under the root, and bind fails if any one of them
   * is absent.
   */
  @NonNull
  public final MaterialCardView cardViewNagadForeign;

  @NonNull
  public final MaterialCardView cardViewNagadMerchant;

  @NonNull
  public final MaterialCardView cardViewNagadOnline;

  @NonNull
  public final MaterialCardView cardViewNagadPersonal;

  @NonNull
  public final MaterialCardView cardViewNagadPersonal2;

  @NonNull
  public final MaterialCardView cardViewNagadPersonalForeign;

  @NonNull
  public final MaterialCardView cvBottomPaymentOptionMsg;

  /**
   * Typed as AppCompatImageView, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCopyNagadMerchant;

  @NonNull
  public final AppCompatImageView ivCopyNagadPersonal;

  @NonNull
  public final AppCompatImageView ivCopyNagadPersonal2;

  @NonNull
  public final AppCompatImageView ivCopyNagadPersonalForeign;

  /**
   * AssetImageView comes from com.utils; bind only requires that a view of that class exists under
   * ivNagadLogo.
   */
  @NonNull
  public final AssetImageView ivNagadLogo;

  @NonNull
  public final LinearLayout layoutNagadForeign;

  @NonNull
  public final NestedScrollView nsvNagadBd;

  /**
   * Same object as rootView, because bind takes it by casting the root instead of looking it up,
   * so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvBottomPaymentOptionMsg;

  @NonNull
  public final BanglaTextView tvNagadForeign;

  @NonNull
  public final BanglaTextView tvNagadMerchant;

  @NonNull
  public final BanglaTextView tvNagadOnline;

  /**
   * Unlike the other text fields, this one is a plain AppCompatTextView rather than a
   * BanglaTextView.
   */
  @NonNull
  public final AppCompatTextView tvNagadOnlineArrow;

  @NonNull
  public final BanglaTextView tvNagadPersonal;

  @NonNull
  public final BanglaTextView tvNagadPersonal2;

  @NonNull
  public final BanglaTextView tvNagadPersonalForeign;

  /**
   * Nested binding built last in bind from the child with id whatsAppSupport.
   */
  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  /**
   * Stores views that bind has already checked; the constructor itself checks nothing, which is
   * why bind is the only way to create an instance.
   */
  private ActivityNagadOfflineBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialCardView cardViewNagadForeign, @NonNull MaterialCardView cardViewNagadMerchant,
      @NonNull MaterialCardView cardViewNagadOnline, @NonNull MaterialCardView cardViewNagadPersonal,
      @NonNull MaterialCardView cardViewNagadPersonal2,
      @NonNull MaterialCardView cardViewNagadPersonalForeign,
      @NonNull MaterialCardView cvBottomPaymentOptionMsg,
      @NonNull AppCompatImageView ivCopyNagadMerchant, @NonNull AppCompatImageView ivCopyNagadPersonal,
      @NonNull AppCompatImageView ivCopyNagadPersonal2,
      @NonNull AppCompatImageView ivCopyNagadPersonalForeign, @NonNull AssetImageView ivNagadLogo,
      @NonNull LinearLayout layoutNagadForeign, @NonNull NestedScrollView nsvNagadBd,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvBottomPaymentOptionMsg,
      @NonNull BanglaTextView tvNagadForeign, @NonNull BanglaTextView tvNagadMerchant,
      @NonNull BanglaTextView tvNagadOnline, @NonNull AppCompatTextView tvNagadOnlineArrow,
      @NonNull BanglaTextView tvNagadPersonal, @NonNull BanglaTextView tvNagadPersonal2,
      @NonNull BanglaTextView tvNagadPersonalForeign,
      @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardViewNagadForeign = cardViewNagadForeign;
    this.cardViewNagadMerchant = cardViewNagadMerchant;
    this.cardViewNagadOnline = cardViewNagadOnline;
    this.cardViewNagadPersonal = cardViewNagadPersonal;
    this.cardViewNagadPersonal2 = cardViewNagadPersonal2;
    this.cardViewNagadPersonalForeign = cardViewNagadPersonalForeign;
    this.cvBottomPaymentOptionMsg = cvBottomPaymentOptionMsg;
    this.ivCopyNagadMerchant = ivCopyNagadMerchant;
    this.ivCopyNagadPersonal = ivCopyNagadPersonal;
    this.ivCopyNagadPersonal2 = ivCopyNagadPersonal2;
    this.ivCopyNagadPersonalForeign = ivCopyNagadPersonalForeign;
    this.ivNagadLogo = ivNagadLogo;
    this.layoutNagadForeign = layoutNagadForeign;
    this.nsvNagadBd = nsvNagadBd;
    this.rootLayout = rootLayout;
    this.tvBottomPaymentOptionMsg = tvBottomPaymentOptionMsg;
    this.tvNagadForeign = tvNagadForeign;
    this.tvNagadMerchant = tvNagadMerchant;
    this.tvNagadOnline = tvNagadOnline;
    this.tvNagadOnlineArrow = tvNagadOnlineArrow;
    this.tvNagadPersonal = tvNagadPersonal;
    this.tvNagadPersonal2 = tvNagadPersonal2;
    this.tvNagadPersonalForeign = tvNagadPersonalForeign;
    this.whatsAppSupport = whatsAppSupport;
  }

  /**
   * Satisfies ViewBinding and returns the same LinearLayout instance held in rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityNagadOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand when attachToParent
   * is true, so parent must then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityNagadOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build layout params of the
    // parent's type for the root.
    View root = inflater.inflate(R.layout.activity_nagad_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so bind sees the same tree in both cases.
    return bind(root);
  }

  /**
   * The checks run in field order and skip rootLayout; the first child not found stops them, so
   * only that one is reported even when several are absent.
   */
  @NonNull
  public static ActivityNagadOfflineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so the root's own id is never matched here.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cardViewNagadForeign;
      // The generic lookup is cast to MaterialCardView at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out of the block.
      MaterialCardView cardViewNagadForeign = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNagadForeign == null) {
        break missingId;
      }

      id = R.id.cardViewNagadMerchant;
      MaterialCardView cardViewNagadMerchant = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNagadMerchant == null) {
        break missingId;
      }

      id = R.id.cardViewNagadOnline;
      MaterialCardView cardViewNagadOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNagadOnline == null) {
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

      id = R.id.cardViewNagadPersonalForeign;
      MaterialCardView cardViewNagadPersonalForeign = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNagadPersonalForeign == null) {
        break missingId;
      }

      id = R.id.cvBottomPaymentOptionMsg;
      MaterialCardView cvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomPaymentOptionMsg == null) {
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

      id = R.id.ivCopyNagadPersonalForeign;
      AppCompatImageView ivCopyNagadPersonalForeign = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyNagadPersonalForeign == null) {
        break missingId;
      }

      id = R.id.ivNagadLogo;
      AssetImageView ivNagadLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNagadLogo == null) {
        break missingId;
      }

      id = R.id.layoutNagadForeign;
      LinearLayout layoutNagadForeign = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagadForeign == null) {
        break missingId;
      }

      id = R.id.nsvNagadBd;
      NestedScrollView nsvNagadBd = ViewBindings.findChildViewById(rootView, id);
      if (nsvNagadBd == null) {
        break missingId;
      }

      // The root itself is the rootLayout view, so there is no lookup and no null check here; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvBottomPaymentOptionMsg;
      BanglaTextView tvBottomPaymentOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPaymentOptionMsg == null) {
        break missingId;
      }

      id = R.id.tvNagadForeign;
      BanglaTextView tvNagadForeign = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadForeign == null) {
        break missingId;
      }

      id = R.id.tvNagadMerchant;
      BanglaTextView tvNagadMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadMerchant == null) {
        break missingId;
      }

      id = R.id.tvNagadOnline;
      BanglaTextView tvNagadOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadOnline == null) {
        break missingId;
      }

      id = R.id.tvNagadOnlineArrow;
      AppCompatTextView tvNagadOnlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadOnlineArrow == null) {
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

      id = R.id.tvNagadPersonalForeign;
      BanglaTextView tvNagadPersonalForeign = ViewBindings.findChildViewById(rootView, id);
      if (tvNagadPersonalForeign == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      // Fetched as a plain View because LayoutWhatsappSupportBinding.bind takes the root of the
      // included layout.
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      // Reached only when every lookup succeeded; the root is cast once more for the rootView
      // field, giving the same object as rootLayout.
      return new ActivityNagadOfflineBinding((LinearLayout) rootView, binding_appBar,
          cardViewNagadForeign, cardViewNagadMerchant, cardViewNagadOnline, cardViewNagadPersonal,
          cardViewNagadPersonal2, cardViewNagadPersonalForeign, cvBottomPaymentOptionMsg,
          ivCopyNagadMerchant, ivCopyNagadPersonal, ivCopyNagadPersonal2,
          ivCopyNagadPersonalForeign, ivNagadLogo, layoutNagadForeign, nsvNagadBd, rootLayout,
          tvBottomPaymentOptionMsg, tvNagadForeign, tvNagadMerchant, tvNagadOnline,
          tvNagadOnlineArrow, tvNagadPersonal, tvNagadPersonal2, tvNagadPersonalForeign,
          binding_whatsAppSupport);
    }
    // id still holds the first id that failed. For example, if cardViewNagadMerchant was absent,
    // id is R.id.cardViewNagadMerchant and getResourceName yields its full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as a NullPointerException, and its message
    // carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
