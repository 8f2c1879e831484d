/*
 * Binds the dua_list_group layout: its LinearLayout root and the header text view inside it. The
 * inflate overloads feed the inflated root to bind. bind returns an instance only when the header
 * is found, and otherwise throws a NullPointerException naming the id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class DuaListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under another name; it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout lblList;

  @NonNull
  public final BanglaTextView lblListHeader;

  private DuaListGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lblList,
      @NonNull BanglaTextView lblListHeader) {
    this.rootView = rootView;
    this.lblList = lblList;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params without attaching it, which is why the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.dua_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaListGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken by cast, not by lookup, so this field can never be the one reported missing; a root
      // of another type throws ClassCastException.
      LinearLayout lblList = (LinearLayout) rootView;

      // The header is the only lookup, so an error from this method always names lblListHeader.
      id = R.id.lblListHeader;
      BanglaTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // rootView and lblList are passed as the same cast object.
      return new DuaListGroupBinding((LinearLayout) rootView, lblList, lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
