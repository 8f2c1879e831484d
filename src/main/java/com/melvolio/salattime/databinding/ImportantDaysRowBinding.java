/*
 * Binds the important_days_row layout, a LinearLayout root with three BanglaTextView children. The
 * inflate methods build the view tree and pass it to bind. bind resolves each child and aborts
 * with a NullPointerException naming the first absent ID.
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

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class ImportantDaysRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView tvDateAr;

  @NonNull
  public final BanglaTextView tvDateEn;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Only bind calls this, and only after all three lookups have returned non-null.
   */
  private ImportantDaysRowBinding(@NonNull LinearLayout rootView, @NonNull BanglaTextView tvDateAr,
      @NonNull BanglaTextView tvDateEn, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.tvDateAr = tvDateAr;
    this.tvDateEn = tvDateEn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantDaysRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportantDaysRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but the root is not attached to it yet. If
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.important_days_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantDaysRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order tvDateAr, tvDateEn, tvTitle. The first one to return null ends the
    // block with id still set to its value, so only that ID is reported.
    missingId: {
      id = R.id.tvDateAr;
      BanglaTextView tvDateAr = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAr == null) {
        break missingId;
      }

      id = R.id.tvDateEn;
      BanglaTextView tvDateEn = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEn == null) {
        break missingId;
      }

      // This ID comes from the com.melvolio.namajtime R class, while the others use com.melvolio.salattime;
      // the lookup matches only if the layout uses that same ID value.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type fails with
      // ClassCastException after all three lookups pass.
      return new ImportantDaysRowBinding((LinearLayout) rootView, tvDateAr, tvDateEn, tvTitle);
    }
    // Reached only through a break, so id is always the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
