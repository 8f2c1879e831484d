/*
 * Binds the dua_list_group layout. It exposes the root LinearLayout as lblList and a header text
 * view found by id. inflate builds the tree and delegates to bind, which throws if the header is
 * missing.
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

public final class DuaListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // Inflated detached with parent only used for layout params; attachToParent true adds it
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dua_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaListGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      // lblList is the root itself, cast before any lookup, so a wrong root type fails with
      // ClassCastException before a missing header can be reported.
      LinearLayout lblList = (LinearLayout) rootView;

      id = R.id.lblListHeader;
      // The header must be a descendant of the root. If it is absent, id still holds
      // R.id.lblListHeader and the exception names it.
      BanglaTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      return new DuaListGroupBinding((LinearLayout) rootView, lblList, lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
