/*
 * Binds the Hajj header layout: a LinearLayout root with a TextClock, a clock container, two plain
 * TextViews and a BanglaTextView. inflate loads hajj_header and calls bind, which looks up five
 * children by ID in declared order and exposes the root itself as linearLayoutHajjHeader. Any
 * missing child stops binding with a NullPointerException that names it, so the layout and this
 * class must keep the same IDs and view types.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class HajjHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextClock, so the layout view with this ID must be a TextClock or a subclass. A view
   * of a different class fails at the assignment in bind.
   */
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
    // Inflated detached and added below only if attachToParent is true, in which case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.hajj_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HajjHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the failure path can report it.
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

      // A cast, not a lookup: rootView doubles as linearLayoutHajjHeader.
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
    // The name comes from the view's own Resources, giving a readable ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
