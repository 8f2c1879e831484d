/*
 * Binds the m_jobor layout to three required buttons under a LinearLayout root. inflate builds the
 * tree, optionally attaches it, and hands it to bind, which finds each button by id or throws,
 * naming the first one missing.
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
import com.utils.BanglaButton;

public final class MJoborBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButton btnJobor;

  @NonNull
  public final BanglaButton btnJoborDiff;

  @NonNull
  public final BanglaButton btnJoborMosk;

  private MJoborBinding(@NonNull LinearLayout rootView, @NonNull BanglaButton btnJobor,
      @NonNull BanglaButton btnJoborDiff, @NonNull BanglaButton btnJoborMosk) {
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
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MJoborBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m_jobor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MJoborBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The three ids are tried in order. If btnJoborDiff and btnJoborMosk are both gone, only
      // btnJoborDiff is reported.
      id = R.id.btnJobor;
      BanglaButton btnJobor = ViewBindings.findChildViewById(rootView, id);
      if (btnJobor == null) {
        break missingId;
      }

      id = R.id.btnJoborDiff;
      BanglaButton btnJoborDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborDiff == null) {
        break missingId;
      }

      id = R.id.btnJoborMosk;
      BanglaButton btnJoborMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborMosk == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws.
      return new MJoborBinding((LinearLayout) rootView, btnJobor, btnJoborDiff, btnJoborMosk);
    }
    // At this point id is the lookup that failed, and it is turned into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
