/*
 * Maps the version screen onto typed fields: its app bar include, update button and current and
 * store version texts. bind finds app_bar and wraps it in an AppBarBinding, checks btnUpdate,
 * casts the root to rootLayout, then checks both version texts. The private constructor runs only
 * after every step passes.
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

import com.melvolio.databinding.AppBarBinding;
import com.melvolio.namajtime.R;
import com.utils.BanglaButton;
import com.utils.BanglaTextView;

public final class ActivityVersionBinding implements ViewBinding {
  /**
   * Same object as rootLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final BanglaButton btnUpdate;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvCurrentVersion;

  @NonNull
  public final BanglaTextView tvPlayStoreVersion;

  private ActivityVersionBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull BanglaButton btnUpdate, @NonNull LinearLayout rootLayout,
      @NonNull BanglaTextView tvCurrentVersion, @NonNull BanglaTextView tvPlayStoreVersion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnUpdate = btnUpdate;
    this.rootLayout = rootLayout;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvPlayStoreVersion = tvPlayStoreVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is left to the check below, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The field keeps this binding wrapper, not the found view; if a later lookup fails, the
      // wrapper is dropped along with the rest.
      AppBarBinding binding__appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.btnUpdate;
      BanglaButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root of another type throws ClassCastException
      // before tvCurrentVersion and tvPlayStoreVersion are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.tvCurrentVersion;
      BanglaTextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvPlayStoreVersion;
      BanglaTextView tvPlayStoreVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStoreVersion == null) {
        break missingId;
      }

      return new ActivityVersionBinding((LinearLayout) rootView, binding__appBar, btnUpdate,
          rootLayout, tvCurrentVersion, tvPlayStoreVersion);
    }
    // Example: if tvPlayStoreVersion alone is missing, id still holds its id here, so the message
    // names tvPlayStoreVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
