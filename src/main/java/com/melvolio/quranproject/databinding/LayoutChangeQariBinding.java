/*
 * Wraps the layout_change_qari layout, a LinearLayout root holding one AppCompatTextView, in final
 * fields. Both inflate overloads end in bind, which can also take a view that is already inflated
 * and fails at once if the text view is absent.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class LayoutChangeQariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, because bind fills both fields by casting the root.
   */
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
    // parent only supplies layout params here; the view is added below, and that step throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_change_qari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeQariBinding bind(@NonNull View rootView) {
    LinearLayout layoutChangeQari = (LinearLayout) rootView;

    int id = R.id.tvChangeQari;
    AppCompatTextView tvChangeQari = ViewBindings.findChildViewById(rootView, id);
    if (tvChangeQari == null) {
      // When the child is missing, the message ends with a name of the form
      // package:id/tvChangeQari, so the failure points at the id rather than at a later null
      // field.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutChangeQariBinding((LinearLayout) rootView, layoutChangeQari, tvChangeQari);
  }
}
