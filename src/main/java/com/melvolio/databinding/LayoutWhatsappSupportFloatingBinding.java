/*
 * Binds the layout_whatsapp_support_floating layout: a CardView root holding an image, a
 * LinearLayout and a text view. inflate makes the view tree, and bind finds the three children by
 * id, throwing a NullPointerException named after the first one missing.
 * LayoutWhatsappSupportBinding.bind also builds this binding on an included view, and there it
 * checks that view's children.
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

import com.melvolio.R;

public final class LayoutWhatsappSupportFloatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same view as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final CardView cvWhatsAppSupport;

  @NonNull
  public final AppCompatImageView ivWhatsAppSupport;

  @NonNull
  public final LinearLayout layoutWhatsAppSupport;

  @NonNull
  public final AppCompatTextView tvWhatsAppSupport;

  private LayoutWhatsappSupportFloatingBinding(@NonNull CardView rootView,
      @NonNull CardView cvWhatsAppSupport, @NonNull AppCompatImageView ivWhatsAppSupport,
      @NonNull LinearLayout layoutWhatsAppSupport, @NonNull AppCompatTextView tvWhatsAppSupport) {
    this.rootView = rootView;
    this.cvWhatsAppSupport = cvWhatsAppSupport;
    this.ivWhatsAppSupport = ivWhatsAppSupport;
    this.layoutWhatsAppSupport = layoutWhatsAppSupport;
    this.tvWhatsAppSupport = tvWhatsAppSupport;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatsappSupportFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatsappSupportFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand only when attachToParent is true, so
    // root is always the CardView.
    View root = inflater.inflate(R.layout.layout_whatsapp_support_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatsappSupportFloatingBinding bind(@NonNull View rootView) {
    // Each lookup sets this first, so a break leaves it naming the missing child:
    // ivWhatsAppSupport, layoutWhatsAppSupport or tvWhatsAppSupport.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException before missing children are checked. No break can happen before id is
      // first assigned.
      CardView cvWhatsAppSupport = (CardView) rootView;

      id = R.id.ivWhatsAppSupport;
      AppCompatImageView ivWhatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsAppSupport == null) {
        break missingId;
      }

      id = R.id.layoutWhatsAppSupport;
      LinearLayout layoutWhatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsAppSupport == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppSupport;
      AppCompatTextView tvWhatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppSupport == null) {
        break missingId;
      }

      return new LayoutWhatsappSupportFloatingBinding((CardView) rootView, cvWhatsAppSupport,
          ivWhatsAppSupport, layoutWhatsAppSupport, tvWhatsAppSupport);
    }
    // Resolves the failing id to its resource name for the message, as the sibling bindings do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
