/*
 * Binds the hajj_view_pager_layout_design layout, a ConstraintLayout root containing a container,
 * a ScrollView and three text views, to typed fields. inflate builds the tree and passes the root
 * to bind. bind resolves layoutTitleDetails, scView, tvDetails, tvSource and tvTitle in that
 * order. No field refers to the root; it is reachable only through getRoot.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class HajjViewPagerLayoutDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutTitleDetails;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final BanglaTextView tvSource;

  @NonNull
  public final BanglaTextView tvTitle;

  private HajjViewPagerLayoutDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutTitleDetails, @NonNull ScrollView scView,
      @NonNull BanglaTextView tvDetails, @NonNull BanglaTextView tvSource,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitleDetails = layoutTitleDetails;
    this.scView = scView;
    this.tvDetails = tvDetails;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HajjViewPagerLayoutDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HajjViewPagerLayoutDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. attachToParent decides whether the
    // root is added, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.hajj_view_pager_layout_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HajjViewPagerLayoutDesignBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so a break leaves the missing view's ID for the error
    // below.
    int id;
    missingId: {
      id = R.id.layoutTitleDetails;
      LinearLayout layoutTitleDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleDetails == null) {
        break missingId;
      }

      id = R.id.scView;
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvSource;
      BanglaTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new HajjViewPagerLayoutDesignBinding((ConstraintLayout) rootView, layoutTitleDetails,
          scView, tvDetails, tvSource, tvTitle);
    }
    // Example: if scView is absent, layoutTitleDetails was already found, the three text views are
    // never searched, and the message names the scView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
