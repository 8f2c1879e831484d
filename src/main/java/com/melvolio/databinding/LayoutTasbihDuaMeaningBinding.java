/*
 * Binds the layout_tasbih_dua_meaning layout, whose root view is the lone BanglaTextView exposed
 * as tvDuaMeaning. inflate creates it, and bind wraps it with no id lookup, so getRoot and
 * tvDuaMeaning return the same object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;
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
    // Inflates without attaching, so root is the text view itself. It is added to parent below
    // only on request, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.layout_tasbih_dua_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTasbihDuaMeaningBinding bind(@NonNull View rootView) {
    // Explicit, because nothing else in this bind would dereference a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the field, so there is nothing to find; a root that is not a BanglaTextView
    // throws ClassCastException.
    BanglaTextView tvDuaMeaning = (BanglaTextView) rootView;

    return new LayoutTasbihDuaMeaningBinding((BanglaTextView) rootView, tvDuaMeaning);
  }
}
