/*
 * Binds a layout whose only view is its root, a BanglaTextViewJustifiedItalic. bind therefore does
 * no child lookups and simply casts the view it is given, and inflate feeds the freshly inflated
 * root into that same cast.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.salattime.R;
import com.utils.BanglaTextViewJustifiedItalic;

/**
 * rootView and tvReference always hold the same instance.
 */
public final class LayoutReferenceBinding implements ViewBinding {
  @NonNull
  private final BanglaTextViewJustifiedItalic rootView;

  @NonNull
  public final BanglaTextViewJustifiedItalic tvReference;

  private LayoutReferenceBinding(@NonNull BanglaTextViewJustifiedItalic rootView,
      @NonNull BanglaTextViewJustifiedItalic tvReference) {
    this.rootView = rootView;
    this.tvReference = tvReference;
  }

  @Override
  @NonNull
  public BanglaTextViewJustifiedItalic getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferenceBinding bind(@NonNull View rootView) {
    // No lookup touches rootView before the cast, and a cast of null succeeds. Without this check,
    // a null would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    BanglaTextViewJustifiedItalic tvReference = (BanglaTextViewJustifiedItalic) rootView;

    return new LayoutReferenceBinding(tvReference, tvReference);
  }
}
