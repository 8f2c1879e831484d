/*
 * Gives typed access to the layout_reference layout: a LinearLayout root and three BanglaTextView
 * children. bind takes an inflated root, reuses it as layoutReference, and looks up the three text
 * views in order, throwing with the first missing id. The inflate overloads inflate the layout and
 * then call bind.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutReferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutReference;

  @NonNull
  public final BanglaTextView tvReference;

  @NonNull
  public final BanglaTextView tvReferenceDesc;

  @NonNull
  public final BanglaTextView tvReferenceTitle;

  private LayoutReferenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutReference, @NonNull BanglaTextView tvReference,
      @NonNull BanglaTextView tvReferenceDesc, @NonNull BanglaTextView tvReferenceTitle) {
    this.rootView = rootView;
    this.layoutReference = layoutReference;
    this.tvReference = tvReference;
    this.tvReferenceDesc = tvReferenceDesc;
    this.tvReferenceTitle = tvReferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater gets the parent but does not attach,
   * so the root takes the parent's layout params and addView attaches it once.
   */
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
    int id;
    missingId: {
      // Needs the root to be a LinearLayout; any other type makes this cast throw before any child
      // is checked.
      LinearLayout layoutReference = (LinearLayout) rootView;

      id = R.id.tvReference;
      BanglaTextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvReferenceDesc;
      BanglaTextView tvReferenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceDesc == null) {
        break missingId;
      }

      id = R.id.tvReferenceTitle;
      BanglaTextView tvReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every @NonNull field holds a
      // view.
      return new LayoutReferenceBinding((LinearLayout) rootView, layoutReference, tvReference,
          tvReferenceDesc, tvReferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
