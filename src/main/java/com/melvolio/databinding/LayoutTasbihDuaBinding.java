/*
 * Binds the layout_tasbih_dua layout, whose root view is itself the single ArabicSubTitle exposed
 * as tvDua. inflate creates that view, and bind wraps it without looking up any id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;
import com.utils.CustomText.ArabicSubTitle;

public final class LayoutTasbihDuaBinding implements ViewBinding {
  @NonNull
  private final ArabicSubTitle rootView;

  @NonNull
  public final ArabicSubTitle tvDua;

  private LayoutTasbihDuaBinding(@NonNull ArabicSubTitle rootView, @NonNull ArabicSubTitle tvDua) {
    this.rootView = rootView;
    this.tvDua = tvDua;
  }

  @Override
  @NonNull
  public ArabicSubTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTasbihDuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTasbihDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The view is added below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tasbih_dua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTasbihDuaBinding bind(@NonNull View rootView) {
    // Checked explicitly because this bind does no child lookup that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDua and rootView are one and the same view. A root of another type throws
    // ClassCastException.
    ArabicSubTitle tvDua = (ArabicSubTitle) rootView;

    return new LayoutTasbihDuaBinding((ArabicSubTitle) rootView, tvDua);
  }
}
