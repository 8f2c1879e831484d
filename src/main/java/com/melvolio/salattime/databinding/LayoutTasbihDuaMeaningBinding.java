/*
 * Wraps a layout whose root view is itself the BanglaTextView for tvDuaMeaning, giving typed
 * access to it. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated view straight to bind.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class LayoutTasbihDuaMeaningBinding implements ViewBinding {
  @NonNull
  private final BanglaTextView rootView;

  @NonNull
  public final BanglaTextView tvDuaMeaning;

  private LayoutTasbihDuaMeaningBinding(@NonNull BanglaTextView rootView,
      @NonNull BanglaTextView tvDuaMeaning) {
    this.rootView = rootView;
    this.tvDuaMeaning = tvDuaMeaning;
  }

  @Override
  @NonNull
  public BanglaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTasbihDuaMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTasbihDuaMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tasbih_dua_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTasbihDuaMeaningBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view here, so tvDuaMeaning and rootView are the same object. A root of
    // any other class fails this cast with ClassCastException.
    BanglaTextView tvDuaMeaning = (BanglaTextView) rootView;

    return new LayoutTasbihDuaMeaningBinding((BanglaTextView) rootView, tvDuaMeaning);
  }
}
