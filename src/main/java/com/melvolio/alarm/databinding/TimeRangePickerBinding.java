/*
 * Holds typed references to the time_range_picker view tree: a confirm text view, two
 * NumberPickers in their own layouts, an outer RelativeLayout, a picker container and three header
 * texts. inflate builds the tree from the layout resource and passes its root to bind. bind looks
 * up each of the ten child ids in a fixed order and throws as soon as one is absent, so a binding
 * is never created with a null field. The class keeps no state beyond these view references, so
 * callers configure the pickers and listen for the confirm view through the fields directly.
 */
package com.melvolio.alarm.databinding;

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

import com.melvolio.alarm.R;
import com.melvolio.core_module.BanglaTextView;

/**
 * Instances come only from bind via the private constructor, and their references stay fixed
 * afterwards.
 */
public final class TimeRangePickerBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to LinearLayout to
   * fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout fromPickerLayout;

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

  private TimeRangePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull LinearLayout fromPickerLayout, @NonNull NumberPicker fromTimePicker,
      @NonNull RelativeLayout layoutFull, @NonNull LinearLayoutCompat timePickerLayout,
      @NonNull LinearLayout toPickerLayout, @NonNull NumberPicker toTimePicker,
      @NonNull BanglaTextView tvEndHeader, @NonNull BanglaTextView tvStartHeader,
      @NonNull BanglaTextView tvTitle) {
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

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no container
   * layout params here.
   */
  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent. Attaching
    // happens below only on request, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.time_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // pointing at that missing view. For example, if confirm_button and fromPickerLayout resolve
    // but fromTimePicker does not, the exception names fromTimePicker, and the later ids are never
    // checked.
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

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all ten lookups return non-null. The cast requires the tree's root to
      // be a LinearLayout, otherwise a ClassCastException replaces the missing-view error.
      return new TimeRangePickerBinding((LinearLayout) rootView, confirmButton, fromPickerLayout,
          fromTimePicker, layoutFull, timePickerLayout, toPickerLayout, toTimePicker, tvEndHeader,
          tvStartHeader, tvTitle);
    }
    // The numeric id is turned into its full resource name, such as the package, "id" type and
    // entry name, so the thrown message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
