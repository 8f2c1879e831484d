/*
 * Binds the layout_whatsapp_support_view layout: a CardView root with one BanglaTextView child.
 * inflate builds the tree and calls bind, which casts the root into two fields and finds the text
 * view by id, or throws. LayoutWhatsappSupportBinding.bind also calls this bind on the included
 * view it finds.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutWhatsappSupportViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final CardView cvWhatsAppSupport;

  /**
   * Found among the views below the root; bind fails if it is absent.
   */
  @NonNull
  public final BanglaTextView tvWhatsAppSupport;

  private LayoutWhatsappSupportViewBinding(@NonNull CardView rootView,
      @NonNull CardView cvWhatsAppSupport, @NonNull BanglaTextView tvWhatsAppSupport) {
    this.rootView = rootView;
    this.cvWhatsAppSupport = cvWhatsAppSupport;
    this.tvWhatsAppSupport = tvWhatsAppSupport;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatsappSupportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatsappSupportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the CardView. It is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_whatsapp_support_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatsappSupportViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of the wrong type throws ClassCastException before the child lookup
      // runs.
      CardView cvWhatsAppSupport = (CardView) rootView;

      id = R.id.tvWhatsAppSupport;
      BanglaTextView tvWhatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppSupport == null) {
        break missingId;
      }

      return new LayoutWhatsappSupportViewBinding((CardView) rootView, cvWhatsAppSupport,
          tvWhatsAppSupport);
    }
    // Only one lookup can fail here, so the message always names the tvWhatsAppSupport id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
