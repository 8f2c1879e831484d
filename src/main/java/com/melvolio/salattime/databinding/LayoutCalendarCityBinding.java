/*
 * Binds a city selector layout whose LinearLayout root wraps one AppCompatTextView. inflate loads
 * the layout and passes the root to bind, which fetches tvCity by id. If tvCity is absent, bind
 * throws a NullPointerException naming that id; otherwise it returns a binding in which
 * layoutSelectCity and getRoot are the same root view.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;

public final class LayoutCalendarCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSelectCity;

  @NonNull
  public final AppCompatTextView tvCity;

  private LayoutCalendarCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSelectCity, @NonNull AppCompatTextView tvCity) {
    this.rootView = rootView;
    this.layoutSelectCity = layoutSelectCity;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is from com.melvolio.salattime.R, while tvCity's id comes from the imported
    // com.melvolio.namajtime.R, so the two classes must agree on these values.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.layout_calendar_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, for the error below.
    int id;
    missingId: {
      // A root that isn't a LinearLayout throws ClassCastException here, before tvCity is looked
      // up.
      LinearLayout layoutSelectCity = (LinearLayout) rootView;

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new LayoutCalendarCityBinding((LinearLayout) rootView, layoutSelectCity, tvCity);
    }
    // Only reached when tvCity is missing, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
