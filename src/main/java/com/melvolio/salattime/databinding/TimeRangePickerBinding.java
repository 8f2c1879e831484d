/*
 * Binds the views of the time_range_picker layout. A LinearLayout root holds a confirm TextView,
 * two NumberPickers each with its own LinearLayout, a RelativeLayout, a LinearLayoutCompat and
 * three BanglaTextViews. inflate builds the tree and passes its root to bind. bind resolves all
 * ten children in a fixed order and calls the private constructor only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class TimeRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  /**
   * Looked up from rootView on its own, like fromTimePicker, so bind never checks that the picker
   * actually sits inside this layout. The same holds for toPickerLayout and toTimePicker.
   */
  @NonNull
  public final LinearLayout fromPickerLayout;

  /**
   * bind only finds this picker and sets no range or value, so it keeps whatever the layout
   * declares.
   */
  @NonNull
  public final NumberPicker fromTimePicker;

  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final LinearLayoutCompat timePickerLayout;

  @NonNull
  public final LinearLayout toPickerLayout;

  @NonNull
  public final NumberPicker toTimePicker;

  @NonNull
  public final BanglaTextView tvEndHeader;

  @NonNull
  public final BanglaTextView tvStartHeader;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private, so bind is the sole creator, and every argument has already been checked non-null.
   */
  private TimeRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull LinearLayout fromPickerLayout,
      @NonNull NumberPicker fromTimePicker, @NonNull RelativeLayout layoutFull,
      @NonNull LinearLayoutCompat timePickerLayout, @NonNull LinearLayout toPickerLayout,
      @NonNull NumberPicker toTimePicker, @NonNull BanglaTextView tvEndHeader,
      @NonNull BanglaTextView tvStartHeader, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.fromPickerLayout = fromPickerLayout;
    this.fromTimePicker = fromTimePicker;
    this.layoutFull = layoutFull;
    this.timePickerLayout = timePickerLayout;
    this.toPickerLayout = toPickerLayout;
    this.toTimePicker = toTimePicker;
    this.tvEndHeader = tvEndHeader;
    this.tvStartHeader = tvStartHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind gets the layout root; attaching, when
    // asked, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.time_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangePickerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup exits on its first null. If fromTimePicker and tvTitle are both missing, the
    // message names fromTimePicker, and the five ids after it are not searched.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fromPickerLayout;
      LinearLayout fromPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromPickerLayout == null) {
        break missingId;
      }

      id = R.id.fromTimePicker;
      NumberPicker fromTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (fromTimePicker == null) {
        break missingId;
      }

      id = R.id.layoutFull;
      RelativeLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.timePickerLayout;
      // The declared type decides the generic cast, so a view with this id that is not a
      // LinearLayoutCompat throws ClassCastException instead of being reported missing.
      LinearLayoutCompat timePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.toPickerLayout;
      LinearLayout toPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (toPickerLayout == null) {
        break missingId;
      }

      id = R.id.toTimePicker;
      NumberPicker toTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (toTimePicker == null) {
        break missingId;
      }

      id = R.id.tvEndHeader;
      BanglaTextView tvEndHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEndHeader == null) {
        break missingId;
      }

      id = R.id.tvStartHeader;
      BanglaTextView tvStartHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStartHeader == null) {
        break missingId;
      }

      // The title id comes from com.melvolio.namajtime.R while the rest come from com.melvolio.salattime.R.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a root of another type fails here
      // with ClassCastException.
      return new TimeRangePickerBinding((LinearLayout) rootView, confirmButton, fromPickerLayout,
          fromTimePicker, layoutFull, timePickerLayout, toPickerLayout, toTimePicker, tvEndHeader,
          tvStartHeader, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing picker would be reported as
    // something ending in id/toTimePicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
