/*
 * Inflates or wraps the m_jobor layout and exposes its three CustomFontButton children as public
 * fields. Both inflate overloads end in bind, which finds each button by id and only then calls
 * the private constructor, so an instance never holds a null button. If a button is missing, bind
 * throws a NullPointerException naming the first id it could not find. The root is cast to
 * LinearLayout, and getRoot returns it unchanged.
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
import com.utils.CustomFontButton;

public final class MJoborBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnJobor;

  @NonNull
  public final CustomFontButton btnJoborDiff;

  @NonNull
  public final CustomFontButton btnJoborMosk;

  private MJoborBinding(@NonNull LinearLayout rootView, @NonNull CustomFontButton btnJobor,
      @NonNull CustomFontButton btnJoborDiff, @NonNull CustomFontButton btnJoborMosk) {
    this.rootView = rootView;
    this.btnJobor = btnJobor;
    this.btnJoborDiff = btnJoborDiff;
    this.btnJoborMosk = btnJoborMosk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MJoborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MJoborBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.m_jobor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MJoborBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The buttons are checked in declaration order; if btnJoborDiff and btnJoborMosk are both
    // absent, the exception names btnJoborDiff.
    missingId: {
      id = R.id.btnJobor;
      CustomFontButton btnJobor = ViewBindings.findChildViewById(rootView, id);
      if (btnJobor == null) {
        break missingId;
      }

      id = R.id.btnJoborDiff;
      CustomFontButton btnJoborDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborDiff == null) {
        break missingId;
      }

      id = R.id.btnJoborMosk;
      CustomFontButton btnJoborMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborMosk == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a root of the wrong type surfaces as a
      // ClassCastException.
      return new MJoborBinding((LinearLayout) rootView, btnJobor, btnJoborDiff, btnJoborMosk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
