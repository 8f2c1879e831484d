/*
 * Holds typed references to the views of the namaj_info_header_layout layout. The inflate
 * overloads inflate that layout and hand its root to bind. bind looks up six text children by ID
 * and passes them, with the root, to the private constructor. The root LinearLayout is stored
 * twice, as rootView (returned by getRoot) and as headerLayout, so both fields point at the same
 * object.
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
import com.utils.BanglaTextView;

public final class NamajInfoHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by a child lookup,
   * so the layout needs no separate view with this ID.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final BanglaTextView tvEnd;

  @NonNull
  public final BanglaTextView tvJoruri;

  @NonNull
  public final BanglaTextView tvMasayel;

  @NonNull
  public final BanglaTextView tvReference;

  @NonNull
  public final BanglaTextView tvSunrise;

  private NamajInfoHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull BanglaTextView tvDetails,
      @NonNull BanglaTextView tvEnd, @NonNull BanglaTextView tvJoruri,
      @NonNull BanglaTextView tvMasayel, @NonNull BanglaTextView tvReference,
      @NonNull BanglaTextView tvSunrise) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tvDetails = tvDetails;
    this.tvEnd = tvEnd;
    this.tvJoruri = tvJoruri;
    this.tvMasayel = tvMasayel;
    this.tvReference = tvReference;
    this.tvSunrise = tvSunrise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamajInfoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is inflated without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamajInfoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only shapes the layout params and attaching happens
    // below. Passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.namaj_info_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamajInfoHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource ID.
    int id;
    // The lookups stop at the first child that is absent, and id then names it for the message
    // after the block. Children found with the wrong class throw ClassCastException instead.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException at once. That failure never reaches the missing-ID message.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      BanglaTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvJoruri;
      BanglaTextView tvJoruri = ViewBindings.findChildViewById(rootView, id);
      if (tvJoruri == null) {
        break missingId;
      }

      id = R.id.tvMasayel;
      BanglaTextView tvMasayel = ViewBindings.findChildViewById(rootView, id);
      if (tvMasayel == null) {
        break missingId;
      }

      id = R.id.tvReference;
      BanglaTextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvSunrise;
      BanglaTextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      return new NamajInfoHeaderLayoutBinding((LinearLayout) rootView, headerLayout, tvDetails,
          tvEnd, tvJoruri, tvMasayel, tvReference, tvSunrise);
    }
    // For example, if tvMasayel is absent, the three lookups before it succeed, id equals
    // R.id.tvMasayel, and the message ends with "<package>:id/tvMasayel". tvReference and
    // tvSunrise are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
