/*
 * Binds the layout_change_qari layout, whose LinearLayout root also serves as layoutChangeQari and
 * whose only looked-up child is tvChangeQari. The inflate overloads create the tree and pass it to
 * bind. bind casts the root and throws an exception naming the ID if the text view is missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutChangeQariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutChangeQari;

  @NonNull
  public final AppCompatTextView tvChangeQari;

  private LayoutChangeQariBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChangeQari, @NonNull AppCompatTextView tvChangeQari) {
    this.rootView = rootView;
    this.layoutChangeQari = layoutChangeQari;
    this.tvChangeQari = tvChangeQari;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeQariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeQariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching; the parent only lends layout parameters, and
    // addView below does the attaching, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_change_qari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeQariBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Root cast with no lookup: a root that is not a LinearLayout throws ClassCastException
      // before any ID is checked.
      LinearLayout layoutChangeQari = (LinearLayout) rootView;

      id = R.id.tvChangeQari;
      AppCompatTextView tvChangeQari = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeQari == null) {
        break missingId;
      }

      return new LayoutChangeQariBinding((LinearLayout) rootView, layoutChangeQari, tvChangeQari);
    }
    // Reached only through the break, where id still holds R.id.tvChangeQari.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
