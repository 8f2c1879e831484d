/*
 * Binds the views of the tasbih_history_layout layout into one object: a LinearLayoutCompat root,
 * three TextViews and seven plain View dividers. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only once all ten are non-null. The first id that is not found is turned into its
 * resource name and thrown as a NullPointerException. Callers that already hold an inflated root
 * can call bind directly.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;

public final class TasbihHistoryLayoutBinding implements ViewBinding {
  /**
   * The object returned by getRoot; bind fills it by casting the view it was given, so it is the
   * very view the caller passed in.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final View dividerLeft1;

  @NonNull
  public final View dividerLeft4;

  @NonNull
  public final View dividerLeft5;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerTop1;

  @NonNull
  public final View dividerTop4;

  @NonNull
  public final View dividerTop5;

  @NonNull
  public final TextView serialNo;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned
   * non-null.
   */
  private TasbihHistoryLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView count,
      @NonNull TextView date, @NonNull View dividerLeft1, @NonNull View dividerLeft4,
      @NonNull View dividerLeft5, @NonNull View dividerRight, @NonNull View dividerTop1,
      @NonNull View dividerTop4, @NonNull View dividerTop5, @NonNull TextView serialNo) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.dividerLeft1 = dividerLeft1;
    this.dividerLeft4 = dividerLeft4;
    this.dividerLeft5 = dividerLeft5;
    this.dividerRight = dividerRight;
    this.dividerTop1 = dividerTop1;
    this.dividerTop4 = dividerTop4;
    this.dividerTop5 = dividerTop5;
    this.serialNo = serialNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TasbihHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasbihHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and the view is added by hand below. The parent still
    // supplies layout parameters, while inflate returns the layout's own root instead of the
    // parent, which is what bind expects.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.tasbih_history_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasbihHistoryLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup leaves this block at its first null, so only the earliest missing id in this
    // order is reported. For example, if both date and serialNo are absent, the message names date
    // and serialNo is never searched.
    missingId: {
      // This id comes from the com.melvolio.namajtime resource class imported above, not
      // com.melvolio.salattime.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider_left_1;
      View dividerLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft1 == null) {
        break missingId;
      }

      id = R.id.divider_left_4;
      View dividerLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft4 == null) {
        break missingId;
      }

      id = R.id.divider_left_5;
      View dividerLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft5 == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.divider_top_1;
      View dividerTop1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop1 == null) {
        break missingId;
      }

      id = R.id.divider_top_4;
      View dividerTop4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop4 == null) {
        break missingId;
      }

      id = R.id.divider_top_5;
      View dividerTop5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop5 == null) {
        break missingId;
      }

      id = R.id.serialNo;
      TextView serialNo = ViewBindings.findChildViewById(rootView, id);
      if (serialNo == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another type therefore passes
      // all id checks and then fails here with a ClassCastException.
      return new TasbihHistoryLayoutBinding((LinearLayoutCompat) rootView, count, date,
          dividerLeft1, dividerLeft4, dividerLeft5, dividerRight, dividerTop1, dividerTop4,
          dividerTop5, serialNo);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/divider_top_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
