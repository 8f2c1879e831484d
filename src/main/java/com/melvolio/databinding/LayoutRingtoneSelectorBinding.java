/*
 * Gives typed, direct access to the layout_ringtone_selector layout: an info image, a RecyclerView
 * and a BanglaTextView. The root LinearLayout is held under two names, rootView and layoutAlarm.
 * Inflate leads to bind, which resolves three ids in order and throws naming the first one
 * missing. The private constructor is called only from bind.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutRingtoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * The same object getRoot returns, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutAlarm;

  /**
   * Bind only looks it up; its adapter is left for callers to set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvSelectRingtone;

  private LayoutRingtoneSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull LinearLayout layoutAlarm,
      @NonNull RecyclerView recyclerView, @NonNull BanglaTextView tvSelectRingtone) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.layoutAlarm = layoutAlarm;
    this.recyclerView = recyclerView;
    this.tvSelectRingtone = tvSelectRingtone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRingtoneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached, and root layout_ attributes needing parent
    // LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRingtoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root, which bind casts to LinearLayout for both
    // rootView and layoutAlarm; a true attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.layout_ringtone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRingtoneSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // layoutAlarm is the root view itself.
      LinearLayout layoutAlarm = (LinearLayout) rootView;

      // Only three ids are searched, so layoutAlarm cannot be reported missing; a root that is not
      // a LinearLayout throws ClassCastException at the cast above, before this lookup.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSelectRingtone;
      BanglaTextView tvSelectRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRingtone == null) {
        break missingId;
      }

      return new LayoutRingtoneSelectorBinding((LinearLayout) rootView, ivInfo, layoutAlarm,
          recyclerView, tvSelectRingtone);
    }
    // Only a break reaches here, so id names the first of ivInfo, recyclerView or tvSelectRingtone
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
