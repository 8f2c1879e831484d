/*
 * Maps the time zone test layout's two text inputs, its button and its result text onto typed
 * fields. Either inflate path passes the root to bind, which checks btnOk, tvLat, tvLng and
 * tvResult in that order and only then builds the object. It keeps no separate field for the root
 * layout.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class ActivityTimeZoneTestBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field repeats it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatEditText tvLat;

  @NonNull
  public final AppCompatEditText tvLng;

  @NonNull
  public final AppCompatTextView tvResult;

  private ActivityTimeZoneTestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatEditText tvLat,
      @NonNull AppCompatEditText tvLng, @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeZoneTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeZoneTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater size the root for it; the false flag defers
    // attaching to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_time_zone_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeZoneTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.btnOk;
      // The lookup is generic, so the found view is cast to the declared type on assignment; a
      // view with this id of another class throws ClassCastException instead of breaking out.
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // If tvLat and tvResult are both missing, the exception names only tvLat, since the first
      // failed lookup ends the block.
      id = R.id.tvLat;
      AppCompatEditText tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tvLng;
      AppCompatEditText tvLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTimeZoneTestBinding((LinearLayout) rootView, btnOk, tvLat, tvLng,
          tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
