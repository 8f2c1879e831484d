/*
 * Binds the time_range_picker layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up ten child views by id and wraps them in a new instance.
 * If any of them is absent, bind throws a NullPointerException that names the first missing id.
 * The root itself must be a LinearLayout, because bind casts it to one.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class TimeRangePickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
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
    // Inflates with no parent, so the view is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout's own root comes back rather than
    // the parent; attaching is then done by hand, so bind receives the right view either way.
    View root = inflater.inflate(R.layout.time_range_picker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view not found, and control falls through to the throw below.
    missingId: {
      id = R.id.confirm_button;
      // Searches inside rootView for the id and returns null when nothing matches, which is what
      // the null checks rely on.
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new TimeRangePickerBinding((LinearLayout) rootView, confirmButton, fromPickerLayout,
          fromTimePicker, layoutFull, timePickerLayout, toPickerLayout, toTimePicker, tvEndHeader,
          tvStartHeader, tvTitle);
    }
    // Turns the numeric id into its full resource name, so the message reads like "Missing
    // required view with ID: <package>:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
