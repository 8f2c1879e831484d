/*
 * Binds the zakat screen layout: a LinearLayout root with an included app bar, a RecyclerView and
 * an included payment header that gets its own nested binding. Both inflate methods route through
 * bind, which resolves app_bar, recyclerView and zakatPaymentHeader in that order and fails on the
 * first one absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityZakatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Nested binding created by ZakatPaymentHeaderLayoutBinding.bind from the included view found
   * under zakatPaymentHeader.
   */
  @NonNull
  public final ZakatPaymentHeaderLayoutBinding zakatPaymentHeader;

  private ActivityZakatBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull ZakatPaymentHeaderLayoutBinding zakatPaymentHeader) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.zakatPaymentHeader = zakatPaymentHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZakatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the View passed to bind is always the
    // layout root, whether or not a parent is given.
    View root = inflater.inflate(R.layout.activity_zakat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZakatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootLayout is the root cast to LinearLayout, so it and getRoot return the same view.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.zakatPaymentHeader;
      // Found as a plain View because the field holds a binding, not the view. The binding is
      // built only after the null check, so a missing header is reported by its own ID.
      View zakatPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (zakatPaymentHeader == null) {
        break missingId;
      }
      ZakatPaymentHeaderLayoutBinding binding_zakatPaymentHeader = ZakatPaymentHeaderLayoutBinding.bind(zakatPaymentHeader);

      return new ActivityZakatBinding((LinearLayout) rootView, binding_appBar, recyclerView,
          rootLayout, binding_zakatPaymentHeader);
    }
    // Reached only through a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
