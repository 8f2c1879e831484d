/*
 * Inflates or wraps the custom_tasbih_layout view tree and keeps typed references to its root
 * LinearLayout and six child views. Callers either use inflate, which builds the tree and passes
 * its root to bind, or call bind on a tree they already hold. bind either finds every child by id
 * and builds the holder, or throws naming the first id it could not find, so a returned instance
 * never has a null field.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class CustomTasbihLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addCustomTasbihHeader;

  @NonNull
  public final BanglaTextView addCustomTasbihText;

  @NonNull
  public final AppCompatImageView ivAddCustomTasbih;

  @NonNull
  public final ListView listView;

  @NonNull
  public final View navBar;

  @NonNull
  public final View statusBar;

  private CustomTasbihLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addCustomTasbihHeader, @NonNull BanglaTextView addCustomTasbihText,
      @NonNull AppCompatImageView ivAddCustomTasbih, @NonNull ListView listView,
      @NonNull View navBar, @NonNull View statusBar) {
    this.rootView = rootView;
    this.addCustomTasbihHeader = addCustomTasbihHeader;
    this.addCustomTasbihText = addCustomTasbihText;
    this.ivAddCustomTasbih = ivAddCustomTasbih;
    this.listView = listView;
    this.navBar = navBar;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTasbihLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTasbihLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so the root's layout
    // params are built for it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.custom_tasbih_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTasbihLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view and skips the
    // return; because the checks run in this order, if both list_view and nav_bar were absent the
    // message would name listView only.
    missingId: {
      id = R.id.add_custom_tasbih_header;
      RelativeLayout addCustomTasbihHeader = ViewBindings.findChildViewById(rootView, id);
      if (addCustomTasbihHeader == null) {
        break missingId;
      }

      id = R.id.add_custom_tasbih_text;
      BanglaTextView addCustomTasbihText = ViewBindings.findChildViewById(rootView, id);
      if (addCustomTasbihText == null) {
        break missingId;
      }

      id = R.id.ivAddCustomTasbih;
      AppCompatImageView ivAddCustomTasbih = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCustomTasbih == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new CustomTasbihLayoutBinding((LinearLayout) rootView, addCustomTasbihHeader,
          addCustomTasbihText, ivAddCustomTasbih, listView, navBar, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
