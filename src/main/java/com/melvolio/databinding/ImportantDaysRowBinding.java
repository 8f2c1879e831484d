/*
 * Gives typed access to the important_days_row layout: its LinearLayout root and three
 * BanglaTextView children are resolved once and kept in final fields. Both inflate overloads end
 * in bind, which either returns an instance with every field filled or throws, so no instance
 * holds a missing view.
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

public final class ImportantDaysRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView tvDateAr;

  @NonNull
  public final BanglaTextView tvDateEn;

  @NonNull
  public final BanglaTextView tvTitle;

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
    // The parent only supplies layout parameters; attachToRoot stays false so the returned view is
    // the layout's own root, which bind needs, and attaching is done by hand. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.important_days_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantDaysRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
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

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ImportantDaysRowBinding((LinearLayout) rootView, tvDateAr, tvDateEn, tvTitle);
    }
    // If tvDateAr and tvDateEn are found but tvTitle is not, id still holds R.id.tvTitle here, so
    // the message ends with a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
