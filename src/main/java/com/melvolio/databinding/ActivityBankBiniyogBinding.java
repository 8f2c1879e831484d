/*
 * Gives typed access to the views of the activity_bank_biniyog layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by ID, binds
 * the two included sub-layouts through their own binding classes, and passes everything to the
 * private constructor. Only bind calls that constructor, so any instance holds every view, and an
 * absent ID ends bind with a NullPointerException that names it. The fields are final and set
 * once, so an instance stays tied to the one inflated tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * Holds final references to one inflated tree's views; the card, image, text and layout fields
 * come in parallel Dbbl and Ibbl sets, each with matching Copy and Logo parts, and each set also
 * has an Info card and text.
 */
public final class ActivityBankBiniyogBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; it is the same object that is later stored as
   * rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included app bar rather than a plain view, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cvDbbl;

  @NonNull
  public final CardView cvDbblCopy;

  @NonNull
  public final MaterialCardView cvDbblInfo;

  @NonNull
  public final CardView cvDbblLogo;

  @NonNull
  public final CardView cvIbbl;

  @NonNull
  public final CardView cvIbblCopy;

  @NonNull
  public final MaterialCardView cvIbblInfo;

  @NonNull
  public final CardView cvIbblLogo;

  @NonNull
  public final AppCompatImageView ivDbblCopy;

  @NonNull
  public final AppCompatImageView ivDbblLogo;

  @NonNull
  public final AppCompatImageView ivIbblCopy;

  @NonNull
  public final AppCompatImageView ivIbblLogo;

  @NonNull
  public final LinearLayout layoutDbblCopy;

  @NonNull
  public final LinearLayout layoutIbblCopy;

  /**
   * Filled by casting the root itself rather than by an ID lookup, so it always refers to the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BanglaTextView tvDbblCopy;

  @NonNull
  public final BanglaTextView tvDbblInfo;

  @NonNull
  public final BanglaTextView tvDbblLogo;

  @NonNull
  public final BanglaTextView tvIbblCopy;

  @NonNull
  public final BanglaTextView tvIbblInfo;

  @NonNull
  public final BanglaTextView tvIbblLogo;

  /**
   * Nested binding for the included WhatsApp support layout, built the same way as appBar.
   */
  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null;
   * each reference is copied into its field without further checks.
   */
  private ActivityBankBiniyogBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull CardView cvDbbl, @NonNull CardView cvDbblCopy,
      @NonNull MaterialCardView cvDbblInfo, @NonNull CardView cvDbblLogo, @NonNull CardView cvIbbl,
      @NonNull CardView cvIbblCopy, @NonNull MaterialCardView cvIbblInfo, @NonNull CardView cvIbblLogo,
      @NonNull AppCompatImageView ivDbblCopy, @NonNull AppCompatImageView ivDbblLogo,
      @NonNull AppCompatImageView ivIbblCopy, @NonNull AppCompatImageView ivIbblLogo,
      @NonNull LinearLayout layoutDbblCopy, @NonNull LinearLayout layoutIbblCopy,
      @NonNull RelativeLayout rootLayout, @NonNull BanglaTextView tvDbblCopy,
      @NonNull BanglaTextView tvDbblInfo, @NonNull BanglaTextView tvDbblLogo,
      @NonNull BanglaTextView tvIbblCopy, @NonNull BanglaTextView tvIbblInfo,
      @NonNull BanglaTextView tvIbblLogo, @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvDbbl = cvDbbl;
    this.cvDbblCopy = cvDbblCopy;
    this.cvDbblInfo = cvDbblInfo;
    this.cvDbblLogo = cvDbblLogo;
    this.cvIbbl = cvIbbl;
    this.cvIbblCopy = cvIbblCopy;
    this.cvIbblInfo = cvIbblInfo;
    this.cvIbblLogo = cvIbblLogo;
    this.ivDbblCopy = ivDbblCopy;
    this.ivDbblLogo = ivDbblLogo;
    this.ivIbblCopy = ivIbblCopy;
    this.ivIbblLogo = ivIbblLogo;
    this.layoutDbblCopy = layoutDbblCopy;
    this.layoutIbblCopy = layoutIbblCopy;
    this.rootLayout = rootLayout;
    this.tvDbblCopy = tvDbblCopy;
    this.tvDbblInfo = tvDbblInfo;
    this.tvDbblLogo = tvDbblLogo;
    this.tvIbblCopy = tvIbblCopy;
    this.tvIbblInfo = tvIbblInfo;
    this.tvIbblLogo = tvIbblLogo;
    this.whatsAppSupport = whatsAppSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, the view a caller places on screen or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityBankBiniyogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBiniyogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout params, and attaching is then done by hand with
    // addView.
    View root = inflater.inflate(R.layout.activity_bank_biniyog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that now sits
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBankBiniyogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails, the break leaves it set to that ID so the
    // code after the block can name it.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, landing on the
    // throw below. Lookups run in the order shown, so if app_bar and tvDbblCopy were both absent,
    // the message would name app_bar.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is found as a plain View and then handed to AppBarBinding.bind, which
      // does its own lookups inside it and can fail on its own missing IDs.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cvDbbl;
      CardView cvDbbl = ViewBindings.findChildViewById(rootView, id);
      if (cvDbbl == null) {
        break missingId;
      }

      id = R.id.cvDbblCopy;
      CardView cvDbblCopy = ViewBindings.findChildViewById(rootView, id);
      if (cvDbblCopy == null) {
        break missingId;
      }

      id = R.id.cvDbblInfo;
      MaterialCardView cvDbblInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDbblInfo == null) {
        break missingId;
      }

      id = R.id.cvDbblLogo;
      CardView cvDbblLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvDbblLogo == null) {
        break missingId;
      }

      id = R.id.cvIbbl;
      CardView cvIbbl = ViewBindings.findChildViewById(rootView, id);
      if (cvIbbl == null) {
        break missingId;
      }

      id = R.id.cvIbblCopy;
      CardView cvIbblCopy = ViewBindings.findChildViewById(rootView, id);
      if (cvIbblCopy == null) {
        break missingId;
      }

      id = R.id.cvIbblInfo;
      MaterialCardView cvIbblInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvIbblInfo == null) {
        break missingId;
      }

      id = R.id.cvIbblLogo;
      CardView cvIbblLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvIbblLogo == null) {
        break missingId;
      }

      id = R.id.ivDbblCopy;
      AppCompatImageView ivDbblCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivDbblCopy == null) {
        break missingId;
      }

      id = R.id.ivDbblLogo;
      AppCompatImageView ivDbblLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDbblLogo == null) {
        break missingId;
      }

      id = R.id.ivIbblCopy;
      AppCompatImageView ivIbblCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivIbblCopy == null) {
        break missingId;
      }

      id = R.id.ivIbblLogo;
      AppCompatImageView ivIbblLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIbblLogo == null) {
        break missingId;
      }

      id = R.id.layoutDbblCopy;
      LinearLayout layoutDbblCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutDbblCopy == null) {
        break missingId;
      }

      id = R.id.layoutIbblCopy;
      LinearLayout layoutIbblCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutIbblCopy == null) {
        break missingId;
      }

      // The root view itself is the root layout
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvDbblCopy;
      BanglaTextView tvDbblCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDbblCopy == null) {
        break missingId;
      }

      id = R.id.tvDbblInfo;
      BanglaTextView tvDbblInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDbblInfo == null) {
        break missingId;
      }

      id = R.id.tvDbblLogo;
      BanglaTextView tvDbblLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvDbblLogo == null) {
        break missingId;
      }

      id = R.id.tvIbblCopy;
      BanglaTextView tvIbblCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvIbblCopy == null) {
        break missingId;
      }

      id = R.id.tvIbblInfo;
      BanglaTextView tvIbblInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIbblInfo == null) {
        break missingId;
      }

      id = R.id.tvIbblLogo;
      BanglaTextView tvIbblLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvIbblLogo == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      // Bound last, after every plain view has been found, so a missing view earlier in the list
      // is reported before this sub-layout is examined.
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      // The cast to RelativeLayout throws ClassCastException if the inflated root is some other
      // type, so the layout's top element must be a RelativeLayout.
      return new ActivityBankBiniyogBinding((RelativeLayout) rootView, binding_appBar, cvDbbl,
          cvDbblCopy, cvDbblInfo, cvDbblLogo, cvIbbl, cvIbblCopy, cvIbblInfo, cvIbblLogo, ivDbblCopy,
          ivDbblLogo, ivIbblCopy, ivIbblLogo, layoutDbblCopy, layoutIbblCopy, rootLayout, tvDbblCopy,
          tvDbblInfo, tvDbblLogo, tvIbblCopy, tvIbblInfo, tvIbblLogo, binding_whatsAppSupport);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
