/*
 * Binds the quran_test_menu layout to typed fields: a RelativeLayout root that is also exposed as
 * leftDrawer, plus rel, rvMoreApps and txtHelp. Both inflate overloads produce the view tree and
 * delegate to bind. bind looks up the three children by ID and passes them to the private
 * constructor. A missing child ends binding with a NullPointerException that names its resource
 * ID.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QuranTestMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final RecyclerView rvMoreApps;

  @NonNull
  public final TextView txtHelp;

  private QuranTestMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout leftDrawer,
      @NonNull LinearLayout rel, @NonNull RecyclerView rvMoreApps, @NonNull TextView txtHelp) {
    this.rootView = rootView;
    this.leftDrawer = leftDrawer;
    this.rel = rel;
    this.rvMoreApps = rvMoreApps;
    this.txtHelp = txtHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranTestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranTestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added afterwards, so bind gets the
    // layout root. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.quran_test_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranTestMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root doubles as leftDrawer, so the two fields are the same object. A root that is not
      // a RelativeLayout fails here with ClassCastException.
      RelativeLayout leftDrawer = (RelativeLayout) rootView;

      id = R.id.rel;
      LinearLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rvMoreApps;
      RecyclerView rvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreApps == null) {
        break missingId;
      }

      id = R.id.txtHelp;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      return new QuranTestMenuBinding((RelativeLayout) rootView, leftDrawer, rel, rvMoreApps,
          txtHelp);
    }
    // id is the ID of the first child not found. For example, with rel present and rvMoreApps
    // absent, the message ends with package:id/rvMoreApps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
