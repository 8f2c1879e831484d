/*
 * Binds the layout_hadith_kitab_spinner resource to typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds the PowerSpinnerView child and wraps it, with the root, in a
 * holder whose fields never change. The root LinearLayout is also exposed as spnHadithKitab, so
 * that field and getRoot() return the same object.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.hadith_module.R;

public final class LayoutHadithKitabSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PowerSpinnerView spHadithNames;

  @NonNull
  public final LinearLayout spnHadithKitab;

  private LayoutHadithKitabSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull PowerSpinnerView spHadithNames, @NonNull LinearLayout spnHadithKitab) {
    this.rootView = rootView;
    this.spHadithNames = spHadithNames;
    this.spnHadithKitab = spnHadithKitab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHadithKitabSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHadithKitabSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_hadith_kitab_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHadithKitabSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.spHadithNames;
      PowerSpinnerView spHadithNames = ViewBindings.findChildViewById(rootView, id);
      if (spHadithNames == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException after the spinner is found.
      LinearLayout spnHadithKitab = (LinearLayout) rootView;

      return new LayoutHadithKitabSpinnerBinding((LinearLayout) rootView, spHadithNames,
          spnHadithKitab);
    }
    // Turns the numeric id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
