/*
 * Binds a pager page whose ConstraintLayout root holds a ScrollView, a LinearLayout and three
 * BanglaTextView fields for title, details and source. inflate loads hajj_view_pager_layout_design
 * and passes it to bind, which looks up five children by ID in a fixed order and stops at the
 * first one that is absent. The root is not exposed under a second name here; getRoot returns it
 * as a ConstraintLayout.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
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
    // The parent is used for layout params only. The explicit add below runs when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.hajj_view_pager_layout_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HajjViewPagerLayoutDesignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in place for the message. With
    // tvSource absent, layoutTitleDetails, scView and tvDetails succeed and the message names
    // tvSource.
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

      // Read from com.melvolio.namajtime.R, unlike the other IDs here, so it must resolve within the
      // inflated layout's tree.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded. A root of a
      // different type fails with ClassCastException at this point.
      return new HajjViewPagerLayoutDesignBinding((ConstraintLayout) rootView, layoutTitleDetails,
          scView, tvDetails, tvSource, tvTitle);
    }
    // Built from the view's Resources, so the message shows a resource name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
