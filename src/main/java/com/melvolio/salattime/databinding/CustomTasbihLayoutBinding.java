/*
 * Gives typed access to the views of the custom_tasbih_layout resource: a header row with its text
 * and add icon, a list, and two bar views, all under a LinearLayout root. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each child by id in a fixed order and
 * creates an instance only when all six are found. The private constructor sets every field once,
 * so an instance is tied to a single view tree for its whole life.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class CustomTasbihLayoutBinding implements ViewBinding {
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
    // Passes no parent, so the layout's root gets no parent layout params and is returned detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTasbihLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout's own root
    // rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.custom_tasbih_layout, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTasbihLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves the id of the view
    // that failed.
    missingId: {
      id = R.id.add_custom_tasbih_header;
      // findChildViewById searches the root's children, so the root itself is never matched here.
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

      // Reached only when all six lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout.
      return new CustomTasbihLayoutBinding((LinearLayout) rootView, addCustomTasbihHeader,
          addCustomTasbihText, ivAddCustomTasbih, listView, navBar, statusBar);
    }
    // For example, if the list is absent, id still equals R.id.listView and the message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
