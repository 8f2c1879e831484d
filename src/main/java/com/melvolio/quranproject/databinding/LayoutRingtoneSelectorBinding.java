/*
 * Gives typed access to the views of the layout_ringtone_selector layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which looks up three child views by id and
 * reuses the root itself as layoutAlarm. A missing child stops bind with a NullPointerException
 * naming that id, so every public field is non-null once an instance exists.
 */
package com.melvolio.quranproject.databinding;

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

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class LayoutRingtoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvSelectRingtone;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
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

  @NonNull
  public static LayoutRingtoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always gets the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ringtone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRingtoneSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // layoutAlarm is the root view cast, not a child lookup, so it needs no missing-id check;
      // the cast fails if the root is not a LinearLayout.
      LinearLayout layoutAlarm = (LinearLayout) rootView;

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

      // rootView and layoutAlarm refer to the same LinearLayout object.
      return new LayoutRingtoneSelectorBinding((LinearLayout) rootView, ivInfo, layoutAlarm,
          recyclerView, tvSelectRingtone);
    }
    // The resource name of the failed id makes the exception message identify which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
