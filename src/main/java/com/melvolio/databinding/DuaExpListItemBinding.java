/*
 * Binds the dua_exp_list_item layout. inflate builds a LinearLayout-rooted tree, and bind requires
 * one descendant, tvDuaListTitle. It returns a binding holding that view and the root, or throws
 * if the view is absent.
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

public final class DuaExpListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView tvDuaListTitle;

  private DuaExpListItemBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaTextView tvDuaListTitle) {
    this.rootView = rootView;
    this.tvDuaListTitle = tvDuaListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaExpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaExpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attachToParent true adds it here
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dua_exp_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaExpListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.tvDuaListTitle;
      // findChildViewById searches the root's descendants, so the title must sit below the root. A
      // miss leaves id set for the message below.
      BanglaTextView tvDuaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaListTitle == null) {
        break missingId;
      }

      // The root is cast only after the title is found, so a non-LinearLayout root with the title
      // present throws ClassCastException here.
      return new DuaExpListItemBinding((LinearLayout) rootView, tvDuaListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
