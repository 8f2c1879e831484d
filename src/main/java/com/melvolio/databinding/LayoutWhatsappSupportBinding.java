/*
 * Binds the layout_whatsapp_support layout: a RelativeLayout root that includes two sub-layouts,
 * each exposed as its own binding rather than as a plain view. bind finds each included root by id
 * and hands it to that sub-layout's bind, so each nested binding checks its own children. A
 * missing included view throws with its own id. A missing child inside an included layout throws
 * from the nested bind, naming that child's id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutWhatsappSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the view with id whatsapp_support_floating; its own fields reach the children of
   * that included layout.
   */
  @NonNull
  public final LayoutWhatsappSupportFloatingBinding whatsappSupportFloating;

  /**
   * Built from the view with id whatsapp_support_view by that layout's own bind.
   */
  @NonNull
  public final LayoutWhatsappSupportViewBinding whatsappSupportView;

  private LayoutWhatsappSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutWhatsappSupportFloatingBinding whatsappSupportFloating,
      @NonNull LayoutWhatsappSupportViewBinding whatsappSupportView) {
    this.rootView = rootView;
    this.whatsappSupportFloating = whatsappSupportFloating;
    this.whatsappSupportView = whatsappSupportView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatsappSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatsappSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only on request, so root is this layout's
    // RelativeLayout. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_whatsapp_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatsappSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.whatsapp_support_floating;
      View whatsappSupportFloating = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSupportFloating == null) {
        break missingId;
      }
      // Runs before whatsapp_support_view is looked up, so an exception from inside the floating
      // layout's bind comes first, and the second lookup is never reached.
      LayoutWhatsappSupportFloatingBinding binding_whatsappSupportFloating = LayoutWhatsappSupportFloatingBinding.bind(whatsappSupportFloating);

      id = R.id.whatsapp_support_view;
      View whatsappSupportView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSupportView == null) {
        break missingId;
      }
      LayoutWhatsappSupportViewBinding binding_whatsappSupportView = LayoutWhatsappSupportViewBinding.bind(whatsappSupportView);

      // The root is cast only after both nested bindings exist; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LayoutWhatsappSupportBinding((RelativeLayout) rootView,
          binding_whatsappSupportFloating, binding_whatsappSupportView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
