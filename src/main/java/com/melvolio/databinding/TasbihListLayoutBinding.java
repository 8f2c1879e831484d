/*
 * Holds typed references to the views of the tasbih_list_layout layout: a LinearLayout root
 * holding a RelativeLayout header with its BanglaTextView and image, a ListView, and two plain
 * Views called statusBar and navBar. inflate builds the layout and passes its root to bind. bind
 * looks up the six children by id and throws naming the first one absent. The root is cast only
 * once every child has been found.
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

public final class TasbihListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is set only from the view given to bind.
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

  /**
   * navBar and statusBar are typed as plain View, so the lookup accepts any view class with those
   * ids.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final View statusBar;

  /**
   * Private, so instances come only from bind after each of the six lookups has succeeded.
   */
  private TasbihListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addCustomTasbihHeader,
      @NonNull BanglaTextView addCustomTasbihText,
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
    // Delegates with a null parent and attachToParent false, so the caller receives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasbihListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the LinearLayout root itself. When
    // attachToParent is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tasbih_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasbihListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, header text, add icon, listView, nav_bar, status_bar. The first null
    // breaks out with id holding the failing id.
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

      // The XML id is nav_bar while the field is navBar, so a missing view shows as nav_bar in the
      // message.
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

      // The cast to LinearLayout happens only here. A root of another type throws
      // ClassCastException once all children are present.
      return new TasbihListLayoutBinding((LinearLayout) rootView, addCustomTasbihHeader,
          addCustomTasbihText, ivAddCustomTasbih, listView, navBar, statusBar);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
