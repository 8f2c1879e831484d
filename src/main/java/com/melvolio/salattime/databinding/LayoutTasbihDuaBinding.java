/*
 * Binds a layout whose only view is its root, a text view for Arabic subtitles, and exposes that
 * view both as the root and as tvDua. inflate reads the layout and passes the root to bind. bind
 * makes no child lookups, so it has no missing-id path.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;
import com.utils.CustomText.ArabicSubTitle;

public final class LayoutTasbihDuaBinding implements ViewBinding {
  @NonNull
  private final ArabicSubTitle rootView;

  @NonNull
  public final ArabicSubTitle tvDua;

  private LayoutTasbihDuaBinding(@NonNull ArabicSubTitle rootView,
      @NonNull ArabicSubTitle tvDua) {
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
    View root = inflater.inflate(R.layout.layout_tasbih_dua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTasbihDuaBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a holder with null fields, so this check rejects a
    // null root first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root, so tvDua and getRoot() return one view; a root of another type
    // throws ClassCastException.
    ArabicSubTitle tvDua = (ArabicSubTitle) rootView;

    return new LayoutTasbihDuaBinding((ArabicSubTitle) rootView, tvDua);
  }
}
