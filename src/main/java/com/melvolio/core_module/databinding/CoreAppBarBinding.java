/*
 * Binds core_app_bar, whose root is a Toolbar, exposing that root as appBar alongside the tvTitle
 * view found inside it. inflate produces the tree and bind checks the single required child before
 * building the holder.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.R;

public final class CoreAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final BanglaTextView tvTitle;

  private CoreAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching is done by hand below. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.core_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreAppBarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a Toolbar fails with
    // ClassCastException before tvTitle is checked. appBar and rootView are the same object.
    Toolbar appBar = (Toolbar) rootView;

    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CoreAppBarBinding((Toolbar) rootView, appBar, tvTitle);
    }
    // Reached only when tvTitle is absent, so the message always names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
