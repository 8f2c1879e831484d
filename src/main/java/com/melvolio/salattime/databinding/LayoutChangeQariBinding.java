/*
 * Binds the change-qari layout: a LinearLayout root and the AppCompatTextView tvChangeQari inside
 * it. inflate loads the layout and hands the root to bind, which looks up tvChangeQari by id. If
 * it is absent, bind throws a NullPointerException with its resource name; otherwise it returns a
 * binding whose layoutChangeQari field and getRoot are the same view.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class LayoutChangeQariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutChangeQari;

  @NonNull
  public final AppCompatTextView tvChangeQari;

  private LayoutChangeQariBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChangeQari, @NonNull AppCompatTextView tvChangeQari) {
    this.rootView = rootView;
    this.layoutChangeQari = layoutChangeQari;
    this.tvChangeQari = tvChangeQari;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeQariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeQariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, and attaching is left to the
    // check below, so the returned binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.layout_change_qari, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeQariBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, for the error below.
    int id;
    missingId: {
      // A root that isn't a LinearLayout throws ClassCastException here, before the id lookup.
      LinearLayout layoutChangeQari = (LinearLayout) rootView;

      id = R.id.tvChangeQari;
      AppCompatTextView tvChangeQari = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeQari == null) {
        break missingId;
      }

      return new LayoutChangeQariBinding((LinearLayout) rootView, layoutChangeQari, tvChangeQari);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
