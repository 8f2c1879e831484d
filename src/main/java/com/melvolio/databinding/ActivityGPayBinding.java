/*
 * Gives typed access to the views of the activity_g_pay layout: two cards, two images, four text
 * views and two included layouts. inflate inflates the layout and passes its root to bind, and
 * bind is the only way to reach the private constructor. bind searches ten ids in a fixed order.
 * It turns the included app_bar and whatsAppSupport views into nested bindings through
 * AppBarBinding.bind and LayoutWhatsappSupportBinding.bind. A missing id ends binding with a
 * NullPointerException naming it, so each field of a returned instance is non-null.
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

public final class ActivityGPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final AppCompatImageView ivCopyPaymentInfo;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvAccountNumber;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvIFSCCode;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  private ActivityGPayBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialCardView cardView, @NonNull CardView cvLogo,
      @NonNull AppCompatImageView ivCopyPaymentInfo, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView tvAccountNumber,
      @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvIFSCCode,
      @NonNull AppCompatTextView tvPhone, @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardView = cardView;
    this.cvLogo = cvLogo;
    this.ivCopyPaymentInfo = ivCopyPaymentInfo;
    this.ivLogo = ivLogo;
    this.rootLayout = rootLayout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvFullName = tvFullName;
    this.tvIFSCCode = tvIFSCCode;
    this.tvPhone = tvPhone;
    this.whatsAppSupport = whatsAppSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and its layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the inflater returns the layout root, which bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_g_pay, parent, false);
    // A true attachToParent requires a non-null parent. Otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order is app_bar, cardView, cvLogo, ivCopyPaymentInfo, ivLogo, tvAccountNumber,
    // tvFullName, tvIFSCCode, tvPhone, whatsAppSupport. For example, if only tvPhone is absent,
    // the first eight ids are found, id holds R.id.tvPhone at the break, and whatsAppSupport is
    // never searched.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvLogo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.ivCopyPaymentInfo;
      AppCompatImageView ivCopyPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyPaymentInfo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This cast runs after the five lookups above and before the last five. A root that is not a
      // LinearLayout therefore fails with a ClassCastException even if a later view is also
      // missing.
      LinearLayout rootLayout2 = (LinearLayout) rootView;
      id = R.id.tvAccountNumber;
      AppCompatTextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvIFSCCode;
      AppCompatTextView tvIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSCCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      // Found as a plain View because the included layout is used only through its own binding
      // class on the next line.
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      return new ActivityGPayBinding((LinearLayout) rootView, binding_appBar, cardView, cvLogo,
          ivCopyPaymentInfo, ivLogo, rootLayout2, tvAccountNumber, tvFullName, tvIFSCCode, tvPhone,
          binding_whatsAppSupport);
    }
    // Only the resource name of the first missing id goes into the message. Views after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
