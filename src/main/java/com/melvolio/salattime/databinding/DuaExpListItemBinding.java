/*
 * Binds the dua_exp_list_item layout, which has a LinearLayout root and one required title view.
 * The inflate overloads build the tree and hand it to bind. bind finds the title by id, or throws
 * a NullPointerException that names the missing id.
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

public final class DuaExpListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view held here, so a layout without it cannot be bound at all.
   */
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
    // attachToRoot is false so that bind receives this layout's root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dua_exp_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaExpListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, any failure reported by this method names tvDuaListTitle.
      id = R.id.tvDuaListTitle;
      BanglaTextView tvDuaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaListTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookup, so a wrong root type
      // surfaces as ClassCastException and not as a missing view.
      return new DuaExpListItemBinding((LinearLayout) rootView, tvDuaListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
