/*
 * Binds R.layout.namaj_dua_child_view, whose root is a LinearLayout, to its single BanglaTextView
 * child tvDuaListTitle. inflate creates the tree and calls bind. bind finds that child by id and
 * either builds the binding or throws a NullPointerException naming the id.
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

public final class NamajDuaChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView tvDuaListTitle;

  private NamajDuaChildViewBinding(@NonNull LinearLayout rootView,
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
  public static NamajDuaChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamajDuaChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the LinearLayout root. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.namaj_dua_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamajDuaChildViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, id can only hold R.id.tvDuaListTitle when the error path runs.
    missingId: {
      id = R.id.tvDuaListTitle;
      BanglaTextView tvDuaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaListTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; otherwise ClassCastException is thrown.
      return new NamajDuaChildViewBinding((LinearLayout) rootView, tvDuaListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
