/*
 * Binds the zakat calculator screen layout. inflate loads it without attaching it, optionally adds
 * it to a parent, and passes the root to bind. bind resolves the app bar include, the bottom-view
 * include and the list by id, in that order, before building the instance. The root itself doubles
 * as parentLayout, so getRoot() and parentLayout return the same LinearLayout. A missing child
 * raises a NullPointerException naming its resource instead of returning a partly filled binding.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;

public final class ActivityZakatCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Wraps the child found with the bottom_view id; its inner views are read through this nested
   * binding.
   */
  @NonNull
  public final LayoutZakatBottomViewBinding bottomView;

  /**
   * Holds the same object as rootView; it is public so callers can reach the root without
   * getRoot().
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityZakatCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LayoutZakatBottomViewBinding bottomView,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomView = bottomView;
    this.parentLayout = parentLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root. It must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_zakat_calculator, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZakatCalculatorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      LayoutZakatBottomViewBinding binding_bottomView = LayoutZakatBottomViewBinding.bind(bottomView);

      // The root needs no lookup, so id is not updated here. A root that is not a LinearLayout
      // fails at this cast with a ClassCastException rather than the missing-view error, and the
      // recyclerview lookup is never reached.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityZakatCalculatorBinding((LinearLayout) rootView, binding_appBar,
          binding_bottomView, parentLayout, recyclerview);
    }
    // The message carries the full resource name; for example, a missing list gives a message
    // ending in "id/recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
