/*
 * Binds a city selector row whose LinearLayout root doubles as layoutSelectCity and holds one text
 * view, tvCity. inflate builds the row and passes its root to bind. bind casts the root, finds
 * tvCity by id, and throws a NullPointerException naming tvCity if it is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * A view binding class for the views in layout file {@code layout_calendar_city.xml}
 */
public final class LayoutCalendarCityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root itself by bind, so getRoot and this field return one object.
   */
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
    // The parent supplies layout parameters only; attachment happens below so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.layout_calendar_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarCityBinding bind(@NonNull View rootView) {
    // A root of any other class fails here with ClassCastException before tvCity is searched.
    LinearLayout layoutSelectCity = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new LayoutCalendarCityBinding((LinearLayout) rootView, layoutSelectCity, tvCity);
    }
    // Reached only when tvCity was not found, with id still holding its value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
