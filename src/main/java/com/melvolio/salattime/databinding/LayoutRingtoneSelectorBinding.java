/*
 * Binds a LinearLayout-rooted selector that holds an info image, a RecyclerView and a title text
 * view. inflate creates the root and passes it to bind. bind looks up the three children by ID and
 * reuses the root as layoutAlarm. The first missing child stops binding with a
 * NullPointerException that names its ID.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

/**
 * layoutAlarm and rootView always name the same LinearLayout.
 */
public final class LayoutRingtoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout layoutAlarm;

  /**
   * This is a plain RecyclerView, unlike the fast-scroll one in the list binding.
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
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true.
   */
  @NonNull
  public static LayoutRingtoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates from com.melvolio.salattime resources while most IDs in bind come from the imported
    // com.melvolio.namajtime R class.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.layout_ringtone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is ivInfo, recyclerView, tvSelectRingtone, and the root cast in between
   * assigns nothing to id.
   */
  @NonNull
  public static LayoutRingtoneSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The root doubles as layoutAlarm, so there is no lookup or null check. Any other root type
      // throws ClassCastException.
      LinearLayout layoutAlarm = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is taken from the com.melvolio.salattime R class.
      id = com.melvolio.salattime.R.id.tvSelectRingtone;
      BanglaTextView tvSelectRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRingtone == null) {
        break missingId;
      }

      return new LayoutRingtoneSelectorBinding((LinearLayout) rootView, ivInfo, layoutAlarm,
          recyclerView, tvSelectRingtone);
    }
    // id names whichever of the three lookups first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
