/*
 * Binds the views of the tasbih_list_layout layout: a LinearLayout root holding a RelativeLayout
 * header, a BanglaTextView, an AppCompatImageView, a ListView and two plain Views. inflate creates
 * the tree and passes its root to bind. bind resolves the six children by id in declaration order
 * and builds the object only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class TasbihListLayoutBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked non-null.
   */
  private TasbihListLayoutBinding(@NonNull LinearLayout rootView,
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
  public static TasbihListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasbihListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root that bind casts,
    // never the parent.
    View root = inflater.inflate(R.layout.tasbih_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasbihListLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if listView and nav_bar are both absent, the
    // message names listView and nav_bar is never searched.
    missingId: {
      id = R.id.add_custom_tasbih_header;
      RelativeLayout addCustomTasbihHeader = ViewBindings.findChildViewById(rootView, id);
      if (addCustomTasbihHeader == null) {
        break missingId;
      }

      id = R.id.add_custom_tasbih_text;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // that is not a BanglaTextView throws ClassCastException here, not the NullPointerException
      // below.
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

      // The root cast happens last, so a root that is not a LinearLayout passes every id check and
      // then throws ClassCastException.
      return new TasbihListLayoutBinding((LinearLayout) rootView, addCustomTasbihHeader,
          addCustomTasbihText, ivAddCustomTasbih, listView, navBar, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
