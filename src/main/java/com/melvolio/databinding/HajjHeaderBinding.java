/*
 * Binds the hajj_header layout, a LinearLayout root with a TextClock, a clock container and three
 * text views, to typed fields. inflate builds the tree from the resource and calls bind. bind
 * resolves the children in a fixed order: digitalClock, layoutClock, tvClockDhaka, tvClockMakka,
 * tvHazRemainingTime. It throws a NullPointerException naming the first ID it cannot find.
 * linearLayoutHajjHeader is the root itself, so it and getRoot return one object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class HajjHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextClock digitalClock;

  @NonNull
  public final LinearLayout layoutClock;

  @NonNull
  public final LinearLayout linearLayoutHajjHeader;

  @NonNull
  public final TextView tvClockDhaka;

  @NonNull
  public final TextView tvClockMakka;

  @NonNull
  public final BanglaTextView tvHazRemainingTime;

  private HajjHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextClock digitalClock,
      @NonNull LinearLayout layoutClock, @NonNull LinearLayout linearLayoutHajjHeader,
      @NonNull TextView tvClockDhaka, @NonNull TextView tvClockMakka,
      @NonNull BanglaTextView tvHazRemainingTime) {
    this.rootView = rootView;
    this.digitalClock = digitalClock;
    this.layoutClock = layoutClock;
    this.linearLayoutHajjHeader = linearLayoutHajjHeader;
    this.tvClockDhaka = tvClockDhaka;
    this.tvClockMakka = tvClockMakka;
    this.tvHazRemainingTime = tvHazRemainingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HajjHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HajjHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params. The view is added to it
    // afterwards, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hajj_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HajjHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the failure path can report it.
    int id;
    missingId: {
      id = R.id.digitalClock;
      TextClock digitalClock = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock == null) {
        break missingId;
      }

      id = R.id.layoutClock;
      LinearLayout layoutClock = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock == null) {
        break missingId;
      }

      // The root doubles as this field; the cast fails with ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout linearLayoutHajjHeader = (LinearLayout) rootView;

      id = R.id.tvClockDhaka;
      TextView tvClockDhaka = ViewBindings.findChildViewById(rootView, id);
      if (tvClockDhaka == null) {
        break missingId;
      }

      id = R.id.tvClockMakka;
      TextView tvClockMakka = ViewBindings.findChildViewById(rootView, id);
      if (tvClockMakka == null) {
        break missingId;
      }

      id = R.id.tvHazRemainingTime;
      BanglaTextView tvHazRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHazRemainingTime == null) {
        break missingId;
      }

      return new HajjHeaderBinding((LinearLayout) rootView, digitalClock, layoutClock,
          linearLayoutHajjHeader, tvClockDhaka, tvClockMakka, tvHazRemainingTime);
    }
    // Reached only via a break. If layoutClock is missing, for instance, digitalClock was found,
    // the remaining three were never searched, and the message names the layoutClock resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
