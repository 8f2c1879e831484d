/*
 * Wraps the salat_manual_adjustment_item tree: a LinearLayout root holding a CardView and two
 * BanglaTextViews for a prayer title and its adjustment status. Either inflate overload inflates
 * and then calls bind, the only place an instance is built. bind requires all three views and
 * throws, naming the first one that is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class SalatManualAdjustmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a descendant of the LinearLayout root, so unlike some roots in these bindings
   * it is a different object from getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final BanglaTextView tvAdjustmentStatus;

  @NonNull
  public final BanglaTextView tvPrayerTitle;

  private SalatManualAdjustmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull BanglaTextView tvAdjustmentStatus,
      @NonNull BanglaTextView tvPrayerTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvAdjustmentStatus = tvAdjustmentStatus;
    this.tvPrayerTitle = tvPrayerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalatManualAdjustmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalatManualAdjustmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.salat_manual_adjustment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalatManualAdjustmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById skips the root, so the id cardView must sit on a descendant, not on the
      // root itself.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvAdjustmentStatus;
      BanglaTextView tvAdjustmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustmentStatus == null) {
        break missingId;
      }

      id = R.id.tvPrayerTitle;
      BanglaTextView tvPrayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new SalatManualAdjustmentItemBinding((LinearLayout) rootView, cardView,
          tvAdjustmentStatus, tvPrayerTitle);
    }
    // For example, if tvAdjustmentStatus is absent, id was last set to R.id.tvAdjustmentStatus and
    // the message ends in ":id/tvAdjustmentStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
